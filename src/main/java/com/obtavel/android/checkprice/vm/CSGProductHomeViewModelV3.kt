/*
 * Backs a product home screen. It fetches product channels, publishes them through
 * recommendChannels, and turns a channel list into a ViewPager with one ProductChannelFragment per
 * channel and a matching tab strip. init must run before setupChannels or reload, because binding
 * and supportFragmentManager are lateinit. currentPage, sourcePage and pageName are shared between
 * the page-change listener and updateSourcePage, so each page learns which page the user came
 * from. It also handles a floating ad button: click routing, a persisted closed flag, and close
 * reporting.
 */
package com.obtavel.android.checkprice.vm

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.obtavel.android.common.LoadType
import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.R
import com.obtavel.android.checkprice.request.ActiveFloatButton
import com.obtavel.android.checkprice.request.ProductAdInfo
import com.obtavel.android.checkprice.request.ProductHomeRequest
import com.obtavel.android.checkprice.request.RecommendInfo
import com.obtavel.android.common.AppConfig
import com.obtavel.android.common.FragmentTabPagerAdapter
import com.obtavel.android.common.PageTracker
import com.obtavel.android.common.SuggestClickListener
import com.obtavel.android.csgstatistics.CsgStatistics
import com.obtavel.android.databinding.ProductHomeBinding
import com.obtavel.android.editor.nui.LogUtil
import com.obtavel.android.login.util.CacheUtil
import com.obtavel.android.manager.UserManager
import com.obtavel.android.mvvm.core.MVVMViewModel
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.renew.first.ProductChannelFragment
import com.obtavel.android.ui.main_dialog_util.MainDialogUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.net.NetContent
import com.obtavel.android.util.net.ApiClient
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.util.DebugLogUtil
import com.obtavel.android.util.UrlChecker
import com.obtavel.android.util.NetworkUtil
import com.obtavel.android.util.StringUtil
import com.obtavel.android.util.NetworkUtil2
import com.obtavel.android.view.DataStatusView
import statistics.PageStatistics
import tracking.LinkTracker
import org.greenrobot.eventbus.EventBus

class CSGProductHomeViewModelV3 : MVVMViewModel<ProductHomeRequest>() {
    private lateinit var binding: ProductHomeBinding

    private lateinit var supportFragmentManager: FragmentManager

    /**
     * When true, setupChannels rebuilds each channel with "首页产品" prepended to its name as the
     * third argument.
     */
    private var useChannelPrefix = false

    /**
     * Index into fragments for the visible page. onPageSelected updates it only after reading the
     * outgoing page's name.
     */
    var currentPage = 0

    var pagerAdapter: FragmentTabPagerAdapter? = null

    //产品活动 浮钮 是否关闭
    var isProductAdClosed = false

    val recommendChannels = MutableLiveData<List<RecommendInfo>>()

    private var autoRefresh = true

    var sourcePage = ""

    var pageName = "首页产品精选"

    /**
     * Copy of the last list given to createPagerAdapter. onPageSelected bounds-checks currentPage
     * against its size.
     */
    private val channels = arrayListOf<RecommendInfo>()

    var fragments = arrayListOf<Fragment>()

    fun init(
        binding: ProductHomeBinding,
        supportFragmentManager: FragmentManager,
        sourcePage: String,
        useChannelPrefix: Boolean = false,
        autoRefresh: Boolean = false,
    ) {
        this.useChannelPrefix = useChannelPrefix
        this.autoRefresh = autoRefresh
        this.sourcePage = sourcePage

        //产品活动 浮钮 是否关闭
        isProductAdClosed = CacheUtil.decodeBoolean("product_ad_float_button_closed")

        this.binding = binding

        this.supportFragmentManager = supportFragmentManager
    }

    /**
     * fragments and channels are rebuilt on every call. The adapter, however, is built only on the
     * first call, from that call's fragments and names. Later calls return the existing adapter
     * without passing it the new list.
     */
    private fun createPagerAdapter(channels: List<RecommendInfo>): FragmentTabPagerAdapter {
        this.channels.clear()
        this.channels.addAll(channels)

        fragments = arrayListOf()
        for (index in channels.indices) {
            fragments.add(
                createFragment(
                    index, channels[index]
                )
            )
        }

        // adapter 只创建一次
        if (null == pagerAdapter) {
            pagerAdapter = FragmentTabPagerAdapter(
                supportFragmentManager, fragments, ArrayList<String>(channels.map {
                    it.name
                })
            )
        }

        return pagerAdapter!!
    }

