package com.obtavel.android.searchnew.ui

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.common.EventHelper
import com.obtavel.android.databinding.ItemSubSkuBinding
import com.obtavel.android.databinding.SpuTabItemBinding
import com.obtavel.android.databinding.ItemParamBinding
import com.obtavel.android.databinding.ManuProductCardBinding
import com.obtavel.android.databinding.SpuListBinding
import com.obtavel.android.databinding.ItemCompositeListRelatedSearhcLayoutBinding
import com.obtavel.android.databinding.ItemEquipTagLineBinding
import com.obtavel.android.databinding.ItemTagLineBinding
import com.obtavel.android.databinding.SkuItemV2Binding
import com.obtavel.android.equip.bean.EquipContentNew
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.personal.dialog.widget.FlexTags
import com.obtavel.android.publictry.banner.BannerItem
import com.obtavel.android.publictry.banner.RecyclerViewBannerV2
import com.obtavel.android.searchnew.adapter.CompositeRelatedSearchAdapter
import com.obtavel.android.searchnew.request.CompositeSearchListResult
import com.obtavel.android.searchnew.request.CompositeSearchResult
import com.obtavel.android.searchnew.request.ContentItemInfo
import com.obtavel.android.searchnew.request.ManuaItemInfo
import com.obtavel.android.searchnew.request.Param
import com.obtavel.android.searchnew.request.ProductItemInfo
import com.obtavel.android.searchnew.request.ProductRankResult
import com.obtavel.android.searchnew.request.RankListInfo
import com.obtavel.android.searchnew.request.RelSubListItem
import com.obtavel.android.searchnew.request.RelatedProductInfo
import com.obtavel.android.searchnew.request.RelatedSearch
import com.obtavel.android.searchnew.request.SkuInfo
import com.obtavel.android.searchnew.request.TopBannerInfo
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.WebViewShouldUtil
import statistics.ClickStatUtil
import statistics.RankClickStatUtil
import composite.CompositeBinding
import composite.CompositeItemType
import composite.OnItemClickListener2
import tablayout.OnTabSelectListener

class CompositeListViewModel : BaseRefreshModel<CompositeBinding, CompositeSearchResult>() {
    var eventHelper: EventHelper? = null
    private var webViewShouldUtil: WebViewShouldUtil? = null
    var searchKeyWord: String = ""
    val manuProductData = MutableLiveData<List<RankListInfo>>()
    private val searchResult = MutableLiveData<CompositeSearchListResult>()

    val topBannerInfo = MutableLiveData<TopBannerInfo>()
    var keyword: String = ""

    /**
     * Wraps one page of rank entries so it can be shown in a banner. It carries list data rather
     * than an image, so both picture methods return empty strings.
     */
    open class RankPageData(val rankPage: ProductRankResult) : BannerItem {
        override fun pic(): String = ""
        override fun picUrl(): String = ""
    }

    private var lastManuIndex: Int = 0
    private var spuIndex: Int = 0


    private fun onProductNavClick(
        model: CompositeListViewModel,
        item: ProductItemInfo,
        context: Context,
        position: Int,
        v: View
    ) {
        // The cached WebViewShouldUtil is created on the first click, from the clicked view's
        // context, and reused afterwards.
        if (model.webViewShouldUtil == null) {
            model.webViewShouldUtil = WebViewShouldUtil(v.context)
        }
        model.webViewShouldUtil?.navigate(item.daKaShuoNavigateUrl)
        // The string is concatenated, not added. For example, position 2 with spuIndex 0 gives "3"
        // + "0" + "1" = "301".
        val modelValue = "${position + 1}0${model.spuIndex + 1}"
        val contentValue = "${item.skuId}"
        val from = item.dataSourceInfo?.alg ?: ""
        model.itemProductClickStatics(
            context,
            "\u4ea7\u54c1\u7efc\u8ff0\u9875",
            modelValue,
            contentValue,
            "\u4ea7\u54c1\u5361",
            "\u5927\u5496\u8bc4\u6d4b\u9875",
            from
        )

    }

