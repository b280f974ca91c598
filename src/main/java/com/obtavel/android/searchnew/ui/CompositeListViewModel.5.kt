package com.obtavel.android.searchnew.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.obtavel.android.R
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.common.EventHelper
import com.obtavel.android.databinding.ItemCompositeListProductCateRankLayoutBinding
import com.obtavel.android.databinding.ItemTabCateRankLayoutBinding
import com.obtavel.android.databinding.ItemTabRankLayoutBinding
import com.obtavel.android.databinding.ItemCompositeListProductRankV2LayoutBinding
import com.obtavel.android.publictry.banner.BannerItem
import com.obtavel.android.publictry.banner.RecyclerViewBannerV2
import com.obtavel.android.searchnew.request.CompositeSearchResult
import com.obtavel.android.searchnew.request.ProductRankItemInfo
import com.obtavel.android.searchnew.request.ProductRankResult
import com.obtavel.android.searchnew.request.ProductRankResult1
import com.obtavel.android.searchnew.request.RankItemInfo
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.WebViewShouldUtil
import composite.CompositeBinding
import composite.CompositeItemType
import statistics.BrandStatisticsTracker

class CompositeListViewModel : BaseRefreshModel<CompositeBinding, CompositeSearchResult>() {
    private var eventHelper: EventHelper? = null
    private var lastRankIndex = 0 // 上一个引索位置
    var webViewShouldUtil: WebViewShouldUtil? = null
    var searchKeyWord: String = ""
    private var keyword: String = ""

    /**
     * Wraps one page of up to three ranking entries so the banner can page through them. No image
     * is supplied through pic or picUrl.
     */
    open class RankPageData(val rankPage: ProductRankResult) : BannerItem {
        override fun pic(): String {
            return ""
        }

        override fun picUrl(): String {
            return ""
        }
    }

    private fun onCateTabClick(
        binding: ItemCompositeListProductCateRankLayoutBinding,
        bean: ProductRankItemInfo,
        originRankList: List<ProductRankResult1>,
        context: Context,
        tabList: List<String>,
        holder: ItemCompositeListProductCateRankLayoutBinding,
        model: CompositeListViewModel,
        viewPager: RecyclerViewBannerV2,
        rankName: String,
        it: View
    ) {
        val children = binding.rlTabsList.childCount
        var clickIndex = -1
        if (children > 0) {
            for (i in 0 until children) {
                // The clicked tab is found by comparing views, so clickIndex stays -1 when the
                // view is not a child of the row.
                if (binding.rlTabsList.getChildAt(i) == it) {
                    it.isSelected = true
                    clickIndex = i
                } else {
                    it.isSelected = false
                }
            }
            // The view is rebuilt only when a different tab is picked. The page index goes back to
            // 0 so the new tab opens on its first page.
            if (clickIndex != bean.selectTabIndex) {
                bean.selectTabIndex = clickIndex
                bean.selectRankIndex = 0
                initCateRankViewPage(
                    holder, model, viewPager, bean, rankName,
                    originRankList[bean.selectTabIndex]
                )
                // The tab row is rebuilt so the selected style follows the new
                // bean.selectTabIndex.
                initCateTabList(
                    model,
                    holder,
                    bean,
                    originRankList,
                    viewPager,
                    rankName,
                    context,
                    tabList
                )
            }
        }
    }

