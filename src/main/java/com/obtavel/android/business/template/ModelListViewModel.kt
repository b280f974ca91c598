/*
 * Drives a two-column staggered content grid on top of BaseRefreshModel. loadList fetches one page
 * of content for pageEventKey and currentPage into contentFragment. On a load of type
 * appBarExpanded it also fetches device-related data into filterManuView. setItemLayout maps four
 * view types onto two layouts. onBindView sizes card rows to the shared deviceLoading width and
 * fills the head layout with text, a rotating score flipper, an image and click routes. Both
 * binding and item clicks report analytics with a position tag.
 */
package com.obtavel.android.business.template

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.obtavel.android.R
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.business.main.news.NewsRequest
import com.obtavel.android.business.main.news.PlayPhoneBean
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.EventHelper
import com.obtavel.android.databinding.ItemModelCardLayoutBinding
import com.obtavel.android.databinding.PlayPhoneHeadViewBinding
import com.obtavel.android.manager.DeviceInfoManager
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.WebViewShouldUtil
import analytics.AnalyticsTracker

class ModelListViewModel : BaseRefreshModel<NewsRequest, CommonContentData>() {

    /**
     * View type codes registered in setItemLayout: types 1 to 3 inflate the card layout, and type
     * 4 inflates the head layout and counts as a header in isAdapterHeader.
     */
    companion object {
        const val appBarExpanded = 1
        const val filterManuText = 2
        const val filterManuTextImage = 3
        const val errorMessage = 4
    }

    /**
     * Every loadList call ends with a value posted here; a non-"0" errcode or a request error
     * posts an empty ContentListResult, so observers can tell a failed load from no load.
     */
    val contentFragment = MutableLiveData<ContentListResult>()

    /**
     * Read only in initLayoutManager, where true disables pull-to-refresh, so it must be set
     * before the layout manager is initialised.
     */
    var pendingIndex = false
    /**
     * Written only when loadDeviceInfo gets errcode "0"; failures leave the previous value in
     * place.
     */
    val filterManuView = MutableLiveData<PlayPhoneBean>()

    /**
     * Supplies pageName and sourcePage to the analytics calls; when null, both are sent as empty
     * strings.
     */
    var answerProduct: EventHelper? = null

    // 瀑布流单列卡片宽度
    @Volatile
    var deviceLoading = 0

    /**
     * Sent with currentPage on every content request.
     */
    var pageEventKey = ""

    /**
     * Rebuilds the flipper from scratch on each bind, inflating one row per string and rotating
     * every 3000 ms. With a single string it starts and then stops immediately, so that one row
     * stays still; with an empty list it only clears the old rows. Inflation uses the model's own
     * binding context rather than the flipper's.
     */
    private fun setupNoticeFlipper(
        innerList: List<String>,
        flipper: ViewFlipper
    ) {
        val size = innerList.size
        flipper.removeAllViews()
        flipper.setInAnimation(binding?.root?.context, R.anim.notice_in)
        flipper.setOutAnimation(binding?.root?.context, R.anim.notice_out)
        flipper.flipInterval = 3000
        for (i in 0 until size) {
            val view =
                LayoutInflater.from(binding?.root?.context).inflate(R.layout.play_phone_lun_bo, null)
            val tv = view.findViewById<TextView>(R.id.tv)
            tv?.text = innerList[i]
            flipper.addView(view)
        }
        flipper.startFlipping()
        if (innerList.size == 1) {
            flipper.stopFlipping()
        }
    }

    /**
     * Computed once, while still 0, as half of the screen width minus 18dp, using integer
     * division. On a 1080 px screen at density 3, (1080 - 54) / 2 = 513.
     */
    fun updateDeviceLoading() {
        if (deviceLoading == 0) {
            deviceLoading = (DensityUtil.getInstance().getScreenWidth() - DensityUtil.dp2px(18f)) / 2
        }
    }

    fun loadDeviceInfo() {
        // Only a successful errcode "0" updates filterManuView; the empty error callback means
        // failures are silently ignored.
        observe(iRequest.getPlayPhoneInfo(DeviceInfoManager.getInstance().getDeviceInfo()))
            .subscribe({
                if (it.errcode == "0") {
                    filterManuView.value = it.data
                }
            }, {
            })
    }

    override fun initLayoutManager() {
        // Two vertical spans; GAP_HANDLING_NONE stops the manager from moving items between spans
        // to close gaps after scrolling.
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        layoutManager = manager
        // Computed here as well as in onBindView, so the width is ready before the first card is
        // bound.
        updateDeviceLoading()
        enablePullRefresh = !pendingIndex
    }

    /**
     * True only for items of type 4 while the staggered manager is in use; layoutPosition indexes
     * dataList directly.
     */
    override fun isAdapterHeader(layoutPosition: Int): Boolean {
        return layoutManager is StaggeredGridLayoutManager &&
                dataList[layoutPosition].type == ModelListViewModel.errorMessage
    }

