/*
 * Drives a two-column staggered grid of content cards for one channel, loaded page by page through
 * the base refresh model. initLayoutManager builds the grid and caches the card width. loadList
 * fetches a page and sends every outcome to resultLiveData, with an empty result on failure.
 * onBindView sizes each card from that width and the item's scale, fills it, wires its link clicks
 * and reports an exposure; onItemClick opens the item's URL and reports a click. pageInfo and
 * channelBean are read when requesting, binding and clicking, and become empty strings while null.
 */
package com.obtavel.android.business.main.news

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.obtavel.android.R
import com.obtavel.android.databinding.ItemModelCardLayoutBinding
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean
import com.obtavel.android.util.WebViewShouldUtil
import unnamed.Analysis
import unnamed.BindingViewHolder
import unnamed.DisplayUtil
import unnamed.ModelListRequest
import unnamed.PageTrackInfo

class ModelListViewModel : BaseRefreshModel<ModelListRequest, CommonContentData>() {
    /**
     * Gets one ContentListResult per load, whether it succeeds or fails, so observers are never
     * left waiting.
     */
    val resultLiveData = MutableLiveData<ContentListResult>()
    /**
     * Gives pageName and sourcePage to the click and exposure reports, which use "" while this is
     * null.
     */
    var pageInfo: PageTrackInfo? = null
    /**
     * Its channel selects what loadList requests, and "" is sent while this or its channel is
     * null.
     */
    var channelBean: NewestChannelBean? = null

    companion object {
        private const val SPAN_COUNT = 2
    }

    /**
     * Card width in pixels, where 0 means not yet computed; computeItemWidth fills it once and
     * later calls reuse it.
     */
    @Volatile
    var itemWidth = 0

    override fun initLayoutManager() {
        val layoutmanager =
            StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout manager from shifting items to fill column gaps, so
        // cards stay in the column they were first placed in.
        layoutmanager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE;
        layoutManager = layoutmanager
        computeItemWidth()
        enablePullRefresh = false
    }

    /**
     * The request uses the channel from channelBean and the model's currentPage field.
     */
    override fun loadList(currentPage: Int) {
        observe(iRequest.getModelList(channelBean?.channel ?: "", this.currentPage))
            .H6(
                { handleResult(it) },
                { handleError(it) },
            )
    }

    /**
     * Type ids 1, 2 and 3 all map to the same card layout, so onBindView treats them alike.
     */
    override fun setItemLayout() {
        adapter?.addType(1, R.layout.item_model_card_layout)
        adapter?.addType(2, R.layout.item_model_card_layout)
        adapter?.addType(3, R.layout.item_model_card_layout)
    }

    /**
     * Only errcode "0" counts as success. Any other code gives an empty list, so observers see the
     * same thing for a failed page and an empty page. Setting value, rather than posting it, needs
     * this callback to run on the main thread.
     */
    private fun handleResult(result: BaseResult<ContentListResult>) {
        val contentListResult = if (result.errcode == "0") {
            result.data
        } else {
            ContentListResult(mutableListOf())
        }
        resultLiveData.value = contentListResult
    }

    /**
     * Both initLayoutManager and onBindView call this, and it recomputes only while itemWidth is
     * still 0. For example, on a 1080px screen where 18dp is 54px, (1080 - 54) / 2 gives 513.
     */
    fun computeItemWidth() {
        if (itemWidth == 0) {
            val spacing = 18f
            itemWidth = (DisplayUtil.getInstance().getScreenWidth() - DisplayUtil.dp2px(spacing)) / SPAN_COUNT
        }
    }

    /**
     * Errors are turned into an empty result, so the throwable never reaches resultLiveData.
     */
    private fun handleError(throwable: Throwable) {
        resultLiveData.value = ContentListResult(mutableListOf())
    }

    /**
     * The URL opens only when it is not blank, but the click is reported either way. locationCode
     * joins the 1-based position with "01", so position 0 gives "101" and position 11 gives
     * "1201". contentName is one of two fixed labels, chosen by whether isTop() returns 1.
     */
    override fun onItemClick(item: ListDataBean<CommonContentData>, position: Int) {
        item.bean?.let { bean ->
            if (!bean.contentInfo.contentNavigateUrl.isNullOrBlank()) {
                WebViewShouldUtil(
                    binding?.root?.context,
                ).handleUrl(bean.contentInfo.contentNavigateUrl)
            }
            Analysis.reportClick(
                context = binding?.root?.context,
                dataBean = Analysis.createClickEvent(
                    pageName = pageInfo?.pageName ?: "",
                    pageCode = pageInfo?.sourcePage ?: "",
                    referPage = "",
                    referPageCode = "",
                    moduleName = bean.contentInfo.contentTypeName ?: "",
                    locationCode = "${position + 1}01",
                    contentId = "" + bean.contentId,
                    contentName = if (bean.isTop() == 1) "置顶" else "普通列表",
                    moduleCategory = bean.contentInfo.contentTypeName ?: "",
                    diversionAlgorithm = bean.contentInfo.dataSourceInfo?.alg ?: "",
                )
            )
        }
    }