    private fun createFragment(position: Int, channel: RecommendInfo): Fragment {
        return ProductChannelFragment.newInstance(position, channel)
    }

    override fun create() {
    }

    private fun loadChannels(operate: LoadType = LoadType.DEFAULT) {
        compositeDisposable.add(
            observe(provideRequest().getProductChannels()).subscribe({
                showLog("首页产品接口回调请求结果 " + GsonUtil.toJson(it))
                // A DEFAULT load hides the status view (8 is View.GONE) before errcode is checked.
                // An error then shows it again.
                if (operate == LoadType.DEFAULT) {
                    dataStatusVisible.value = 8
                }
                // Only errcode "0" counts as success. Any other value, including null, shows the
                // ERROR status.
                if ("0" == it.errcode) {
                    dataStatusVisible.value = 8
                    recommendChannels.value = it.data
                } else {
                    showDataStatus(DataStatusView.Status.ERROR)
                }
            }, {
                showLog("首页产品接口回调请求结果 " + (it.message ?: "--error--"))
                showDataStatus(DataStatusView.Status.ERROR)
                // A toast message is posted only when the throwable carries a message.
                it.message?.let { msg -> totastInfo.value = msg }
            })
        )
    }

    fun reload() {
        showDataStatus(DataStatusView.Status.LOADING)
        loadChannels()
    }

    fun dispatchHiddenChanged(hidden: Boolean) {
        // Does nothing until an adapter exists.
        val fragment = pagerAdapter?.getItem(currentPage) ?: return
        fragment.onHiddenChanged(hidden)
    }

    private fun provideRequest(): ProductHomeRequest {
        return requestProvider
    }

    /**
     * Lazy, so the service is created on first request and reused afterwards.
     */
    private val requestProvider: ProductHomeRequest by lazy {
        ApiClient.getInstance().create(
            ProductHomeRequest::class.java
        )
    }

    // 上报入口广告关闭
    private fun postAdClose(adType: Int, addbehavior: Int) {
        // All values are sent as strings. A failure is ignored and a response is only logged.
        val params: MutableMap<String, String> = HashMap()
        params["userId"] = UserManager.getUserid()
        params["type"] = "" + adType
        params["sourceType"] = "" + addbehavior
        NetContent.post(
            AppConfig.getInstance()
                .getApiHost() + "/api/v1/csg.ad.activeentryadclose",
            { response ->
                DebugLogUtil.log("post...", "response: $response")
            },
            { error -> }, params
        )
    }

    val productAdInfo = MutableLiveData<ProductAdInfo>()

    fun updateSourcePage(sourcePage: String) {
        val size = fragments.size
        // The bounds check covers an empty list. The cast requires every fragment to implement
        // SuggestClickListener.
        if (currentPage >= 0 && currentPage < size) {
            val pageListener = fragments[currentPage] as SuggestClickListener
            pageListener.setSourcePage(sourcePage)
        }
    }