    override fun loadList(initType: Int) {
        // The device-info request is only added when initType equals 1; the content request always
        // runs.
        if (initType == appBarExpanded) {
            loadDeviceInfo()
        }
        observe(iRequest.getContentList(pageEventKey, currentPage))
            .subscribe({
                contentFragment.value = if (it.errcode == "0") {
                    it.data
                } else {
                    ContentListResult(arrayListOf())
                }
            }, {
                contentFragment.value = ContentListResult(arrayListOf())
            })
    }

    override fun onBindView(
        holder: BindingViewHolder,
        listData: ListDataBean<CommonContentData>,
        position: Int
    ) {
        super.onBindView(holder, listData, position)
        // A null bean skips every binding step and the analytics report for this row.
        listData.bean?.let { bean ->
            if (holder.binding is ItemModelCardLayoutBinding) {
                (holder.binding as ItemModelCardLayoutBinding).apply {
                    // Card rows take the fixed column width.
                    updateDeviceLoading()
                    val layoutParams = cardContainer.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = deviceLoading
                    // Their height is width / scaleValue, with null or 0 treated as 1, which gives
                    // a square card. For example, width 513 and scaleValue 0.75 give a height of
                    // 684.
                    layoutParams.height =
                        (layoutParams.width / (bean.contentInfo?.scaleValue?.takeIf { it != 0f } ?: 1f)).toInt()
                    cardContainer.layoutParams = layoutParams
                    item = bean
                    contentInfo = bean.contentInfo
                    val hotUrl = bean.contentInfo?.hotDisplayNavigateUrl
                    // Listeners are cleared when the URL is blank, so a recycled holder does not
                    // keep the previous item's navigation.
                    if (!hotUrl.isNullOrBlank()) {
                        mainView.setOnClickListener {
                            WebViewShouldUtil(root.context).handleUrl(
                                bean.contentInfo?.hotDisplayNavigateUrl
                            )
                        }
                    } else {
                        mainView.setOnClickListener(null)
                    }
                    // Avatar, name and button all open the same user URL; each click re-reads it
                    // from the bean.
                    val navigateUrl = bean.contentInfo?.userInfo?.userNavigateUrl
                    if (!navigateUrl.isNullOrBlank()) {
                        userAvatar.setOnClickListener {
                            WebViewShouldUtil(root.context).handleUrl(
                                bean.contentInfo?.userInfo?.userNavigateUrl
                            )
                        }
                        userName.setOnClickListener {
                            WebViewShouldUtil(root.context).handleUrl(
                                bean.contentInfo?.userInfo?.userNavigateUrl
                            )
                        }
                        userButton.setOnClickListener {
                            WebViewShouldUtil(root.context).handleUrl(
                                bean.contentInfo?.userInfo?.userNavigateUrl
                            )
                        }
                    } else {
                        userAvatar.setOnClickListener(null)
                        userName.setOnClickListener(null)
                        userButton.setOnClickListener(null)
                    }
                    if (!bean.contentInfo?.userInfo?.userNavigateUrl.isNullOrBlank()) {
                        userButton.setOnClickListener {
                            WebViewShouldUtil(root.context).handleUrl(
                                bean.contentInfo?.userInfo?.userNavigateUrl
                            )
                        }
                    } else {
                        userButton.setOnClickListener(null)
                    }
                }
            }

            if (holder.binding is PlayPhoneHeadViewBinding) {
                val dataBinding: PlayPhoneHeadViewBinding = holder.binding as PlayPhoneHeadViewBinding

                dataBinding.cardTitle.text = bean.pb?.cardTitle
                dataBinding.rightTitle.text = bean.pb?.rightTitle
                dataBinding.buttonText.text = bean.pb?.buttonText
                // Both rank titles are written only when there are at least two entries; otherwise
                // the views keep their current text.
                if ((bean.pb?.rankTitle?.size ?: 0) >= 2) {
                    dataBinding.rankTitle1.text = bean.pb?.rankTitle?.get(0)
                    dataBinding.rankTitle2.text = bean.pb?.rankTitle?.get(1)
                }
                // A null or empty score list hides scoreLayout and shows scoreEmptyView; vf1
                // visibility is set only in the non-empty branch.
                if ((bean.pb?.scoreList?.size ?: 0) > 0) {
                    dataBinding.scoreLayout.visibility = View.VISIBLE
                    dataBinding.vf1.visibility = View.VISIBLE
                    dataBinding.scoreEmptyView.visibility = View.GONE

                    bean.pb?.scoreList?.let {
                        setupNoticeFlipper(it, (holder.binding as PlayPhoneHeadViewBinding).vf1)
                    }
                } else {
                    dataBinding.scoreLayout.visibility = View.GONE
                    dataBinding.scoreEmptyView.visibility = View.VISIBLE
                }
                // The image loads only while the model's binding is non-null, and it uses that
                // binding's context.
                binding?.let {
                    Glide.with(it.root.context)
                        .load(bean.pb?.picSrc)
                        .centerCrop()
                        .into(dataBinding.picView)
                }

                // This runs after the score-list step, so it can override it. Type "2" hides
                // scoreLayout even when scores exist, and "3" hides scoreEmptyView even when the
                // list was empty. Any other value leaves the earlier visibility unchanged.
                when (bean.pb?.cardType) {
                    "1" -> {
                        dataBinding.rankInfo.text = bean.pb?.rankInfo
                        dataBinding.rankInfo.visibility = View.VISIBLE
                        dataBinding.rankLayout.visibility = View.GONE
                        dataBinding.rankLayout2.visibility = View.GONE
                        dataBinding.rankNumber.visibility = View.VISIBLE
                    }
                    "2" -> {
                        dataBinding.rankInfo.text = bean.pb?.rankInfo
                        dataBinding.rankInfo.visibility = View.VISIBLE
                        dataBinding.rankLayout.visibility = View.GONE
                        dataBinding.scoreLayout.visibility = View.GONE
                        dataBinding.rankLayout2.visibility = View.VISIBLE
                        dataBinding.rankNumber.visibility = View.GONE
                    }
                    "3" -> {
                        dataBinding.rankInfo.visibility = View.GONE
                        dataBinding.rankLayout.visibility = View.VISIBLE
                        dataBinding.scoreEmptyView.visibility = View.GONE
                        dataBinding.rankLayout2.visibility = View.GONE
                        dataBinding.rankNumber.visibility = View.VISIBLE
                    }
                }
                // rightTitle and buttonView share rightTitleNavigateUrl.
                dataBinding.rightTitle.setOnClickListener {
                    WebViewShouldUtil(binding?.root?.context).handleUrl(bean.pb?.rightTitleNavigateUrl)
                }
                dataBinding.buttonView.setOnClickListener {
                    WebViewShouldUtil(binding?.root?.context).handleUrl(bean.pb?.rightTitleNavigateUrl)
                }
                // Acts only when the context is a TemplateListActivity, and does nothing
                // otherwise. A logged-out user is sent to login; a logged-in user opens
                // buttonNavigateUrl.
                dataBinding.buttonText.setOnClickListener {
                    val context = binding?.root?.context
                    if (context is TemplateListActivity) {
                        if (!LoginUtil.isLoggedIn()){
                            LoginUtil.startLogin(context)
                        } else {
                            WebViewShouldUtil(binding?.root?.context).handleUrl(bean.pb?.buttonNavigateUrl)
                        }
                    }
                }
                // Same login-gated route as buttonText, so the empty score view leads to the same
                // target.
                dataBinding.scoreEmptyView.setOnClickListener {
                    val context = binding?.root?.context
                    if (context is TemplateListActivity) {
                        if (!LoginUtil.isLoggedIn()){
                            LoginUtil.startLogin(context)
                        } else {
                            WebViewShouldUtil(binding?.root?.context).handleUrl(bean.pb?.buttonNavigateUrl)
                        }
                    }
                }
                dataBinding.mainView.setOnClickListener {
                    WebViewShouldUtil(binding?.root?.context).handleUrl(bean.pb?.mainNavigateUrl)
                }
            }
            // 埋点
            AnalyticsTracker.reportEvent(
                holder.itemView.context,
                answerProduct?.pageName ?: "",
                answerProduct?.sourcePage ?: "",
                bean.contentId,
                "${position + 1}01"
            )
        }

    }

    /**
     * Navigation happens only when contentNavigateUrl is non-blank, but the click is reported
     * either way. The tag is position + 1 followed by "01", so position 2 gives "301".
     */
    override fun onItemClick(listData: ListDataBean<CommonContentData>, position: Int) {
        listData.bean?.let {
            if (!it.contentInfo?.contentNavigateUrl.isNullOrBlank()) {
                WebViewShouldUtil(binding?.root?.context).handleUrl(it.contentInfo?.contentNavigateUrl)
            }
            AnalyticsTracker.reportClick(
                binding?.root?.context,
                answerProduct?.pageName ?: "",
                answerProduct?.sourcePage ?: "",
                it.contentId,
                "${position + 1}01"
            )
        }
    }

    /**
     * Three of the four types share the card layout; only type 4 uses the head layout, which
     * matches the binding checks in onBindView.
     */
    override fun setItemLayout() {
        adapter?.addType(appBarExpanded, R.layout.item_model_card_layout)
        adapter?.addType(filterManuText, R.layout.item_model_card_layout)
        adapter?.addType(filterManuTextImage, R.layout.item_model_card_layout)
        adapter?.addType(ModelListViewModel.errorMessage, R.layout.play_phone_head_view)
    }
}