    private fun onProductPicClick(
        model: CompositeListViewModel,
        item: ProductItemInfo,
        context: Context,
        position: Int,
        v: View
    ) {
        if (model.webViewShouldUtil == null) {
            model.webViewShouldUtil = WebViewShouldUtil(v.context)
        }
        model.webViewShouldUtil?.navigate(item.productPicNavigateUrl)
        // Same position format as the product nav click, for example "301" for position 2 with
        // spuIndex 0.
        val modelValue = "${position + 1}0${model.spuIndex + 1}"
        val contentValue = "${item.skuId}"
        val from = item.dataSourceInfo?.alg ?: ""
        model.itemProductClickStatics(
            context,
            "\u4ea7\u54c1\u7efc\u8ff0\u9875",
            modelValue,
            contentValue,
            "\u4ea7\u54c1\u5361",
            "\u4ea7\u54c1\u56fe\u7247\u5217\u8868\u9875",
            from
        )
    }



    private fun initParamsList(binding: SpuListBinding, data: List<Param?>) {
        // Each call first clears the old parameter views. Without this, rebinding the same row
        // would append duplicates.
        binding.paramsLayout.removeAllViews()
        showLog("Screen size is ${DensityUtil.getInstance().getScreenWidth()}*${DensityUtil.getInstance().getScreenHeight()}")
        val layoutInflater = LayoutInflater.from(binding.contentLayout.context)
        val marginStart = DensityUtil.dp2px(14f)
        val marginTop = DensityUtil.dp2px(4f)
        val height = DensityUtil.dp2px(18f)
        // Null parameters are skipped without leaving a gap.
        data.forEach { item ->
            item?.let {
                val itemBinding = ItemParamBinding.inflate(layoutInflater)
                itemBinding.setParam(it)
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                lp.topMargin = marginTop
                // Only children after the first get a start margin, so the first parameter sits
                // flush with the row start.
                if (binding.paramsLayout.childCount > 0) {
                    lp.marginStart = marginStart
                }
                binding.paramsLayout.addView(itemBinding.root, lp)
            }
        }
    }


    private fun initRankViewPage(
        it: List<RankListInfo>?,
        item: RelSubListItem?,
        manuProductBinding: ManuProductCardBinding,
        banner: RecyclerViewBannerV2,
        productInfo: ManuaItemInfo
    ) {
        if (it == null || it.isEmpty() || item == null) {
            return
        }

        val rankPageList = arrayListOf<RankPageData>()
        val pageSize = 3
        // This is ceiling division. For example, 7 entries give 7 / 3 = 2 plus 1 for the
        // remainder, so 3 pages: [0,3), [3,6) and [6,7).
        var pagerCount = it.size / pageSize
        if (it.size % pageSize > 0) {
            pagerCount++
        }
        for (index in 0 until pagerCount) {
            val startIndex = index * pageSize
            // Only the last page is cut at it.size, so it may hold 1 to 3 entries while every
            // earlier page holds exactly 3.
            val endIndex = if (index < pagerCount - 1) startIndex + pageSize else it.size
            val newList = it.subList(startIndex, endIndex)
            rankPageList.add(RankPageData(ProductRankResult(item.name, newList)))
        }

        // The page indicator shows only when there is more than one page.
        if (rankPageList.size > 1) {
            manuProductBinding.pageIndicator.setCount(rankPageList.size)
            manuProductBinding.pageIndicator.visibility = View.VISIBLE
        } else {
            manuProductBinding.pageIndicator.visibility = View.GONE
        }

        setProductRankList(
            banner,
            productInfo.selectTabIndex,
            rankPageList,
            CompositeItemType.manuRankType()
        )
        if (lastManuIndex == 0) {
            // selectRankIndex must be below rankPageList.size, or this lookup and setCurrentPage
            // fail. Entries here are numbered without a page offset, for example tab 0 and entry 2
            // give "103".
            rankPageList[productInfo.selectRankIndex].rankPage?.list?.
            forEachIndexed { index, it ->
                RankClickStatUtil.sendEvent(
                    manuProductBinding.cardLayout.context,
                    RankClickStatUtil.buildEvent(
                        eventHelper?.pageName ?: "",
                        eventHelper?.sourcePage ?: "",
                        searchKeyWord,
                        "&manuName=${rankPageList[0].rankPage.name}",
                        "\u4ea7\u54c1\u7efc\u8ff0\u9875",
                        "${productInfo.selectTabIndex + 1}0${index + 1}",
                        "${it.skuId}",
                        "\u54c1\u724c\u5361",
                        it.dataSourceInfo?.alg
                    )
                )
            }
        }

        banner.setCurrentPage(productInfo.selectRankIndex)
        lastManuIndex = productInfo.selectRankIndex
        banner.setListener {
            productInfo.selectRankIndex = it
            lastManuIndex = it
            manuProductBinding.pageIndicator.select(it)
            rankPageList[it].rankPage?.list?.
            forEachIndexed { index, productBean ->
                RankClickStatUtil.sendEvent(
                    manuProductBinding.cardLayout.context,
                    RankClickStatUtil.buildEvent(
                        eventHelper?.pageName ?: "",
                        eventHelper?.sourcePage ?: "",
                        searchKeyWord,
                        "&manuName=${rankPageList[0].rankPage.name}",
                        "\u4ea7\u54c1\u7efc\u8ff0\u9875",
                        "${productInfo.selectTabIndex + 1}0${it * 3 + index + 1}",
                        "${productBean.skuId}",
                        "\u54c1\u724c\u5361",
                        productBean.dataSourceInfo?.alg
                    )
                )
            }
        }
        banner.setCurrentPage(productInfo.selectRankIndex)
    }


