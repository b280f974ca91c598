/*
 * Drives the product home screen: it fetches the list of top channels, exposes them through
 * channelList, and turns them into one pager page plus one tab per channel. bindView must run
 * before setupTabs, because setupTabs reads the binding and fragment manager it stores. The
 * selected page index is kept in currentPage, and setChannelsVisible uses it to tell each channel
 * fragment whether it is on screen. The floating promotion button's data and closed flag live in
 * MmkvStore, which the click, close, pause and bind paths all read or write.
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
import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.R
import com.obtavel.android.analytics.PageFunctionEvent
import com.obtavel.android.checkprice.request.ActiveFloatButton
import com.obtavel.android.checkprice.request.ProductAdInfo
import com.obtavel.android.checkprice.request.ProductHomeRequest
import com.obtavel.android.checkprice.request.RecommendInfo
import com.obtavel.android.checkprice.ui.channel.ChannelFragment
import com.obtavel.android.checkprice.ui.channel.ProductChannelFragment2
import com.obtavel.android.databinding.CsgProductFragmentBinding2
import com.obtavel.android.editor.nui.logString
import com.obtavel.android.load.RefreshType
import com.obtavel.android.login.stat.MmkvStore
import com.obtavel.android.manager.UserInfoStore
import com.obtavel.android.mvvm.core.MVVMViewModel
import com.obtavel.android.personal.login.util.LoginHelper
import com.obtavel.android.statistics.ad.AdPopTracker
import com.obtavel.android.ui.active.ActiveManager
import com.obtavel.android.util.ActivityUtil
import com.obtavel.android.util.AppInstallUtil
import com.obtavel.android.util.StringUtils
import com.obtavel.android.util.ToastUtils
import com.obtavel.android.util.WebViewUtils
import com.obtavel.android.util.net.ApiClient
import com.obtavel.android.util.net.converter.JsonParser
import com.obtavel.android.view.DataStatusView
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class CSGProductHomeViewModel : MVVMViewModel<ProductHomeRequest>() {
    /**
     * Set only after a successful channel request, with the response's data list.
     */
    val channelList = MutableLiveData<MutableList<RecommendInfo>>()
    private lateinit var binding: CsgProductFragmentBinding2
    private lateinit var supportFragmentManager : FragmentManager
    /**
     * Index of the selected pager page, written by the listener added in setupTabs; it starts at 0
     * before any page change.
     */
    private var currentPage = 0
    private val provider: ProductHomeRequest by lazy {
        ApiClient.getInstance().create(ProductHomeRequest::class.java)
    }
    /**
     * Copy of the latest channel list, which the adapter's position factory lambda reads by index.
     */
    private val channels = ArrayList<RecommendInfo>()
    private var adapter: MyPagerAdapter? = null
    /**
     * Mirrors the persisted closed flag; while true, pauseImageLoading does nothing.
     */
    var floatActiveClosed = false

    override fun create() {
    }


    /**
     * Replaces the channel copy first, so the factory lambda sees the new list by position. The
     * adapter is built only once and then reused, so the same instance is returned on later calls.
     * Each call builds one fresh fragment per channel, in list order, and hands them to the
     * adapter.
     */
    private fun buildChannelAdapter(channelsList: MutableList<RecommendInfo>) :MyPagerAdapter {
        channels.clear()
        channels.addAll(channelsList)

        if (adapter == null) {
            adapter = MyPagerAdapter(supportFragmentManager) { position: Int ->
                val info = channels[position]
                ProductChannelFragment2.factory(position, info)
            }
        }
        val items = mutableListOf<Fragment>()
        for(k in 0 until channelsList.size) {
            val recommendInfo = channelsList[k]
            items.add(ProductChannelFragment2.factory(k, recommendInfo))
        }
        adapter!!.setData(items)

        return adapter!!
    }

    /**
     * 获取顶部的频道
     */
    private fun requestChannels(operate: RefreshType = RefreshType.DEFAULT) {
        // The subscription goes into compositeDisposable, so it is tied to this view model's
        // disposables.
        compositeDisposable.add(
            observe(provider.getProductChannels())
                .subscribe(
                    {
                        // For a default refresh, the status view is hidden as soon as any response
                        // arrives.
                        if (operate == RefreshType.DEFAULT) {
                            dataStatusVisible.value = View.GONE
                        }
                        // Only errcode "0" counts as success; any other code shows the error state
                        // and leaves channelList unchanged.
                        if ("0" == it.errcode) {
                            dataStatusVisible.value = View.GONE
                            channelList.value = it.data
                        } else {
                            setDataStatus(DataStatusView.Status.ERROR)
                        }
                    },
                    {
                        setDataStatus(DataStatusView.Status.ERROR)
                        val errMessage = it.message
                        // A network failure always shows the error state; a toast is raised only
                        // if the exception has a message.
                        errMessage?.let {
                            totastInfo.value = errMessage
                        }
                    }
                )
        )
    }



    /**
     * 浮动按钮点击事件
     */
    private fun onFloatButtonClick(view: View) {
        // The button's settings are stored as JSON under this key, so a missing or unparsable
        // entry skips the whole handler.
        val json = MmkvStore.getString("product_ad_float_button")
        val activeFloatButton =
            JsonParser.ItemJsonUtil.fromJson(json, ActiveFloatButton::class.java)
        if (activeFloatButton != null) {
            // Only type "1" opens anything. Other types fall through to the page-function event
            // alone.
            if (activeFloatButton.getType() == "1") {
                // An inner button only asks a logged-out user to log in and opens no link.
                if (true == activeFloatButton.isInner) {
                    if (!LoginHelper.isLoggedIn()) {
                        LoginHelper.launchLogin(view.context as Activity)
                        AdPopTracker.reportLoginClick()
                    }
                } else {
                    // When login is required and the user is logged out, the early return also
                    // skips the page-function event below.
                    if (StringUtils.isNotEmpty(activeFloatButton.isNeedLogin()) &&
                        activeFloatButton.isNeedLogin() == "1") {
                        if (!LoginHelper.isLoggedIn()) {
                            LoginHelper.launchLogin(view.context as Activity)
                            AdPopTracker.reportLoginClick()
                            return
                        }
                        WebViewUtils.openLink(view.context, activeFloatButton.activeLink)
                        AdPopTracker.reportPopLayoutClick(
                            activeFloatButton.activeLink, false, true
                        )
                    } else {
                        // With the JD app installed and a non-empty surl, the surl is opened by an
                        // ACTION_VIEW intent; otherwise activeLink opens in the web view.
                        if (AppInstallUtil.isJdAppInstalled(view.context) && !TextUtils.isEmpty(activeFloatButton.surl)) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(activeFloatButton.surl)
                            view.context.startActivity(intent)
                        } else {
                            WebViewUtils.openLink(view.context, activeFloatButton.activeLink)
                        }
                        AdPopTracker.reportPopLayoutClick(
                            activeFloatButton.activeLink, false, true
                        )
                    }
                }
            }
            // The event records surl when present, else activeLink.
            if (!TextUtils.isEmpty(activeFloatButton.surl)) {
                PageFunctionEvent.sendPageFunction(view.context,"",activeFloatButton.surl)
            } else {
                PageFunctionEvent.sendPageFunction(view.context,"",activeFloatButton.activeLink)
            }
        }
    }
    private fun createChannelFragment(
        i: Int,
        recommendInfo: RecommendInfo
    ): Fragment {
        return ProductChannelFragment2.factory(i, recommendInfo)
    }
    fun showLoading() {
        setDataStatus(DataStatusView.Status.LOADING)
        requestChannels()
    }



    /**
     * A fragment counts as hidden when the whole screen is hidden or it is not the current page.
     * For example, with currentPage = 1 and hidden = false, index 0 gets true and index 1 gets
     * false. Pages that are not ChannelFragment are skipped.
     */
    fun setChannelsVisible(hidden: Boolean) {
        adapter?.data?.forEachIndexed { index, any ->
            val fragment = any as Fragment
            if(fragment is ChannelFragment)
                fragment.onUserVisibilityChanged(hidden || currentPage != index)
        }
    }

    fun setupTabs(result: MutableList<RecommendInfo>) {
        binding.viewPager.adapter = buildChannelAdapter(result)
        // Tab titles come from the channel names in the same order as the pages, so tab i matches
        // page i.
        binding.tabLayout.setViewPager(binding.viewPager, result.map {
            it.name
        }.toTypedArray())

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                "当前页面索引为 $position currentPage = $currentPage".logString()
                currentPage = position
            }

        })
    }


    /**
     * Any call makes the status view visible. With no argument, it shows the error state.
     */
    fun setDataStatus(status: DataStatusView.Status = DataStatusView.Status.ERROR) {
        dataStatuses.value = status
        dataStatusVisible.value = View.VISIBLE
    }

    fun pauseImageLoading() {
        if(!floatActiveClosed) {
            // Without this check, a call before bindView would throw on the lateinit binding; any
            // other exception from pausing is only printed.
            if (::binding.isInitialized) {
                try {
                    val context = binding.root.context
                    ActiveManager.getInstance(context).pause()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 关闭浮动按钮
     */
    fun onCloseFloatButton(view: View) {
        floatActiveClosed = true
        // Persisting the flag lets bindView restore the closed state when the screen is built
        // again.
        MmkvStore.putValue("product_ad_float_button_closed", true)
        // An empty ProductAdInfo is posted so EventBus subscribers can react to the close.
        EventBus.getDefault().post(
            ProductAdInfo()
        )
    }

    fun onRetry(view: View) {
        if (ActivityUtil.isNetworkAvailable(view.context)) {
            // A retry reloads only from the error state, so taps during loading do nothing.
            if (dataStatuses.value == DataStatusView.Status.ERROR) {
                dataStatuses.value = DataStatusView.Status.LOADING
                showLoading()
            }
        } else {
            ToastUtils.showToastRes(view.context, R.string.net_no_found_tip, Toast.LENGTH_SHORT)
        }
    }

    fun onFloatButtonClicked(view: View) {
        // Repeated fast taps on the same view id are dropped, so one tap opens at most one link or
        // login screen.
        if(!DoubleUtils.isFastDoubleClick(view.id)) {
            onFloatButtonClick(view)
        }
    }

    /**
     * Must run before setupTabs, since both stored fields are lateinit.
     */
    fun bindView(binding: CsgProductFragmentBinding2, supportFragmentManager: FragmentManager) {
        floatActiveClosed = MmkvStore.getBoolean("product_ad_float_button_closed")
        this.binding = binding
        this.supportFragmentManager = supportFragmentManager
    }
}