    fun setupChannels(result: List<RecommendInfo>) {
        val recommendInfos = arrayListOf<RecommendInfo>()
        if (useChannelPrefix) {
            for (channel in result) {
                // For example, a channel named "A" gets "首页产品A" as its third argument.
                recommendInfos.add(RecommendInfo(channel.channelId, channel.name, "首页产品${channel.name}"))
            }
        } else {
            recommendInfos.addAll(result)
        }

        binding.viewPager.adapter = createPagerAdapter(recommendInfos)
        val tabs = recommendInfos.map { it.name }.toTypedArray()
        binding.tabLayout.setViewPager(
            binding.viewPager, tabs
        )
        // Each setupChannels call adds one more listener, and earlier listeners stay registered.
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LogUtil.debug("当前页面索引为 $position currentPage = $currentPage")

                // Reads the outgoing page's pageName first. When moving from page 0 to page 2,
                // fragment 0's pageName becomes sourcePage and is passed on to fragment 2.
                if (currentPage >= 0 && channels.size > currentPage) {
                    val pageListener = fragments[currentPage] as SuggestClickListener
                    sourcePage = pageListener.pageName
                }

                // 在获取原有索引 sourcePage 后 currentPage 再赋值
                currentPage = position

                // Not bounds-checked: position is assumed to be a valid index into fragments.
                val listener = (fragments[currentPage] as SuggestClickListener)
                listener.setSourcePage(sourcePage)

                pageName = listener.pageName
                PageTracker.trackPage(pageName)

                // 切换页面时统计
                CsgStatistics.trackNavigation(
                    binding.root.context, "产品-${tabs[position]}", sourcePage, "二级导航"
                )
            }
        })

        // Runs for the initial page (currentPage, default 0). Skipped when the channel list is
        // empty.
        if (currentPage >= 0 && currentPage < fragments.size) {
            val listener = fragments[currentPage] as SuggestClickListener
            listener.setSourcePage(sourcePage)
            pageName = listener.pageName
        }
    }

    /**
     * Retries only from ERROR, so taps during LOADING do not start a second request. Without a
     * network connection it shows a toast instead.
     */
    fun onRetryClick(view: View) {
        if (NetworkUtil.isNetworkAvailable(view.context)) {
            if (dataStatuses.value == DataStatusView.Status.ERROR) {
                dataStatuses.value = DataStatusView.Status.LOADING
                reload()
            }
        } else {
            ToastUtil.show(
                view.context, R.string.net_no_found_tip, Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * 浮钮关闭
     */
    fun onFloatButtonClose(view: View) {
        isProductAdClosed = true
        // Persisted under the same key that init reads back.
        CacheUtil.getInstance().encode("product_ad_float_button_closed", isProductAdClosed)
        // Posts an empty ProductAdInfo on the default bus, then reports the close to the server.
        EventBus.getDefault().post(ProductAdInfo())

        postAdClose(2, 2)
    }

    /**
     * 浮钮点击
     */
    fun onFloatButtonClick(view: View) {
        // Ignores fast repeated taps on the same view id.
        if (DoubleUtils.isFastDoubleClick(view.id)) return

        onFloatButtonAction(view)
    }

    private fun onFloatButtonAction(view: View) {
        val json = CacheUtil.decodeString("product_ad_float_button")
        val floatButton: ActiveFloatButton =
            GsonUtil.fromJson(json, ActiveFloatButton::class.java) ?: return
        val id = floatButton.adMaterialId

        PageStatistics.trackEvent(
            view.context, "浮钮点击", id, "产品"
        )

        // Only the exact value "1" requires login. Users who are not logged in are sent to login,
        // and the link is neither opened nor tracked.
        if (StringUtil.isNotEmpty(floatButton.isNeedLogin) && floatButton.isNeedLogin == "1") {

            if (!LoginUtil.isLogin()) {
                // 跳转登录
                LoginUtil.toLogin(view.context as Activity)
                LinkTracker.onLoginOpened()
                return
            }
            // openUrl runs only when shouldOverrideUrl returns false.
            if (!WebViewShouldUtil(view.context).shouldOverrideUrl(floatButton.activeLink)) {
                UrlChecker.openUrl(
                    view.context, floatButton.activeLink
                )
            }
            LinkTracker.onLinkOpened(
                floatButton.activeLink, UserManager.getUserToken(), true
            )
        } else {
            // surl is opened as an ACTION_VIEW intent only when schemes can be opened and surl is
            // non-empty. Otherwise activeLink is used.
            if (NetworkUtil2.canOpenScheme(
                    view.context
                ) && !TextUtils.isEmpty(floatButton.surl)
            ) {

                val intent = Intent(Intent.ACTION_VIEW)

                intent.data = Uri.parse(floatButton.surl)

                view.context.startActivity(intent)
            } else if (!WebViewShouldUtil(view.context).shouldOverrideUrl(floatButton.activeLink)) {
                UrlChecker.openUrl(
                    view.context, floatButton.activeLink
                )
            }
            // Records activeLink even when the surl intent was the one opened.
            LinkTracker.onLinkOpened(
                floatButton.activeLink, UserManager.getUserToken(), true
            )

        }
        // The click is tracked with surl when present, otherwise with activeLink, whichever branch
        // opened the link.
        if (!TextUtils.isEmpty(floatButton.surl)) {
            CsgStatistics.trackClick(
                view.context, "浮钮", floatButton.surl
            )
        } else {
            CsgStatistics.trackClick(
                view.context, "浮钮", floatButton.activeLink
            )
        }
    }

    fun showDataStatus(status: DataStatusView.Status = DataStatusView.Status.ERROR) {
        dataStatuses.value = status
        // 0 is View.VISIBLE. The status is set first, so the view shows it as soon as it becomes
        // visible.
        dataStatusVisible.value = 0
    }

    fun dismissDialog() {
        // Runs only while the ad is not closed and after init has set binding. Any exception from
        // dismiss is printed and swallowed.
        if (!isProductAdClosed) {
            if (this::binding.isInitialized) {
                try {
                    MainDialogUtil.getInstance(binding.root.context).dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
