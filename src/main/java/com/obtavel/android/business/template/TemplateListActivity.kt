/*
 * Hosts one channel fragment, chosen by the "channel" intent extra, and styles the title bar from
 * the "pageTitle" extra. initView reads the extras, stores sourcePage and pageName, then calls
 * showChannelFragment, which builds the fragment through createChannelFragment and places it in
 * fl_container. The phone channel's fragment is tagged "PlayPhone" so that a click on the ladder
 * title can find it again. goodPriceFragment is kept so that onResume can apply the header and
 * source page again, and onContentScrolled shows or hides the ladder title by scroll offset.
 */
package com.obtavel.android.business.template

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import callback.TemplateCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.obtavel.android.R
import com.obtavel.android.databinding.ActivityTemplateListPageBinding
import com.obtavel.android.publictry.ui.discount.GoodPriceFragment
import com.obtavel.android.renew.news.model.articlebean.MainSubChannelInfo
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.ScreenUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.util.nettools.BaseBVMActivityV3
import com.obtavel.json.JSONArray

@Route(path = "/list/template")
class TemplateListActivity : BaseBVMActivityV3<ActivityTemplateListPageBinding, TemplateViewModel>(),
    TemplateCallback {

    override fun providerVMClass(): Class<TemplateViewModel> = TemplateViewModel::class.java

    override fun getLayoutId(): Int {
        return R.layout.activity_template_list_page
    }

    var goodPriceFragment: GoodPriceFragment? = null

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏
        binding.container.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0)

        val extras: Bundle? = intent.extras
        // With no extras at all, nothing below runs: no title, no back listener and no fragment.
        extras?.let { bundle ->
            val sourcePage: String =
                bundle.getString("sourcePage", "首页推荐")
            // sourcePage and pageName must be assigned before showChannelFragment runs, because
            // createChannelFragment passes them into PlayPhoneFragment.newInstance.
            this.sourcePage = sourcePage
            val pageName: String =
                bundle.getString("pageName", "手机首页")
            this.pageName = pageName
            val pageTitle: String? = bundle.getString("pageTitle", "玩手机")
            val channel = bundle.getString("channel", "contentMobileUni")
            binding.top.title.text = pageTitle
            // The styling is chosen from the title text alone. The channel extra is read
            // separately and only decides which fragment is shown.
            if ("玩手机" == pageTitle) {
                binding.top.titleShowRq.text = "手机天梯榜"
                binding.top.titleShowRq.visibility = View.VISIBLE
                binding.top.titleContainer.setBackgroundColor(getResources().getColor(R.color.color_f4f6fa))
                binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.color_f4f6fa))
                ImmersionBar.with(this).transparentStatusBar()
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.color_f4f6fa)
                    .init()
                binding.top.titleShowRq.setOnClickListener { onPlayPhoneClicked(it) }
            } else {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarColor(R.color.white).init()
                binding.top.titleShowRq.visibility = View.GONE
                binding.top.titleContainer.setBackgroundColor(getResources().getColor(R.color.white))
            }
            binding.top.ivBack.setOnClickListener{ onBackClicked(it) }
            showChannelFragment(channel)
        }
    }

    private fun onBackClicked(view: View) {
        finishPage()
    }
    //天梯榜标题点击，交给玩手机页面处理
    private fun onPlayPhoneClicked(view: View) {
        // The lookup finds a fragment only if showChannelFragment added it under the "PlayPhone"
        // tag. Otherwise the click does nothing.
        val fragment: Fragment? =
            supportFragmentManager.findFragmentByTag("PlayPhone")
        if (fragment is PlayPhoneFragment) {
            fragment.openRankList()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, and only when the good-price channel was created; for any
        // other channel the field stays null.
        goodPriceFragment?.let {
            it.setShowHeader(false)
            it.setSourcePage(sourcePage)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Changes the ladder label at the right of the bar, not the main title.
     */
    fun setTitleText(title: String) {
        binding.top.titleShowRq.text = title
    }

    /**
     *  展示channel页面（tab）
     */
    private fun showChannelFragment(channel: String) {
        // Returns early when createChannelFragment gives null, which happens for any channel other
        // than the two it knows, so the container stays empty.
        val fragment: Fragment? = createChannelFragment(channel).let { it ?: return }
        if ("contentMobileUni" == channel) {//玩手机
            supportFragmentManager.let {
                it.beginTransaction()
                    .replace(R.id.fl_container, fragment!!, "PlayPhone")
                    .commit()
            }

        } else {
            // Fragments for other channels are added without a tag.
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment!!).commit()
        }
    }

    /**
     * Builds a new fragment on each call. For the good-price channel it also stores the fragment
     * in goodPriceFragment, which onResume reads.
     */
    fun createChannelFragment(channel: String): Fragment? {
        var fragment: Fragment? = null
        if ("contentMobileUni" == channel) {//玩手机
            fragment = PlayPhoneFragment.newInstance(
                channel,
                pageName,
                sourcePage,
                this
            ).apply { pageShowType = 1 }.also {
                // Both flags are set before the fragment is committed, so they are already in
                // place when it attaches.
                it.autoRefreshState = true
            }
        } else if ("contentGoodPrice" == channel) { //好价
            goodPriceFragment = GoodPriceFragment.newInstance().also {
                it.setShowHeader(false)
            }
            val extras = intent.extras
            // A missing key yields "", which the shape check below rejects.
            val subChannel = extras?.getString("subChannel", "")
            subChannel?.let { json ->
                if (json.isNotBlank() && json.startsWith("[") && json.endsWith("]")) {
                    var subChannels = GsonUtil.gsonParser.fromJsonList(
                        json,
                        MainSubChannelInfo::class.java
                    )
                    if (subChannels != null && subChannels.isNotEmpty()) {
                        try {
                            // The same JSON is read again, and each element's pageName is copied
                            // by index onto the parsed item; optString gives "" when the key is
                            // missing. If an exception occurs, names already copied stay and the
                            // list is still handed over.
                            val zolJsonArray = JSONArray(json)
                            (0 until zolJsonArray.length()).forEach { it ->
                                val mZolJsonObject = zolJsonArray.getJSONObject(it)
                                subChannels[it].setChannelPageName(mZolJsonObject.optString("pageName"))
                            }
                        } catch (e: Exception) {

                        }
                        // The sub-channel list is set only when parsing produced at least one
                        // item.
                        goodPriceFragment?.let {
                            it.setSubChannelList(subChannels)
                        }
                    }
                }
            }
            fragment = goodPriceFragment
        }
        return fragment
    }

    override fun onContentScrolled(scrollY: Float) {
        // The threshold is 140dp in pixels; at a density of 3 that is 420px, so the ladder title
        // shows once the content has scrolled 420px or more.
        if (scrollY >= DensityUtil.dp2px(140f)) {
            binding.top.titleShowRq.visibility = View.VISIBLE
        } else {
            binding.top.titleShowRq.visibility = View.GONE
        }
    }

    /**
     * This and the remaining TemplateCallback methods do nothing in this activity.
     */
    override fun onIndexChanged(index: Int) {

    }

    override fun onInfoReceived(info: HashMap<String, Any>) {

    }

    override fun onDataLoaded(flag: Any?) {

    }

    override fun onStateChanged(flag: Boolean, value: Any?) {

    }

    override fun setRefreshing(isRefreshing: Boolean) {

    }
}