    override fun onBindView(
        holder: BindingViewHolder,
        list: ListDataBean<CommonContentData>,
        position: Int
    ) {
        // The base binding runs before this card-specific setup.
        super.onBindView(holder, list, position)
        list.bean?.let { data ->
            if (holder.binding is ItemModelCardLayoutBinding) {
                with(holder.binding as ItemModelCardLayoutBinding) {
                    // This covers a bind that arrives before initLayoutManager has filled
                    // itemWidth.
                    computeItemWidth()

                    // 动态设置item宽高
                    val itemParams = cardLayout.layoutParams as ConstraintLayout.LayoutParams
                    itemParams.width = ((itemWidth))
                    // Height follows the item's scale, e.g. 513 / 0.75 = 684px. A null scale gives
                    // a square card, as does a zero scale.
                    itemParams.height = (itemWidth / (data.contentInfo.scaleValue?.takeIf { it != 0f } ?: 1f)).toInt()
                    cardLayout.layoutParams = itemParams

                    // 卡片
                    setItem(data)

                    setContentInfo(data.contentInfo)

                    if (data.contentInfo.hotDisplayNavigateUrl.isNullOrBlank()) {
                        // Clearing the listener matters because RecyclerView reuses holders, and
                        // the previous item's click target would otherwise stay active.
                        hotDisplayEntry.setOnClickListener(null)
                    } else {
                        hotDisplayEntry.setOnClickListener {
                            openHotDisplayUrl(
                                this,
                                data,
                                it
                            )
                        }
                    }

                    // 点击用户信息
                    if (data.contentInfo.userInfo.userNavigateUrl.isNullOrBlank()) {
                        userAvatar.setOnClickListener(null)
                        userName.setOnClickListener(null)
                        userEntry.setOnClickListener(null)
                    } else {
                        userAvatar.setOnClickListener {
                            openUserInfoUrl(
                                this,
                                data,
                                it
                            )
                        }
                        userName.setOnClickListener {
                            openUserProfileUrl(
                                this,
                                data,
                                it
                            )
                        }
                        userEntry.setOnClickListener {
                            openUserCenterUrl(
                                this,
                                data,
                                it
                            )
                        }
                    }

                    // This replaces the userEntry listener set just above, so a userEntry tap runs
                    // openUserLinkUrl.
                    if (data.contentInfo.userInfo.userNavigateUrl.isNullOrBlank()) {
                        userEntry.setOnClickListener(null)
                    } else {
                        userEntry.setOnClickListener {
                            openUserLinkUrl(
                                this,
                                data,
                                it
                            )
                        }
                    }
                }
            }

            // This runs on every bind, including rebinds when a recycled card scrolls back into
            // view, so the same item can be reported more than once.
            Analysis.reportExposure(
                context = holder.itemView.context,
                dataBean = Analysis.createExposureEvent(
                    pageName = pageInfo?.pageName ?: "",
                    pageCode = pageInfo?.sourcePage ?: "",
                    referPage = "",
                    referPageCode = "",
                    moduleName = data.contentInfo.contentTypeName ?: "",
                    locationCode = "${position + 1}01",
                    contentId = "" + data.contentId,
                    contentName = if (data.isTop() == 1) "置顶" else "普通列表",
                    diversionAlgorithm = data.contentInfo.dataSourceInfo?.alg ?: "",
                )
            )
        }
    }

    /**
     * Each open helper builds a new WebViewShouldUtil with the card's context and passes it one
     * URL. All but this one pass the user's navigate URL.
     */
    private fun openHotDisplayUrl(binding: ItemModelCardLayoutBinding, item: CommonContentData, view: View) {
        WebViewShouldUtil(binding.root.context).handleUrl(item.contentInfo.hotDisplayNavigateUrl)
    }

    private fun openUserInfoUrl(binding: ItemModelCardLayoutBinding, item: CommonContentData, view: View) {
        WebViewShouldUtil(binding.root.context).handleUrl(item.contentInfo.userInfo.userNavigateUrl)
    }

    private fun openUserProfileUrl(binding: ItemModelCardLayoutBinding, item: CommonContentData, view: View) {
        WebViewShouldUtil(binding.root.context).handleUrl(item.contentInfo.userInfo.userNavigateUrl)
    }

    private fun openUserCenterUrl(binding: ItemModelCardLayoutBinding, item: CommonContentData, view: View) {
        WebViewShouldUtil(binding.root.context).handleUrl(item.contentInfo.userInfo.userNavigateUrl)
    }

    private fun openUserLinkUrl(binding: ItemModelCardLayoutBinding, item: CommonContentData, view: View) {
        WebViewShouldUtil(binding.root.context).handleUrl(item.contentInfo.userInfo.userNavigateUrl)
    }
}