    private fun initSpuList(
        binding: SpuListBinding,
        spdList: List<String>,
        spuIndex: Int,
        result: () -> Unit
    ) {
        // The tabs are rebuilt from scratch on each call.
        binding.spuLayout.removeAllViews()
        val layoutInflater = LayoutInflater.from(binding.contentLayout.context)
        for (index in spdList.indices) {
            val spuBinding = SpuTabItemBinding.inflate(layoutInflater)
            spuBinding.setIsSelected(index == spuIndex)
            spuBinding.setIndex(index)
            spuBinding.setTitle("${spdList[index]}_${spdList[index]}_${spdList[index]}")
            spuBinding.setClickListener(object : OnItemClickListener2 {
                override fun onClick(view: View, data: Any) {
                    if (data is Int) {
                        // The parameter spuIndex hides the property, so the qualified this is
                        // needed to store the tapped tab on the view model.
                        this@CompositeListViewModel.spuIndex = data as Int
                        result.invoke()
                    }
                }
            })
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = DensityUtil.dp2px(15f)
            // The first tab gets a 16dp start and the rest 12dp, and the last tab adds a 16dp end,
            // so the outer padding matches.
            lp.marginStart = if (binding.spuLayout.childCount == 0) DensityUtil.dp2px(16f)
            else DensityUtil.dp2px(12f)
            if (index == spdList.lastIndex) {
                lp.marginEnd = DensityUtil.dp2px(16f)
            }
            binding.spuLayout.addView(spuBinding.root, lp)
        }
        binding.spuTabLayout.setCurrentTabIndex(spuIndex)
    }
    private fun initSpuListV3(binding: SpuListBinding, spuList: Array<String>?, selectedIndex: Int, result: (Int) -> Unit) {
        binding.spuTabLayoutV3.setTitles(spuList)
        binding.spuTabLayoutV3.setSelectedTab(selectedIndex)
        binding.spuTabLayoutV3.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                result.invoke(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun initSubSkuList(
        binding: SpuListBinding,
        skuList: List<SkuInfo>
    ) {
        binding.skuLayout.removeAllViews()
        val layoutInflater = LayoutInflater.from(binding.contentLayout.context)
        val lm = DensityUtil.dp2px(11f)
        val tm = DensityUtil.dp2px(11f)
        val vm = DensityUtil.dp2px(1f)
        val width = DensityUtil.dp2px(122f)
        val height = DensityUtil.dp2px(90f)
        skuList.forEach {
            val skuBinding = ItemSubSkuBinding.inflate(layoutInflater)
            skuBinding.setInfo(it)
            val maxWidth = DensityUtil.sp2px(74f)
            val textPaint = Paint().also {
                it.textSize = DensityUtil.sp2px(11f)
            }
            // A null name becomes an empty string. A blank name leaves skuSpecName as the binding
            // set it.
            val skuName = it.skuItemSpecName?.trim().let {
                it ?: ""
            }
            if (skuName.isNotBlank()) {
                // If the name is too wide, characters are added one at a time until their summed
                // widths pass 74sp. The rest is dropped with no ellipsis.
                if (textPaint.measureText(skuName) > maxWidth) {
                    // keep only the leading characters that fit into maxWidth
                    val builder = StringBuilder()
                    var width = 0f
                    for (index in skuName.indices) {
                        val txtItem = skuName.substring(index, index + 1)
                        width += textPaint.measureText(txtItem)
                        if (width > maxWidth)
                            break
                        builder.append(txtItem)
                    }
                    skuBinding.skuSpecName.setText(builder.toString())
                } else {
                    skuBinding.skuSpecName.setText(skuName)
                }
            }
            skuBinding.setViewModel(binding.getViewModel())
            // Only the first card loses its background and shows firstMark.
            if (binding.skuLayout.childCount == 0) {
                skuBinding.skuCard.background = null
                skuBinding.firstMark.visibility = View.VISIBLE
            } else {
                skuBinding.firstMark.visibility = View.GONE
            }
            val lp = LinearLayout.LayoutParams(height, width)
            lp.topMargin = tm
            lp.bottomMargin = vm
            if (binding.skuLayout.childCount == 0) {
                lp.marginStart = lm
            }
            // This check uses equality, so any entry equal to the last one also gets the end
            // margin. It is never reached for an empty list, since forEach does not run.
            if (it == skuList.last()) {
                lp.marginEnd = lm
            }
            binding.skuLayout.addView(skuBinding.root, lp)
        }

        // Scrolling back to the start keeps a rebound row from showing the previous list's scroll
        // offset.
        binding.skuScroll.scrollTo(0, 0)
        binding.skuScroll.invalidate()
    }

    private fun initSubSkuListV2(
        binding: SpuListBinding,
        skuList: List<SkuInfo>
    ) {
        binding.skuLayoutV2.removeAllViews()
        val layoutInflater = LayoutInflater.from(binding.contentLayout.context)

        val tm = DensityUtil.dp2px(12f)

        val hm = DensityUtil.dp2px(1f)
        val lm = DensityUtil.dp2px(12f)
        val vm = DensityUtil.dp2px(2f)

        val width = DensityUtil.dp2px(120f)
        val height = DensityUtil.dp2px(78f)
        skuList.forEach {
            val skuBinding = SkuItemV2Binding.inflate(layoutInflater)
            skuBinding.setInfo(it)
            skuBinding.setViewModel(binding.getViewModel())
            if (binding.skuLayoutV2.childCount == 0) {
                skuBinding.firstMark.visibility = View.VISIBLE
            } else {
                skuBinding.firstMark.visibility = View.GONE
            }
            val lp = LinearLayout.LayoutParams(height, width)
            lp.topMargin = tm
            lp.bottomMargin = vm
            // Cards are 1dp apart at each side, giving a 2dp gap between neighbours, with 12dp at
            // both outer ends.
            lp.marginStart = if (binding.skuLayoutV2.childCount == 0) lm else hm
            lp.marginEnd = if (it == skuList.last()) lm else hm
            binding.skuLayoutV2.addView(skuBinding.root, lp)
        }

        binding.skuScrollV2.scrollTo(0, 0)
        binding.skuScrollV2.invalidate()
    }

    private fun itemProductClickStatics(
        context: Context, pageType: String, modelValue: String,
        contentValue: String, cardName: String, actionName: String, from: String
    ) {
        ClickStatUtil.sendEvent(
            context,
            ClickStatUtil.buildEvent(
                eventHelper?.pageName ?: "",
                eventHelper?.sourcePage ?: "",
                searchKeyWord,
                "", pageType, cardName,
                modelValue, contentValue, actionName, from
            )
        )
    }



    private fun jumpNavigate(context: Context, navigation: String?) {
        // Taps that come too fast are ignored. A new WebViewShouldUtil is built each time instead
        // of reusing the cached one.
        if (!DoubleUtils.isFastDoubleClick()) {
            WebViewShouldUtil(context).navigate(navigation)
        }
    }

    private fun onListLoaded(
        model: CompositeListViewModel,
        page: Int,
        result: BaseResult<CompositeSearchListResult>
    ) {
        // Any errcode other than "0" publishes null, the same as a thrown error.
        model.searchResult.value = if (result.errcode == "0") {
            // The banner row is added only on page 1 with a non-empty list, so later pages and
            // empty results never get a second banner.
            if (page == 1 && result.data.list.isNotEmpty()) {
                if (result.data.topBannerInfo?.subRelBanner != null
                    || result.data.topBannerInfo?.defaultBanner != null
                ) {
                    model.topBannerInfo.value = result.data.topBannerInfo
                    (result.data.list as MutableList<CompositeSearchResult>).add(0, CompositeSearchResult(
                        "${CompositeItemType.topBannerType()}",
                        null, null, null, null, null, null, null, null, null, null,
                        model.topBannerInfo.value
                    ))
                }
            }
            // This runs on every successful page, so keyword always matches the latest response.
            model.keyword = result.data.keyword
            result.data
        } else null
    }

    private fun onListError(model: CompositeListViewModel, e: Throwable) {
        model.searchResult.value = null
    }



    private fun loadProductList(id: String, type: Int) {
        observe(iRequest.getManuProductList(searchKeyWord, id, type))
            .H6({ onProductListLoaded(this, it) }, { onProductListError(this, it) })
    }

    private fun onProductListLoaded(
        model: CompositeListViewModel,
        result: BaseResult<List<RankListInfo>>
    ) {
        model.manuProductData.value = if (result.errcode == "0") result.data else null
    }

    private fun onProductListError(model: CompositeListViewModel, e: Throwable) {
        model.manuProductData.value = null
    }

    private fun loadRelatedSearchData(
        binding: ItemCompositeListRelatedSearhcLayoutBinding,
        relSearchList: List<RelatedSearch>,
        keywords: String
    ) {
        binding.relatedRecyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager
            .VERTICAL)
        // The adapter gets both the view model's keyword from the last loaded result and the
        // keywords argument.
        binding.relatedRecyclerView.adapter = CompositeRelatedSearchAdapter(keyword, keywords).also {
            it.setData(relSearchList)
        }
    }

    private fun bindTagLine(
        model: CompositeListViewModel,
        position: Int,
        binding: ItemTagLineBinding,
        info: ContentItemInfo
    ) {
        // The cached util is created here so that tag clicks in this row can reuse it.
        if (model.webViewShouldUtil == null) {
            model.webViewShouldUtil = WebViewShouldUtil(binding.root.context)
        }
        // Both a null list and an empty list hide the flex row.
        info.relatedPro?.let {
            if (it.isNotEmpty()) {
                binding.flex.visibility = View.VISIBLE
                bindRelatedTagLine(binding, model, info, position, it, binding.flex)
            } else {
                binding.flex.visibility = View.GONE
            }
        } ?: run {  // 空值
            binding.flex.visibility = View.GONE
        }
    }

    private fun bindRelatedTagLine(
        binding: ItemTagLineBinding,
        model: CompositeListViewModel,
        info: ContentItemInfo,
        position: Int,
        relatedProList: List<RelatedProductInfo>,
        tags: FlexTags
    ) {
        val layoutInflater = LayoutInflater.from(binding.root.context)
        val marginLeft = DensityUtil.dp2px(6f)
        val marginHeight = DensityUtil.dp2px(18f)
        tags.setAdapter(RelatedTagAdapter(layoutInflater, marginHeight, marginLeft,
            relatedProList, model, info, position))
    }

    private fun bindProductTagLine(
        model: CompositeListViewModel,
        binding: ItemEquipTagLineBinding,
        info: EquipContentNew
    ) {
        if (model.webViewShouldUtil == null) {
            model.webViewShouldUtil = WebViewShouldUtil(binding.root.context)
        }
        // Both a null list and an empty list hide the flex row, the same as in bindTagLine.
        info.productList?.let {
            if (it.isNotEmpty()) {
                binding.flex.visibility = View.VISIBLE
                bindProductRelatedInfo(binding, model, info, it, binding.flex)
            } else {
                binding.flex.visibility = View.GONE
            }
        } ?: run {  // 空值
            binding.flex.visibility = View.GONE
        }
    }

}