    private fun initCateRankViewPage(
        binding: ItemCompositeListProductCateRankLayoutBinding,
        model: CompositeListViewModel,
        viewPager: RecyclerViewBannerV2,
        bean: ProductRankItemInfo,
        rankName: String,
        productRank: ProductRankResult1,
    ) {
        val rankList = mutableListOf<RankPageData>()
        val rankListInfos = productRank.list ?: mutableListOf()
        // Entries are split into pages of three. With 7 entries, 7/3 = 2 plus one for the
        // remainder gives 3 pages: [0,3), [3,6) and [6,7). A list shorter than three yields no
        // pages.
        if (rankListInfos.size >= 3) {
            var pageSize = rankListInfos.size / 3
            if (rankListInfos.size % 3 > 0) {
                pageSize++
            }
            for (i in 0 until pageSize) {
                val minIndex = i * 3
                // The last page takes whatever is left, so it may hold one or two entries.
                val maxIndex = if (i < pageSize - 1) (i + 1) * 3 else rankListInfos.size
                val pageData = rankListInfos.subList(minIndex, maxIndex)
                rankList.add(
                    RankPageData(
                        ProductRankResult1(
                            productRank.rankId,
                            productRank.name, productRank.rankFixed,
                            productRank.rankFixedStatus, productRank.subId,
                            productRank.navigateUrl, pageData

                        )
                    )
                )
            }
            // The page indicator is shown only when there is more than one page.
            if (rankList.size > 1) {
                binding.rankIndicator.setCount(rankList.size)
                binding.rankIndicator.visibility = View.VISIBLE
            } else {
                binding.rankIndicator.visibility = View.GONE
            }
        } else {
            binding.rankIndicator.visibility = View.GONE
        }
        // The scene card and the category card pass different item types. Their events are tagged
        // "场景卡" and "品类卡".
        model.setProductRankList(viewPager, bean.selectTabIndex, rankList, CompositeItemType.cateRankListType())
        binding.tvCheckCateInfo.text = "查看“" + rankList[0].rankPage.name + "”信息"
        binding.tvSearchText.text =
            matcherSearchText(rankName + rankList[0].rankPage.name, keyword)
        binding.tvCheckCateInfo.setOnClickListener {
            // The web helper is created on the first click and reused after that.
            if (webViewShouldUtil == null) {
                webViewShouldUtil = WebViewShouldUtil(it.context)
            }
            // The cast holds because every page in this list is built as a ProductRankResult1.
            val rankPage = rankList[0].rankPage as ProductRankResult1?
            if (rankPage != null) {
                webViewShouldUtil?.openUrl(
                    rankPage.navigateUrl
                )
            }
        }
        // Exposure events for the opening page are sent here only while lastRankIndex is 0; pages
        // reached by swiping are reported from the listener below. The position code joins the tab
        // number, a literal 0 and the item number, so the second item of the first tab gives
        // "102".
        if (lastRankIndex == 0) {
            rankList[bean.selectRankIndex].rankPage.list?.forEachIndexed { index, rankInfo ->
                val position = index + 1
                BrandStatisticsTracker.sendEvent(
                    binding.tvAll.context,
                    BrandStatisticsTracker.createEvent(
                        eventHelper?.pageName ?: "",
                        eventHelper?.sourcePage ?: "",
                        searchKeyWord,
                        "&subName=${rankList[0].rankPage.name}",
                        "产品综述页",
                        "${bean.selectTabIndex + 1}0${position}",
                        rankInfo.skuId.toString(),
                        "场景卡",
                        rankInfo.dataSourceInfo?.alg
                    )
                )
            }
        }
        viewPager.setCurrentPage(
            bean.selectRankIndex
        )
        // lastRankIndex is one field on the model, shared by the scene card and the category card.
        // It records the page last shown or swiped to.
        lastRankIndex = bean.selectRankIndex
        viewPager.setListener { position ->
            bean.selectRankIndex = position
            binding.rankIndicator.setSelectIndex(position)
            lastRankIndex = position
            rankList[position].rankPage.list?.forEachIndexed { index, rankInfo ->
                BrandStatisticsTracker.sendEvent(
                    binding.tvAll.context,
                    BrandStatisticsTracker.createEvent(
                        eventHelper?.pageName ?: "",
                        eventHelper?.sourcePage ?: "",
                        searchKeyWord,
                        "&subName=${rankList[0].rankPage.name}",
                        "产品综述页",
                        "${bean.selectTabIndex + 1}0${(position * 3) + index + 1}",
                        rankInfo.skuId.toString(),
                        "场景卡",
                        rankInfo.dataSourceInfo?.alg
                    )
                )
            }
        }
    }
    private fun initCateTabList(
        model: CompositeListViewModel,
        binding: ItemCompositeListProductCateRankLayoutBinding?,
        bean: ProductRankItemInfo,
        originRankList: List<ProductRankResult1>,
        viewPager: RecyclerViewBannerV2,
        rankName: String, context: Context, tabList: List<String>?
    ) {
        model.showLog("排行榜 2 标签数据显示初始化")
        // Old tabs are removed before the empty check, so an empty or null tab list leaves the row
        // blank.
        if (binding != null) {
            if (binding.rlTabsList.childCount > 0) {
                binding.rlTabsList.removeAllViews()
            }
            if (tabList.isNullOrEmpty()) {
                return
            }
            val dp4 = DensityUtil.dp2px(4f)
            val dp10 = DensityUtil.dp2px(10f)
            for (i in tabList.indices) {
                val itemTabLayoutBinding: ItemTabCateRankLayoutBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.item_tab_cate_rank_layout,
                        null,
                        false
                    )
                // The selected style comes from bean.selectTabIndex, which is not stored on the
                // tab view.
                itemTabLayoutBinding.setIsSelect(bean.selectTabIndex == i)
                itemTabLayoutBinding.setTabName(tabList[i])
                itemTabLayoutBinding.root.setOnClickListener {
                    // The same binding is passed both as the tab row and as the holder.
                    onCateTabClick(binding, bean, originRankList, context, tabList, binding, model,viewPager, rankName, it)
                }
                itemTabLayoutBinding.getRoot().setPadding(dp10, dp4, dp10, dp4)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The first tab gets a 15dp start margin and later tabs get 5dp. Every tab gets a
                // 5dp end margin.
                if (i == 0) {
                    layoutParams.marginStart = DensityUtil.dp2px(15f)
                } else {
                    layoutParams.marginStart = DensityUtil.dp2px(5f)
                }
                layoutParams.marginEnd = DensityUtil.dp2px(5f)
                binding.rlTabsList.addView(itemTabLayoutBinding.root, layoutParams)
            }
        }
    }

    private fun measureCateRankHeight(
        binding: ItemCompositeListProductCateRankLayoutBinding,
        rankBannerView: RecyclerViewBannerV2
    ) {
        // This only runs while the root already has layout params.
        if (binding.root.layoutParams != null) {
            val view = LayoutInflater.from(binding.root.context).inflate(
               R.layout.item_cate_list_product_layout, null
            )
            // A measure spec of 0 is UNSPECIFIED with size 0, so the row measures at the height it
            // wants. The banner is then made three rows tall, one for each entry on a page.
            view.measure(0, 0)
            val layoutParams = rankBannerView.layoutParams as LinearLayout.LayoutParams?
            layoutParams?.let {
                layoutParams.height = view.measuredHeight * 3
                rankBannerView.layoutParams = layoutParams
            }
        }
    }

    private fun resetCateRankHeight(
        binding: ItemCompositeListProductCateRankLayoutBinding,
        rankBannerView: RecyclerViewBannerV2
    ) {
        if (binding.root.layoutParams != null) {
            val view = LayoutInflater.from(binding.root.context).inflate(
                R.layout.item_cate_list_product_layout, null
            )
            view.measure(0, 0)
            val layoutParams = rankBannerView.layoutParams as LinearLayout.LayoutParams?
            layoutParams?.let {
                // With no ranking data the banner is collapsed to zero height.
                layoutParams.height = 0
                rankBannerView.layoutParams = layoutParams
            }
        }
    }
    private fun setProductRankCard5(
        binding: ItemCompositeListProductRankV2LayoutBinding,
        position: Int,
        bean: RankItemInfo
    ) {
        // The banner is expected to be the third child of rankContainer. If it is not, the card is
        // left untouched.
        val rankBannerView =
            if (binding.rankContainer.getChildAt(2) is RecyclerViewBannerV2) binding.rankContainer.getChildAt(2) as RecyclerViewBannerV2 else null
        if (rankBannerView != null) {
            // A view with no id gets one from the adapter position. Adding 1 keeps the id positive
            // even at position 0.
            if (rankBannerView.id <= 0) {
                rankBannerView.id = position + 1
            }
            val productRankList = bean.rankList
            if (productRankList.isNullOrEmpty()) { // 排行榜
                // Posting delays the height change until after the next layout pass. It is done
                // only while the banner has not been measured.
                if (rankBannerView.measuredHeight == 0) {
                    rankBannerView.post { resetRankHeight(
                        binding,
                        rankBannerView
                    ) }
                }
            } else {
                showLog("品牌 排行榜 初始化开始 " + bean.selectTabIndex)
                // bean.selectTabIndex must be a valid index into productRankList.
                val currentRank = productRankList[bean.selectTabIndex]
                initRankViewPage5(binding, this, rankBannerView, bean, currentRank)
                // 初始化标签栏
                val context = binding.root.context
                // Tab names follow productRankList order, so tab i stands for productRankList[i].
                val tabList = ArrayList<String>(productRankList.size)
                for (tab in productRankList) {
                    tabList.add(tab.name)
                }
                initRankTabList5(
                    this,
                    binding,
                    bean,
                    productRankList,
                    rankBannerView,
                    context,
                    tabList
                )

                if (rankBannerView.measuredHeight == 0) {
                    rankBannerView.post { measureRankHeight(
                        binding,
                        rankBannerView
                    ) }
                }
            }
        }
    }

    private fun initRankViewPage5(
        binding: ItemCompositeListProductRankV2LayoutBinding,
        model: CompositeListViewModel,
        viewPager: RecyclerViewBannerV2,
        bean: RankItemInfo,
        productRank: ProductRankResult,
    ) {
        val rankList = mutableListOf<RankPageData>()
        val rankListInfos = productRank.list ?: mutableListOf()
        // Paging works the same as for the scene card: pages of three, with the remainder on the
        // last page.
        if (rankListInfos.size >= 3) {
            var pageSize = rankListInfos.size / 3
            if (rankListInfos.size % 3 > 0) {
                pageSize++
            }
            for (i in 0 until pageSize) {
                val minIndex = i * 3
                val maxIndex = if (i < pageSize - 1) (i + 1) * 3 else rankListInfos.size
                val pageData = rankListInfos.subList(minIndex, maxIndex)
                rankList.add(
                    RankPageData(
                        ProductRankResult(productRank.name, pageData)
                    )
                )
            }
            if (rankList.size > 1) {
                binding.rankIndicator.setCount(rankList.size)
                binding.rankIndicator.visibility = View.VISIBLE
            } else {
                binding.rankIndicator.visibility = View.GONE
            }
        } else {
            binding.rankIndicator.visibility = View.GONE
        }
        // Item type for the category card.
        model.setProductRankList(viewPager, bean.selectTabIndex, rankList, CompositeItemType.productRankListType())
        // Opening-page exposure is sent only while lastRankIndex is 0, with the same position code
        // as the scene card.
        if (lastRankIndex == 0) {
            rankList[bean.selectRankIndex].rankPage.list?.forEachIndexed { index, rankInfo ->
                val position = index + 1
                BrandStatisticsTracker.sendEvent(
                    binding.rankContainer.context,
                    BrandStatisticsTracker.createEvent(
                        eventHelper?.pageName ?: "",
                        eventHelper?.sourcePage ?: "",
                        searchKeyWord,
                        "&subName=${rankList[0].rankPage.name}",
                        "产品综述页",
                        "${bean.selectTabIndex + 1}0${position}",
                        rankInfo.skuId.toString(),
                        "品类卡",
                        rankInfo.dataSourceInfo?.alg
                    )
                )
            }
        }
        viewPager.setCurrentPage(
            bean.selectRankIndex
        )
        lastRankIndex = bean.selectRankIndex
        // The swipe listener keeps bean.selectRankIndex in step, so a rebind returns to the same
        // page.
        viewPager.setListener { position ->
            bean.selectRankIndex = position
            binding.rankIndicator.setSelectIndex(position)
            lastRankIndex = position
            rankList[position].rankPage.list?.forEachIndexed { index, rankInfo ->
                BrandStatisticsTracker.sendEvent(
                    binding.rankContainer.context,
                    BrandStatisticsTracker.createEvent(
                        eventHelper?.pageName ?: "",
                        eventHelper?.sourcePage ?: "",
                        searchKeyWord,
                        "&subName=${rankList[0].rankPage.name}",
                        "产品综述页",
                        "${bean.selectTabIndex + 1}0${(position * 3) + index + 1}",
                        rankInfo.skuId.toString(),
                        "品类卡",
                        rankInfo.dataSourceInfo?.alg
                    )
                )
            }
        }
    }

    private fun initRankTabList5(
        model: CompositeListViewModel,
        binding: ItemCompositeListProductRankV2LayoutBinding,
        bean: RankItemInfo,
        originRankList: List<ProductRankResult>,
        viewPager: RecyclerViewBannerV2,
        context: Context,
        tabList: List<String>?
    ) {
        model.showLog("排行榜 2 标签数据显示初始化")
        if (binding.rlTabsList.childCount > 0) {
            binding.rlTabsList.removeAllViews()
        }
        if (tabList.isNullOrEmpty()) {
            return
        }
        val dp4 = DensityUtil.dp2px(4f)
        val dp16 = DensityUtil.dp2px(16f)
        for (i in tabList.indices) {
            val itemTabLayoutBinding: ItemTabRankLayoutBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_tab_rank_layout,
                    null,
                    false
                )
            itemTabLayoutBinding.setIsSelect(bean.selectTabIndex == i)
            itemTabLayoutBinding.setTabName(tabList[i])
            itemTabLayoutBinding.root.setOnClickListener {
                onTabClick(binding, bean, originRankList, context, tabList, binding, model, viewPager, it)
            }
            // Category tabs use 16dp side padding, and scene tabs use 10dp.
            itemTabLayoutBinding.getRoot().setPadding(dp16, dp4, dp16, dp4)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (i == 0) {
                layoutParams.marginStart = DensityUtil.dp2px(15f)
            } else {
                layoutParams.marginStart = DensityUtil.dp2px(5f)
            }
            layoutParams.marginEnd = DensityUtil.dp2px(5f)
            binding.rlTabsList.addView(itemTabLayoutBinding.root, layoutParams)
        }
    }
}
