/*
 * Drives a search results list that mixes brand, rank, product, product-collection, conference,
 * content, related-search and equipment rows. loadList requests a page through the
 * CompositeBinding request, using the search word and paramData from initManager, and publishes
 * the outcome in searchResult. The adapter built in initAdapter maps each row's type to a layout
 * registered in setItemLayout and hands binding to onBindView. onBindView fills each layout, wires
 * clicks that open URLs through one shared WebViewShouldUtil, and reports clicks and exposures
 * built from eventHelper, searchKeyWord and a seq derived from the row position. Rank cards split
 * products into pages of three inside a RecyclerViewBannerV2 through RankPageAdapter, and keep the
 * chosen tab and page on the row's data object so a rebind restores them.
 */
package com.obtavel.android.searchnew.ui

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.flyco.tablayout.listener.OnTabSelectListener
import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.MAppliction
import com.obtavel.android.R
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.EventHelper
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.csgstatistics.ContentStatistics
import com.obtavel.android.csgstatistics.CsgEventTracker
import com.obtavel.android.databinding.ContentItemBinding
import com.obtavel.android.databinding.ItemCateProductRankLayoutBinding
import com.obtavel.android.databinding.ItemCompositeListConferenceBinding
import com.obtavel.android.databinding.ItemCompositeListEquipLayoutBinding
import com.obtavel.android.databinding.ItemCompositeListImage0Binding
import com.obtavel.android.databinding.ItemCompositeListImage1Binding
import com.obtavel.android.databinding.ItemCompositeListImage3Binding
import com.obtavel.android.databinding.ItemCompositeListManuProductV3LayoutBinding
import com.obtavel.android.databinding.ItemCompositeListProductCateRankLayoutBinding
import com.obtavel.android.databinding.ItemCompositeListProductLayoutBinding
import com.obtavel.android.databinding.ItemCompositeListProductLayoutV2Binding
import com.obtavel.android.databinding.ItemCompositeListProductRankV2LayoutBinding
import com.obtavel.android.databinding.ItemCompositeListRelatedSearhcLayoutBinding
import com.obtavel.android.databinding.ItemCompositeListVideoBinding
import com.obtavel.android.databinding.ItemEquipTagLineBinding
import com.obtavel.android.databinding.ItemManuProductRankLayoutBinding
import com.obtavel.android.databinding.ItemParamBinding
import com.obtavel.android.databinding.ItemSubSkuBinding
import com.obtavel.android.databinding.ItemTabCateRankLayoutBinding
import com.obtavel.android.databinding.ItemTabLineBinding
import com.obtavel.android.databinding.ItemTabRankLayoutBinding
import com.obtavel.android.databinding.ItemTagLineBinding
import com.obtavel.android.equip.bean.EquipContentNew
import com.obtavel.android.personal.dialog.widget.FlexLayout
import com.obtavel.android.personal.dialog.widget.FlexTags
import com.obtavel.android.publictry.banner.BannerItem
import com.obtavel.android.publictry.banner.RecyclerViewBannerV2
import com.obtavel.android.searchnew.adapter.CompositeRelatedSearchAdapter
import com.obtavel.android.searchnew.request.CompositeSearchData
import com.obtavel.android.searchnew.request.CompositeSearchListResult
import com.obtavel.android.searchnew.request.CompositeSearchResult
import com.obtavel.android.searchnew.request.ContentItemInfo
import com.obtavel.android.searchnew.request.OnMoreProductShowEvent
import com.obtavel.android.searchnew.request.Param
import com.obtavel.android.searchnew.request.ProductItemInfo
import com.obtavel.android.searchnew.request.ProductRankItemInfo
import com.obtavel.android.searchnew.request.ProductRankResult
import com.obtavel.android.searchnew.request.ProductRankResult1
import com.obtavel.android.searchnew.request.RankItemInfo
import com.obtavel.android.searchnew.request.RelatedProductInfo
import com.obtavel.android.searchnew.request.RelatedSearch
import com.obtavel.android.searchnew.request.SkuInfo
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.PriceUtil
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.image.CacheUtil
import com.obtavel.android.widget.CenterImageSpan
import org.greenrobot.eventbus.EventBus
import tracking.BrandStatisticsTracker
import tracking.ClickStatUtil
import tracking.ContentEventTracker
import composite.CompositeBinding
import composite.CompositeItemType
import composite.OnItemClickListener2
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Row beans are CompositeSearchResult wrapped in ListDataBean, and the request object is treated
 * as CompositeBinding when loading. Fields such as webViewShouldUtil, spuIndex and lastRankIndex
 * are shared by every row this model binds, so one row's clicks or tab choices can affect how
 * later rows are bound or reported.
 */
class ContentListViewModel : BaseRefreshModel<CompositeBinding, CompositeSearchResult>() {


    /**
     * Pull-to-refresh is turned off and load-more is kept on, so after the first page the list
     * only grows through load-more requests.
     */
    override var enablePullRefresh = false
    override var enableLoadMore = true

    /**
     * Width of full-width media: screen width minus 32dp of side space. On a 1080px screen where
     * dp2px(32f) is 96, this is 984px. It is computed once when the model is created, and
     * conference banners and landscape video covers use it.
     */
    val VIDEO_WIDTH = CacheUtil.getScreenWidth(MAppliction.getInstance()) - DensityUtil.dp2px(32f)
    /**
     * Width of one of three thumbnails in a row: screen width minus 32dp and 10dp, divided by 3.
     * With 1080px, 96px and 30px this is (1080 - 96 - 30) / 3 = 318px. Image rows pair it with the
     * default 3:2 height, so 318 * 2 / 3 = 212px.
     */
    val IMG_WIDTH = (CacheUtil.getScreenWidth(MAppliction.getInstance()) - DensityUtil.dp2px(32f) - DensityUtil.dp2px(10f)) / 3
    /**
     * Page number of the most recent loadList call.
     */
    var page: Int = 1

    /**
     * Keyword echoed by the latest successful response. It drives the blue highlight in titles and
     * the more-products label. searchKeyWord is different: it is what the request sends and what
     * every report carries.
     */
    var keyword: String = ""

    /**
     * Receives each loadList outcome: the response data when errcode is "0", and null in every
     * other case.
     */
    val searchResult = MutableLiveData<CompositeSearchListResult>()

    var searchKeyWord: String = ""
    /**
     * Filter payload from initManager. Every search request wraps it in CompositeSearchData.
     */
    private var paramData: String = ""

    /**
     * Supplies the page name and source page to every report. While it is null, both are sent as
     * empty strings.
     */
    private var eventHelper: EventHelper? = null

    /**
     * Created on the first click or tag setup that needs navigation, using that view's context. It
     * is then reused by every row and tab in this model.
     */
    var webViewShouldUtil: WebViewShouldUtil? = null

    var refreshAdapter = false

    var lastManuIndex = 0

    /**
     * Page index of whichever rank card pager was set up or paged most recently. Scene and
     * category rank cards both write it.
     */
    var lastRankIndex = 0


    /**
     * Must run before loadList. It supplies the search word and paramData sent with each request,
     * and the eventHelper that every report reads its page fields from.
     */
    fun initManager(searchKeyWord: String, eventHelper: EventHelper, paramData: String) {
        this.searchKeyWord = searchKeyWord
        this.eventHelper = eventHelper
        this.paramData = paramData

    }


    /**
     * Reports a content click. The page name and source come from eventHelper, the search word
     * from searchKeyWord, and an empty string fills the slot after it. The remaining arguments
     * pass through in their own order.
     */
    fun itemContentClickStatics(
        context: Context,
        contentType: String,
        seq: String,
        contentId: String,
        location: String,
        clickType: String,
        dataFrom: String,
    ) {
        ContentEventTracker.reportClick(
            context, ContentEventTracker.createClickEvent(
                eventHelper?.pageName ?: "",
                eventHelper?.sourcePage ?: "",
                searchKeyWord, "", contentType, seq, contentId, location, clickType,
                dataFrom
            )
        )
    }


    /**
     * Reports a content exposure. The field layout is the same as itemContentClickStatics, but
     * there is no click type.
     */
    fun itemContentShowStatics(
        context: Context,
        contentType: String,
        seq: String,
        contentId: String,
        location: String,
        dataFrom: String,
    ) {
        ContentEventTracker.reportShow(
            context, ContentEventTracker.createShowEvent(
                eventHelper?.pageName ?: "",
                eventHelper?.sourcePage ?: "",
                searchKeyWord, "", contentType, seq, contentId, location,
                dataFrom
            )
        )
    }

    /**
     * Reports a product click through ClickStatUtil. Unlike the content helpers, location is
     * passed to createEvent ahead of seq and skuId, so the argument order here must not be copied
     * from the content helpers.
     */
    private fun itemProductClickStatics(
        context: Context,
        pageType: String,
        seq: String,
        skuId: String,
        location: String,
        clickType: String,
        dataFrom: String
    ) {

        ClickStatUtil.report(
            context, ClickStatUtil.createEvent(
                eventHelper?.pageName ?: "",
                eventHelper?.sourcePage ?: "",
                searchKeyWord, "",
                pageType, location, seq, skuId, clickType,
                dataFrom
            )
        )


    }


    /**
     * Runs the refresh layout call, then invalidates every row. Each visible row goes back through
     * onBindView and so sends its exposure reports again.
     */
    fun refreshAdapter() {
        listBinding?.refreshLayout?.B(10)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Colours every literal occurrence of keyword in text with the blue colour resource.
     * Pattern.quote makes regex characters in the keyword match as plain text. With text "ab ab"
     * and keyword "ab", spans cover 0..2 and 3..5. A text without the keyword comes back with no
     * spans.
     */
    fun matcherSearchText(text: String, keyword: String?): SpannableString? {
        val ss = SpannableString(text)
        //定义正则表达式
        val pattern: Pattern = Pattern.compile(Pattern.quote(keyword))
        //开始匹配正则表达式
        val matcher: Matcher = pattern.matcher(
            SpannableString(
                text
            )
        )
        // Each find resumes after the end of the previous match, so matches never overlap. With
        // text "aaa" and keyword "aa", only 0..2 is coloured.
        while (matcher.find()) {
            //获取正则表达式中的位置
            val start: Int = matcher.start()
            val end: Int = matcher.end()
            //更改文本显示颜色
            ss.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        MAppliction.getInstance(),
                        R.color.color_4BA7FF
                    )
                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ss
    }

    /**
     * Maps each row type to its layout. unbound gets no layout here. Content rows are registered
     * under contentImage0, contentImage1, contentImage3, contentVideo and contentLive rather than
     * under content itself.
     */
    override fun setItemLayout() {
        adapter?.addType(CompositeItemType.manuProduct(), R.layout.item_composite_list_manu_product_v3_layout)
        adapter?.addType(CompositeItemType.productRank(), R.layout.item_composite_list_product_rank_v2_layout)
        adapter?.addType(CompositeItemType.product(), R.layout.item_composite_list_product_layout)
        adapter?.addType(CompositeItemType.productCollection(), R.layout.item_composite_list_product_layout_v2)
        adapter?.addType(CompositeItemType.conference(), R.layout.item_composite_list_conference)
        adapter?.addType(CompositeItemType.cateRank(), R.layout.item_composite_list_product_cate_rank_layout)
        adapter?.addType(
            CompositeItemType.relatedSearch(),
            R.layout.item_composite_list_related_searhc_layout
        )
        adapter?.addType(CompositeItemType.contentImage0(), R.layout.item_composite_list_image0)
        adapter?.addType(CompositeItemType.contentImage1(), R.layout.item_composite_list_image1)
        adapter?.addType(CompositeItemType.contentImage3(), R.layout.item_composite_list_image3)
        adapter?.addType(CompositeItemType.contentVideo(), R.layout.item_composite_list_video)
        adapter?.addType(CompositeItemType.contentLive(), R.layout.item_composite_list_live)
        adapter?.addType(CompositeItemType.equip(), R.layout.item_composite_list_equip_layout)
    }


    /**
     * Builds the list adapter over the model's dataList with an item click that does nothing.
     * Binding is delegated to onBindView, and the attach and detach overrides only log.
     */
    override fun initAdapter() {
        adapter = object :
            MultiTypeAdapter<ListDataBean<CompositeSearchResult>>(dataList, { _, _ -> }) {
            override fun bindData(
                holder: BindingViewHolder,
                i: Int,
                listData: ListDataBean<CompositeSearchResult>,
            ) {


                onBindView(holder, listData, i)


            }

            // Passes every known row type through unchanged. A content row instead gets the
            // decimal digits of its type followed by its contentShowStyle (default "0"), parsed as
            // one number, so each style becomes its own view type. For example, type 7 and style
            // "3" would give 73. The style must be digits for toInt to succeed. Any unknown type
            // becomes 89.
            override fun getType(
                position: Int,
                listData: ListDataBean<CompositeSearchResult>,
            ): Int {
                return if (listData.type == CompositeItemType.manuProduct()) {
                    CompositeItemType.manuProduct()
                } else if (listData.type == CompositeItemType.productRank()) {
                    CompositeItemType.productRank()
                } else if (listData.type == CompositeItemType.product()) {
                    CompositeItemType.product()
                } else if (listData.type == CompositeItemType.productCollection()) {
                    CompositeItemType.productCollection()
                } else if (listData.type == CompositeItemType.unbound()) {
                    CompositeItemType.unbound()
                } else if (listData.type == CompositeItemType.conference()) {
                    CompositeItemType.conference()
                } else if (listData.type == CompositeItemType.cateRank()) {
                    CompositeItemType.cateRank()
                } else if (listData.type == CompositeItemType.relatedSearch()) {
                    CompositeItemType.relatedSearch()
                } else if (listData.type == CompositeItemType.equip()) {
                    CompositeItemType.equip()
                } else if (listData.type == CompositeItemType.content()) {
                    "${listData.type}${listData.bean?.contentItemInfo?.contentShowStyle ?: "0"}".toInt()
                } else 89
            }

            override fun onViewAttachedToWindow(holder: BindingViewHolder) {
                super.onViewAttachedToWindow(holder)

                showLog(
                    "onViewAttachedToWindow " + holder.layoutPosition + " " + holder.getBinding()?.javaClass?.name
                )
            }

            override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
                super.onViewDetachedFromWindow(holder)

                val pos = holder.layoutPosition - 1


                showLog(
                    "onViewDetachedFromWindow " + pos
                )
            }

            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

                showLog("onAttachedToRecyclerView")
                super.onAttachedToRecyclerView(recyclerView)
            }

            override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
                showLog("onDetachedFromRecyclerView")
                super.onDetachedFromRecyclerView(recyclerView)
            }

        }
    }

    /**
     * Requests one page for searchKeyWord with paramData, passing 1 as the third argument. The
     * first callback publishes it.data, and records its keyword, only when errcode is "0";
     * otherwise it publishes null. The second callback always publishes null.
     */
    override fun loadList(page: Int) {
        this.page = page
        observe(
            (iRequest as CompositeBinding).search(
                searchKeyWord, page, 1, CompositeSearchData(paramData)

            )
        ).H6({
            // keyword is assigned before searchResult receives the value, so an observer that
            // reacts to the new result already reads the new highlight keyword.
            searchResult.value = if (it.errcode == "0") {
                keyword = it.data.keyword
                it.data
            } else null

        }, {
            searchResult.value = null
        })
    }


    /**
     * Fills flexTagLayout with one tag per related product. The first tag gets a 6dp end margin
     * and the rest get 18dp. A tag click opens the product's URL and reports a content click with
     * the tag's title as click type and seq pos + 1 followed by "01", so row 2 gives "301".
     */
    private fun setRelatedInfo(
        itemBinding: ItemTagLineBinding,
        viewModel: ContentListViewModel,
        async: ContentItemInfo,
        pos: Int,
        relatedProInfo: List<RelatedProductInfo>,
        flexTagLayout: FlexTags,
    ) {

        val inflater = LayoutInflater.from(itemBinding.getRoot().getContext())
        val guideMarginPx = DensityUtil.dp2px(6f)
        val itemMarginPx = DensityUtil.dp2px(18f)

        val cateOrProAdapter: FlexTags.TagAdapter2 = object : FlexTags.TagAdapter2(relatedProInfo) {
            override fun getView(parent: FlexLayout?, position: Int, pro: RelatedProductInfo): View {
                val item = ItemTabLineBinding.inflate(inflater, parent, false)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                if (position == 0) {
                    params.marginEnd = guideMarginPx
                } else {
                    params.marginEnd = itemMarginPx
                }
                item.setData(pro)

                item.getRoot().setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The navigator is shared by the whole model, so this click reuses
                        // whichever instance exists and only creates one when none does.
                        if (viewModel.webViewShouldUtil == null) {
                            viewModel.webViewShouldUtil =
                                WebViewShouldUtil(itemBinding.root.context)
                        }
                        viewModel.webViewShouldUtil?.navigate(pro.navigateUrl)

                        itemContentClickStatics(
                            itemBinding.root.context,
                            "普通列表",
                            "${pos + 1}01",
                            "${pro.id}",
                            "标签区域",
                            pro.title,
                            "${async.dataSourceInfo?.alg}"
                        )

                    }
                })
                item.setStyle(null)
                item.getRoot().setLayoutParams(params)

                return item.getRoot()
            }
        }

        flexTagLayout.setAdapter(cateOrProAdapter)

    }


    /**
     * Shows the related searches in a two-column vertical staggered grid. A new layout manager and
     * a new adapter are installed on every bind, replacing whatever the recycled view held.
     */
    private fun loadRelatedSearchData(
        binding: ItemCompositeListRelatedSearhcLayoutBinding,
        result: List<RelatedSearch>,
    ) {

        binding.rvRelatedSearch.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        binding.rvRelatedSearch.adapter = CompositeRelatedSearchAdapter().apply {
            setData(result)
        }

    }


    /**
     * Makes sure the shared navigator exists. It then shows the tag strip with the related
     * products, or hides it when there are none, so a recycled row never keeps tags from an
     * earlier item.
     */
    private fun initTagLine(
        viewModel: ContentListViewModel,
        pos: Int,
        itemBinding: ItemTagLineBinding,
        async: ContentItemInfo,
    ) {
        if (viewModel.webViewShouldUtil == null) {
            viewModel.webViewShouldUtil = WebViewShouldUtil(itemBinding.root.context)
        }
        if (!async.relatedPro.isNullOrEmpty()) {
            itemBinding.flex.visibility = View.VISIBLE

            val relatedProInfo: List<RelatedProductInfo> = async.relatedPro
            val flexTagLayout: FlexTags = itemBinding.flex
            setRelatedInfo(itemBinding, viewModel, async, pos, relatedProInfo, flexTagLayout)
        } else {
            itemBinding.flex.visibility = View.GONE
        }
    }

    /**
     * Loads url into view at exactly reqW by reqH pixels with a centre crop. Glide caches the
     * source data on disk and shows the grey shape drawable on error. A null url also ends on that
     * error drawable, because no fallback is set.
     */
    private fun setImageUrl(view: ImageView, url: String?, reqW: Int, reqH: Int) {
        Glide.with(view.context)
            .load(url)
            .override(reqW, reqH)
            .error(R.drawable.shape_grey_bg)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(view)
    }

    /**
     * Computes the same height table as setImageScale below and applies it to the view in the same
     * way.
     */
    private fun setImageScale2(view: ImageView, url: String?, ratio: String, width: Int) {
        var height = width * 2 / 3
        when (ratio) {
            "1:1" -> height = width
            "4:3" -> height = width * 3 / 4
            "3:4" -> height = width * 4 / 3
            "3:1" -> height = width * 1 / 3
            "16:9" -> height = width * 9 / 16
        }

        val layoutParams = view.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        view.layoutParams = layoutParams
        setImageUrl(view, url, layoutParams.width, layoutParams.height)
    }


    /**
     * Sizes view to width and a height taken from ratio, then loads url at that size. Any ratio
     * outside the table, "3:2" included, keeps the width * 2 / 3 default, so 318 wide gives 212
     * high. "3:1" at 984 gives 328. "16:9" at 984 gives 553 after integer division.
     */
    private fun setImageScale(view: ImageView, url: String?, ratio: String, width: Int) {
        var height = width * 2 / 3
        when (ratio) {
            "1:1" -> height = width
            "4:3" -> height = width * 3 / 4
            "3:4" -> height = width * 4 / 3
            "3:1" -> height = width * 1 / 3
            "16:9" -> height = width * 9 / 16
        }

        // The view's own layout params object is changed and then set back, which makes the view
        // request a new layout.
        val layoutParams = view.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        view.layoutParams = layoutParams
        setImageUrl(view, url, layoutParams.width, layoutParams.height)
    }


    /**
     * Sizes both the cover image and its container to width by width / ratio, with the height
     * truncated. Width 984 and ratio 1.78 give 552.8, so 552. Any exception, for example from a
     * view without layout params, is swallowed. In that case the remaining sizing and the image
     * load are skipped.
     */
    private fun setVideoImageScale(
        view: ImageView,
        url: String,
        ratio: Float,
        width: Int,
        contentView: RelativeLayout,
    ) {
        val height = width / ratio
        try {
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            val layoutParams1: ViewGroup.LayoutParams = contentView.layoutParams
            layoutParams.width = width
            layoutParams.height = height.toInt()
            view.setLayoutParams(layoutParams)
            layoutParams1.width = width
            layoutParams1.height = height.toInt()
            contentView.setLayoutParams(layoutParams1)
            setImageUrl(view, url, layoutParams.width, layoutParams.height)
        } catch (e: Exception) {
        }
    }


    /**
     * Sets up a scene rank card. The pager must be the third child of rankContainer, or the method
     * returns at once. With no ranks, the pager is collapsed to height 0. Otherwise the selected
     * tab's rank is paged, the tab strip is built, and the pager is made three product rows tall.
     */
    private fun setProductCateRankCard(
        gs: ItemCompositeListProductCateRankLayoutBinding,
        pos: Int,
        async: ProductRankItemInfo,
        title: String,
    ) {


        val viewPager2: RecyclerViewBannerV2? = if (gs.rankContainer.getChildAt(2) is RecyclerViewBannerV2) {
            gs.rankContainer.getChildAt(2) as RecyclerViewBannerV2
        } else {
            null
        }

        if (viewPager2 == null) return

        // A pager without a positive id gets pos + 1, so row 0 gives id 1. An id that is already
        // positive is kept, even one assigned while the view was bound to another row.
        if (viewPager2.id <= 0) {
            viewPager2.id = pos + 1
        }
        val productRankList = async.rankList

        // Collapsing is posted, and only happens while the pager has no measured height. A pager
        // that was already measured keeps its height.
        if (productRankList.isNullOrEmpty()) {
            if (viewPager2.measuredHeight == 0) {
                viewPager2.post {
                    // By the time the posted block runs, the row root may have no layout params.
                    // In that case nothing is changed.
                    if (gs.root.layoutParams == null) return@post
                    val v =
                        LayoutInflater.from(gs.root.context)
                            .inflate(R.layout.item_cate_list_product_layout, null)
                    // measure(0, 0) passes unspecified measure specs, so the inflated row reports
                    // its natural size. Only the non-empty branch below actually uses that size.
                    v.measure(0, 0)
                    val mLayoutParams = viewPager2.layoutParams as LinearLayout.LayoutParams?
                    if (mLayoutParams != null) {
                        mLayoutParams.height = 0
                        viewPager2.layoutParams = mLayoutParams
                    }
                }
            }
            return
        }



        showLog("场景卡 排行榜 初始化开始 ${async.selectTabIndex}")
        // productRankList[selectTabIndex] requires selectTabIndex to be a valid index into
        // rankList, so the stored tab index must stay within the rank count.
        initCateRankViewPage(
            gs,
            this,
            viewPager2,
            async,
            title,
            productRankList[async.selectTabIndex]
        )
        // Tab titles are the rank names, one tab per rank, in rankList order, so tab k always
        // refers to productRankList[k].
        initCateTabList(
            this,
            gs,
            async,
            productRankList,
            viewPager2,
            title,
            gs.root.context,
            productRankList.map { it.name })

        // Makes the pager three times the natural height of one product row, matching the three
        // products per page; a 100px row gives 300px. This only happens while the pager height is
        // still 0.
        if (viewPager2.measuredHeight == 0) {
            viewPager2.post {
                if (gs.root.layoutParams == null) return@post
                val v =
                    LayoutInflater.from(gs.root.context)
                        .inflate(R.layout.item_cate_list_product_layout, null)
                v.measure(0, 0)
                val mLayoutParams = viewPager2.layoutParams as LinearLayout.LayoutParams?
                if (mLayoutParams != null) {
                    mLayoutParams.height = v.measuredHeight * 3
                    viewPager2.layoutParams = mLayoutParams
                }
            }
        }


    }

    /**
     * Splits one rank's products into banner pages of at most three and hands them to the pager.
     * It sets the title and more-link from the rank name, reports exposure, and restores the page
     * kept in async.selectRankIndex. It runs on the first bind, and again from cateTabClick
     * whenever the tab changes.
     */
    private fun initCateRankViewPage(
        gs: ItemCompositeListProductCateRankLayoutBinding,
        viewModel: ContentListViewModel,
        viewPager2: RecyclerViewBannerV2,
        async: ProductRankItemInfo,
        title: String,
        rankItemInfo: ProductRankResult1,
    ) {

        val bannerItems: ArrayList<RankPageData> = ArrayList()

        val listInfo = rankItemInfo.list ?: mutableListOf()

        // Pages are built for any non-empty rank. An empty rank gets one empty page.
        if (listInfo.isNotEmpty()) {
            // The page count is size / 3 rounded up. Seven products give 2 full pages plus 1 for
            // the remainder, so 3 pages covering 0..3, 3..6 and 6..7.
            var pages: Int = listInfo.size / 3
            if (listInfo.size % 3 > 0) {
                pages += 1
            }


            for (i in 0..pages - 1) {
                // Only the last page may be short. Each page carries the rank's id, name, fixed
                // flags, sub id and URL, so any page can answer getRankPage() on its own.
                var subData = listInfo.subList(
                    i * 3,
                    if (i < pages - 1) (i + 1) * 3 else listInfo.size
                )

                bannerItems.add(
                    RankPageData(
                        ProductRankResult1(
                            rankItemInfo.rankId,
                            rankItemInfo.name,
                            rankItemInfo.rankFixed,
                            rankItemInfo.rankFixedStatus,
                            rankItemInfo.subId,
                            rankItemInfo.navigateUrl,
                            subData
                        )
                    )
                )
            }
            // The dot indicator is shown only when there are two or more pages.
            if (bannerItems.size > 1) {
                gs.indicator.setCount(bannerItems.size)
                gs.indicator.visibility = View.VISIBLE
            } else {
                gs.indicator.visibility = View.GONE
            }
        } else {
            // An empty rank still yields one page, so bannerItems[0] below always exists.
            bannerItems.add(RankPageData(rankItemInfo))
            gs.indicator.visibility = View.GONE
        }

        // Passes the selected tab index as the adapter's index. It becomes the leading digits of
        // every click seq the pages report.
        setProductRankList(
            viewPager2,
            async.selectTabIndex,
            bannerItems,
            CompositeItemType.cateRank()
        )

        // Every page carries the same name, so page 0 stands for the whole rank. This title
        // replaces the one onBindView set from the card name alone, and now highlights the keyword
        // in the card title plus the rank name.
        gs.tvMore.text = "查看“" + bannerItems[0].getRankPage().name + "”信息"
        gs.tvTitle.text = matcherSearchText(
            title + bannerItems[0].getRankPage().name,
            keyword
        )

        // The more-link opens the rank URL stored on the page-0 copy, which is the same for every
        // page of the rank.
        gs.tvMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (viewModel.webViewShouldUtil == null) {
                    viewModel.webViewShouldUtil = WebViewShouldUtil(v.context)
                }

                val rankPage = bannerItems[0].getRankPage() as ProductRankResult1?
                if (rankPage != null) {
                    viewModel.webViewShouldUtil?.navigate(rankPage.navigateUrl)
                }
            }
        })

        // Reports exposure for the products on the current page only while this card is on its
        // first page. The seq is tab + 1, then "0", then the item number on the page. Tab index 1,
        // second item gives "202".
        if (async.selectRankIndex == 0) {

            var pageList = bannerItems[async.selectRankIndex].getRankPage().list
            pageList?.forEachIndexed { index, it ->


                BrandStatisticsTracker.report(
                    gs.rankContainer.context, BrandStatisticsTracker.createEvent(
                        eventHelper?.pageName ?: "",
                        eventHelper?.sourcePage ?: "",
                        searchKeyWord, "&subName=${bannerItems[0].getRankPage().name}", "产品综述页",
                        "${async.selectTabIndex + 1}0${index + 1}"
                        , "${it.skuId}", "场景卡", it.dataSourceInfo?.alg
                    )
                )


            }
        }


        // Restoring selectRankIndex keeps the page the user last saw when the row is rebound. A
        // tab change resets it to 0 before this runs.
        viewPager2.setCurrentPage(async.selectRankIndex)
        lastRankIndex = async.selectRankIndex
        // Each page change stores the index in async so that rebinds restore it, moves the
        // indicator, and reports exposure for that page's products. The seq is tab + 1, then "0",
        // then the product's rank across pages. Tab 0, page 2, second item gives 2 * 3 + 1 + 1 =
        // 8, so "108".
        viewPager2.setListener(object : RecyclerViewBannerV2.BannerPageChangeListener {
            override fun pageSelectAt(index: Int) {
                async.selectRankIndex = index
                gs.indicator.setCurrentIndex(index)
                lastRankIndex = index

                var pageList = bannerItems[index].getRankPage().list

                pageList?.forEachIndexed { ind, it ->



                    BrandStatisticsTracker.report(
                        gs.rankContainer.context, BrandStatisticsTracker.createEvent(
                            eventHelper?.pageName ?: "",
                            eventHelper?.sourcePage ?: "",
                            searchKeyWord, "&subName=${bannerItems[0].getRankPage().name}", "产品综述页",
                            "${async.selectTabIndex + 1}0${index * 3 + ind + 1}"
                            , "${it.skuId}", "场景卡", it.dataSourceInfo?.alg
                        )
                    )


                }
            }
        })
    }

    /**
     * Rebuilds the tab strip from scratch. Old tabs are removed and one tab per name is inflated,
     * marked selected when its index equals selectTabIndex, and padded 10dp by 4dp. The first tab
     * gets a 15dp start margin, the others 5dp, and every tab a 5dp end margin. A null or empty
     * name list leaves the strip empty.
     */
    private fun initCateTabList(
        viewModel: ContentListViewModel,
        gs: ItemCompositeListProductCateRankLayoutBinding?,
        async: ProductRankItemInfo,
        productRankList: List<ProductRankResult1>,
        viewPager2: RecyclerViewBannerV2,
        title: String,
        context: Context,
        rankTabList: List<String?>?,
    ) {
        viewModel.showLog("排行榜 2 标签数据显示初始化")
        if (gs != null) {
            if (gs.llTabs.childCount > 0) {
                gs.llTabs.removeAllViews()
            }
            if (!rankTabList.isNullOrEmpty()) {
                val vPaddingPx = DensityUtil.dp2px(4f)
                val hPaddingPx = DensityUtil.dp2px(10f)
                for ((i, obj) in rankTabList.withIndex()) {
                    val item: ItemTabCateRankLayoutBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.item_tab_cate_rank_layout,
                            null,
                            false
                        )
                    item.setIsSelected(async.selectTabIndex == i)
                    item.setTitle(obj)
                    // The same card binding is passed as both gs and binding, so the click handler
                    // redraws the very card that holds the tab.
                    item.getRoot().setOnClickListener { view ->
                        cateTabClick(
                            gs,
                            async,
                            productRankList,
                            context,
                            rankTabList,
                            gs,
                            viewModel,
                            viewPager2,
                            title,
                            view
                        )
                    }
                    item.getRoot().setPadding(hPaddingPx, vPaddingPx, hPaddingPx, vPaddingPx)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )

                    params.marginStart = if (i == 0) DensityUtil.dp2px(15f) else DensityUtil.dp2px(5f)
                    params.marginEnd = DensityUtil.dp2px(5f)
                    gs.llTabs.addView(item.getRoot(), params)
                }
            }
        }
    }

    /**
     * Finds the clicked tab's child index in llTabs. When it differs from the stored tab, the
     * index is saved, the page resets to 0, and both pager and tab strip are rebuilt so the
     * selection marks follow. Clicking the tab already selected changes nothing.
     */
    private fun cateTabClick(
        gs: ItemCompositeListProductCateRankLayoutBinding,
        async: ProductRankItemInfo,
        productRankList: List<ProductRankResult1>,
        context: Context,
        rankTabList: List<String?>?,
        binding: ItemCompositeListProductCateRankLayoutBinding,
        viewModel: ContentListViewModel,
        viewPager: RecyclerViewBannerV2,
        title: String,
        view: View,
    ) {
        val mTagsSize: Int = gs.llTabs.childCount
        if (mTagsSize > 0) {
            var idx = -1
            for (k in 0 until mTagsSize) {
                if (gs.llTabs.getChildAt(k) === view) {
                    view.setSelected(true)
                    idx = k
                } else {
                    view.setSelected(false)
                }
            }
            if (idx != async.selectTabIndex) {
                async.selectTabIndex = idx
                async.selectRankIndex = 0
                initCateRankViewPage(
                    binding,
                    viewModel,
                    viewPager,
                    async,
                    title,
                    productRankList[async.selectTabIndex]
                )
                initCateTabList(
                    viewModel,
                    binding,
                    async,
                    productRankList,
                    viewPager,
                    title,
                    context,
                    rankTabList
                )
            }
        }
    }

    /**
     * Category rank counterpart of setProductCateRankCard. It uses the same pager lookup, id rule,
     * collapse for empty rank lists and three-row sizing, but measures
     * item_manu_list_product_layout, builds ProductRankResult pages and takes no title.
     */
    private fun setProductRankCard5(
        gs: ItemCompositeListProductRankV2LayoutBinding,
        pos: Int,
        async: RankItemInfo,
    ) {
        val viewPager2: RecyclerViewBannerV2? = if (gs.rankContainer.getChildAt(2) is RecyclerViewBannerV2) {
            gs.rankContainer.getChildAt(2) as RecyclerViewBannerV2
        } else {
            null
        }

        if (viewPager2 == null) return

        if (viewPager2.id <= 0) {
            viewPager2.id = pos + 1
        }

        val productRankList = async.rankList

        if (productRankList.isNullOrEmpty()) {
            if (viewPager2.measuredHeight == 0) {


                viewPager2.post {
                    if (gs.root.layoutParams == null) return@post

                    val v =
                        LayoutInflater.from(gs.root.context)
                            .inflate(R.layout.item_manu_list_product_layout, null)
                    v.measure(0, 0)
                    val mLayoutParams = viewPager2.layoutParams as LinearLayout.LayoutParams?
                    if (mLayoutParams != null) {
                        mLayoutParams.height = 0
                        viewPager2.layoutParams = mLayoutParams
                    }
                }
            }
            return
        }


        showLog("品牌 排行榜 初始化开始 ${async.selectTabIndex}")

        initRankViewPage(
            gs,
            this,
            viewPager2,
            async,
            productRankList[async.selectTabIndex]
        )
        initRankTabList(
            this,
            gs,
            async,
            productRankList,
            viewPager2,
            gs.root.context,
            productRankList.map { it.name })

        if (viewPager2.measuredHeight == 0) {
            viewPager2.post {
                if (gs.root.layoutParams == null) return@post
                val v =
                    LayoutInflater.from(gs.root.context)
                        .inflate(R.layout.item_manu_list_product_layout, null)
                v.measure(0, 0)
                val mLayoutParams = viewPager2.layoutParams as LinearLayout.LayoutParams?
                if (mLayoutParams != null) {
                    mLayoutParams.height = v.measuredHeight * 3
                    viewPager2.layoutParams = mLayoutParams
                }
            }
        }
    }

    /**
     * Category rank counterpart of initCateRankViewPage. Its pages carry only the rank name and
     * the product slice, and there is no title or more-link to set.
     */
    private fun initRankViewPage(
        gs: ItemCompositeListProductRankV2LayoutBinding,
        viewModel: ContentListViewModel,
        viewPager2: RecyclerViewBannerV2,
        async: RankItemInfo,
        rankItem: ProductRankResult,
    ) {

        var bannerItems = ArrayList<RankPageData>()

        val listInfo = rankItem.list ?: mutableListOf()

        // Any non-empty rank is split; an empty rank gets one empty page. 8 products give 8 / 3 =
        // 2 plus 1, so 3 pages of 3, 3 and 2.
        if (listInfo.isNotEmpty()) {
            var pages: Int = listInfo.size / 3
            if (listInfo.size % 3 > 0) {
                pages += 1
            }

            for (i in 0..pages - 1) {
                var subData = listInfo.subList(
                    i * 3,
                    if (i < pages - 1) (i + 1) * 3 else listInfo.size
                )

                bannerItems.add(
                    RankPageData(
                        ProductRankResult(
                            rankItem.name,
                            subData
                        )
                    )
                )
            }
            // The indicator is shown only with two or more pages. Eight products, for example,
            // give a three-dot indicator.
            if (bannerItems.size > 1) {
                gs.indicator.setCount(bannerItems.size)
                gs.indicator.visibility = View.VISIBLE
            } else {
                gs.indicator.visibility = View.GONE
            }
        } else {
            // An empty rank still produces one page, so the lookup of page 0 below has something
            // to read.
            bannerItems.add(RankPageData(rankItem))
            gs.indicator.visibility = View.GONE
        }

        // Tells the adapter this is a category rank. That selects item_manu_product_rank_layout
        // and the category labels in its click reports.
        setProductRankList(
            viewPager2,
            async.selectTabIndex,
            bannerItems,
            CompositeItemType.productRank()
        )

        // Initial exposure uses the same seq layout as the scene card but with the category card
        // location. It is only sent while this card is on its first page.
        if (async.selectRankIndex == 0) {

            var pageList = bannerItems[async.selectRankIndex].getRankPage().list
            pageList?.forEachIndexed { index, it ->


                BrandStatisticsTracker.report(
                    gs.rankContainer.context, BrandStatisticsTracker.createEvent(
                        eventHelper?.pageName ?: "",
                        eventHelper?.sourcePage ?: "",
                        searchKeyWord, "&subName=${bannerItems[0].getRankPage().name}", "产品综述页",
                        "${async.selectTabIndex + 1}0${index + 1}"
                        , "${it.skuId}", "品类卡", it.dataSourceInfo?.alg
                    )
                )


            }
        }

        // Restores the remembered page on rebind. rankTabClick resets it to 0 before it rebuilds
        // the pager.
        viewPager2.setCurrentPage(async.selectRankIndex)

        lastRankIndex = async.selectRankIndex

        // Page changes store the index, move the indicator and report that page's products. Tab
        // index 1, page 1, third item gives 1 * 3 + 2 + 1 = 6, so seq "206".
        viewPager2.setListener(object : RecyclerViewBannerV2.BannerPageChangeListener {
            override fun pageSelectAt(index: Int) {
                async.selectRankIndex = index
                gs.indicator.setCurrentIndex(index)
                lastRankIndex = index

                var pageList = bannerItems[index].getRankPage().list

                pageList?.forEachIndexed { ind, it ->



                    BrandStatisticsTracker.report(
                        gs.rankContainer.context, BrandStatisticsTracker.createEvent(
                            eventHelper?.pageName ?: "",
                            eventHelper?.sourcePage ?: "",
                            searchKeyWord, "&subName=${bannerItems[0].getRankPage().name}", "产品综述页",
                            "${async.selectTabIndex + 1}0${index * 3 + ind + 1}"
                            , "${it.skuId}", "品类卡", it.dataSourceInfo?.alg
                        )
                    )


                }
            }
        })
    }

    /**
     * Same rebuild as initCateTabList, but with item_tab_rank_layout tabs and 16dp of horizontal
     * padding. Tab clicks go to rankTabClick.
     */
    private fun initRankTabList(
        viewModel: ContentListViewModel,
        gs: ItemCompositeListProductRankV2LayoutBinding?,
        async: RankItemInfo,
        productRankList: List<ProductRankResult>,
        viewPager2: RecyclerViewBannerV2,
        context: Context,
        rankTabList: List<String?>?,
    ) {
        viewModel.showLog("排行榜 2 标签数据显示初始化")
        if (gs != null) {
            if (gs.llTabs.childCount > 0) {
                gs.llTabs.removeAllViews()
            }
            if (!rankTabList.isNullOrEmpty()) {
                val vPaddingPx = DensityUtil.dp2px(4f)
                val hPaddingPx = DensityUtil.dp2px(16f)
                for ((i, obj) in rankTabList.withIndex()) {
                    val item: ItemTabRankLayoutBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.item_tab_rank_layout,
                            null,
                            false
                        )
                    item.setIsSelected(async.selectTabIndex == i)
                    item.setTitle(obj)
                    item.getRoot().setOnClickListener { view ->
                        rankTabClick(
                            gs,
                            async,
                            productRankList,
                            context,
                            rankTabList,
                            gs,
                            viewModel,
                            viewPager2,
                            view
                        )
                    }
                    item.getRoot().setPadding(hPaddingPx, vPaddingPx, hPaddingPx, vPaddingPx)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )

                    params.marginStart = if (i == 0) DensityUtil.dp2px(15f) else DensityUtil.dp2px(5f)
                    params.marginEnd = DensityUtil.dp2px(5f)
                    gs.llTabs.addView(item.getRoot(), params)
                }
            }
        }
    }

    /**
     * Same selection logic as cateTabClick, for the category rank card. Only a different tab saves
     * the index, resets the page to 0, and rebuilds pager and tabs.
     */
    private fun rankTabClick(
        gs: ItemCompositeListProductRankV2LayoutBinding,
        async: RankItemInfo,
        productRankList: List<ProductRankResult>,
        context: Context,
        rankTabList: List<String?>?,
        binding: ItemCompositeListProductRankV2LayoutBinding,
        viewModel: ContentListViewModel,
        viewPager: RecyclerViewBannerV2,
        view: View,
    ) {
        val mTagsSize: Int = gs.llTabs.childCount
        if (mTagsSize > 0) {
            var idx = -1
            for (k in 0 until mTagsSize) {
                if (gs.llTabs.getChildAt(k) === view) {
                    view.setSelected(true)
                    idx = k
                } else {
                    view.setSelected(false)
                }
            }
            if (idx != async.selectTabIndex) {
                async.selectTabIndex = idx
                async.selectRankIndex = 0
                initRankViewPage(
                    binding,
                    viewModel,
                    viewPager,
                    async,
                    productRankList[async.selectTabIndex]
                )
                initRankTabList(
                    viewModel,
                    binding,
                    async,
                    productRankList,
                    viewPager,
                    context,
                    rankTabList
                )
            }
        }
    }

    /**
     * Installs an adapter factory on the pager and then the pages, with an empty callback. The
     * factory keeps only RankPageData items and passes this model's eventHelper and search word,
     * plus pos as the tab index. It picks the cate row layout for cateRank cards and the manu row
     * layout for any other type.
     */
    private fun setProductRankList(
        viewPager2: RecyclerViewBannerV2,
        pos: Int,
        bannerItems: List<RankPageData>,
        type: Int,
    ) {

        viewPager2.setAdapterFactory { context, data, _ ->
            val list: ArrayList<RankPageData> = arrayListOf()
            data.forEach {
                if (it is RankPageData) {
                    list.add(it)
                }
            }

            val d = RankPageAdapter(
                context,
                list,
                type,
                eventHelper,
                searchKeyWord,
                pos
            ) { _: RankPageData, _: Int ->
            }
            if (type == CompositeItemType.cateRank()) {
                d.setDefaultLayout(R.layout.item_cate_product_rank_layout)
            } else {
                d.setDefaultLayout(R.layout.item_manu_product_rank_layout)
            }
            d
        }

        viewPager2.setBannerData(bannerItems) {

        }
    }

    /**
     * Fills the equipment tag strip with one tag per product. The first tag gets a 6dp end margin
     * and the rest 18dp. Tag clicks only navigate to the product URL; they report nothing.
     */
    private fun setEquipRelatedInfo(
        itemBinding: ItemEquipTagLineBinding,
        viewModel: ContentListViewModel,
        async: EquipContentNew,
        relatedProInfo: List<EquipContentNew.ProductListBean>,
        flexTagLayout: FlexTags,
    ) {

        val inflater = LayoutInflater.from(itemBinding.getRoot().getContext())
        val guideMarginPx = DensityUtil.dp2px(6f)
        val itemMarginPx = DensityUtil.dp2px(18f)

        val cateOrProAdapter: FlexTags.TagAdapter2 = object : FlexTags.TagAdapter2(relatedProInfo) {
            override fun getView(parent: FlexLayout?, position: Int, pro: EquipContentNew.ProductListBean): View {
                val item = ItemTabLineBinding.inflate(inflater, parent, false)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                if (position == 0) {
                    params.marginEnd = guideMarginPx
                } else {
                    params.marginEnd = itemMarginPx
                }
                item.setProduct(pro)

                item.getRoot().setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (viewModel.webViewShouldUtil == null) {
                            viewModel.webViewShouldUtil =
                                WebViewShouldUtil(itemBinding.root.context)
                        }
                        viewModel.webViewShouldUtil?.navigate(pro.navigateUrl)

                    }
                })
                item.getRoot().setLayoutParams(params)

                return item.getRoot()
            }
        }

        flexTagLayout.setAdapter(cateOrProAdapter)

    }


    /**
     * Equipment counterpart of initTagLine. It shows the strip when productList has entries and
     * hides it otherwise, so recycled rows lose stale tags.
     */
    private fun initEquipTagLine(
        viewModel: ContentListViewModel,
        itemBinding: ItemEquipTagLineBinding,
        async: EquipContentNew,
    ) {
        if (viewModel.webViewShouldUtil == null) {
            viewModel.webViewShouldUtil = WebViewShouldUtil(itemBinding.root.context)
        }
        if (!async.productList.isNullOrEmpty()) {
            itemBinding.flex.visibility = View.VISIBLE

            val relatedProInfo: List<EquipContentNew.ProductListBean> = async.productList
            val flexTagLayout: FlexTags = itemBinding.flex
            setEquipRelatedInfo(itemBinding, viewModel, async,  relatedProInfo, flexTagLayout)
        } else {
            itemBinding.flex.visibility = View.GONE
        }
    }

    /**
     * Uses the highlighted text when it is not blank; otherwise normalInfo, or an empty builder
     * when that is null too. Highlighted text containing "<span" is parsed as HTML so its markup
     * becomes styling. With isBiji 1, "Foo" becomes " Foo", and setTextBijiTag then puts the icon
     * in front, so the icon is followed by one space. A blank highlight returns normalInfo without
     * the icon.
     */
    private fun setTagTextView(text: String?, normalInfo: String?, isBiji: Int): SpannableStringBuilder {

        var contentTxt: CharSequence?
        if (text.isNullOrBlank()) {
            return SpannableStringBuilder(normalInfo ?: "");
        } else {
            contentTxt = text
            if (isBiji == 1) {
                contentTxt = " $text"
            }
            if (contentTxt.contains("<span")) {
                contentTxt =
                    HtmlCompat.fromHtml(contentTxt.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }


            return if (isBiji == 1) setTextBijiTag(contentTxt) else SpannableStringBuilder(
                contentTxt
            )
        }


    }

    /**
     * Prepends one space and covers it with a CenterImageSpan of the note icon, so the icon takes
     * the place of the character at index 0. The drawable keeps its intrinsic size, and
     * ALIGN_BOTTOM and 6dp are handed to CenterImageSpan. A null text yields the icon alone.
     */
    private fun setTextBijiTag(text: CharSequence?): SpannableStringBuilder {

        var ss = SpannableStringBuilder(" ").append(text ?: "")
        var drawable =
            MAppliction.getInstance().resources.getDrawable(R.drawable.icon_composite_biji)
        drawable.setBounds(
            0, 0, drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        ss.setSpan(
            CenterImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM, DensityUtil.dp2px(6f)),
            0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return ss
    }


    /**
     * A tag click opens the URL of the first relatedTag entry. When relatedTag is null, navigation
     * receives an empty string.
     */
    private fun initTagListener(
        viewModel: ContentListViewModel,
        itemBinding: ContentItemBinding,
        async: ContentItemInfo,
    ) {
        itemBinding.tvTag.setOnClickListener {

            if (viewModel.webViewShouldUtil == null) {
                viewModel.webViewShouldUtil =
                    WebViewShouldUtil(it.context)
            }

            viewModel.webViewShouldUtil?.navigate(async.relatedTag?.get(0)?.navigeteUrl ?: "")
        }
    }

    /**
     * Binds one banner page of up to three ranked products into either the manu or the cate page
     * layout, and turns clicks into navigation plus a click report. It keeps the context,
     * eventHelper, search word, card type and tab index given at creation. A tab change therefore
     * goes through setProductRankList again to get an adapter with the new index.
     */
    class RankPageAdapter :
        MultiTypeAdapter<RankPageData> {
        val context: Context
        val eventHelper: EventHelper?
        val searchKeyWord: String?
        val type: Int

        constructor(
            context: Context,
            data: ArrayList<RankPageData>,
            type: Int,
            eventHelper: EventHelper?,
            searchKeyWord: String?,
            index: Int,
            onItemClick: (RankPageData, Int) -> Unit,
        ) : super(
            data,
            onItemClick
        ) {
            this.context = context
            this.type = type
            this.eventHelper = eventHelper
            this.searchKeyWord = searchKeyWord
            this.index = index
        }

        /**
         * Tab index of the card when this adapter was made. It forms the leading digits of every
         * click seq.
         */
        val index: Int

        /**
         * Fills three fixed slots. Slot k is shown only when the page has more than k products,
         * and the divider line is hidden on the last filled slot. With two products, slot 1 shows
         * its line, slot 2 hides it and slot 3 is gone. An empty or null list hides all three.
         * Manu layouts report through bindDataItem3, cate layouts through bindDataItem1.
         */
        override fun bindData(holder: BindingViewHolder, i: Int, data: RankPageData) {


            if (holder.getBinding() is ItemManuProductRankLayoutBinding) {

                val binding = holder.getBinding() as ItemManuProductRankLayoutBinding

                if (data.getRankPage().list.isNullOrEmpty()) {
                    binding.rankItem1.root.visibility = View.GONE
                    binding.rankItem2.root.visibility = View.GONE
                    binding.rankItem3.root.visibility = View.GONE
                } else {
                    if (data.getRankPage().list.isNotEmpty()) {
                        binding.rankItem1.setData(data.getRankPage().list[0])

                        if (data.getRankPage().list.lastIndex == 0) {
                            binding.rankItem1.line.visibility = View.GONE
                        } else {
                            binding.rankItem1.line.visibility = View.VISIBLE
                        }

                        binding.rankItem1.root.setOnClickListener(object : View.OnClickListener {

                            override fun onClick(v: View) {
                                bindDataItem3(
                                    data, this@RankPageAdapter, i, v, 0
                                )
                            }
                        })
                        binding.rankItem1.root.visibility = View.VISIBLE
                    }
                    if (data.getRankPage().list.size > 1) {

                        binding.rankItem2.setData(data.getRankPage().list[1])
                        if (data.getRankPage().list.lastIndex == 1) {
                            binding.rankItem2.line.visibility = View.GONE
                        } else {
                            binding.rankItem2.line.visibility = View.VISIBLE
                        }
                        binding.rankItem2.root.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                bindDataItem3(
                                    data, this@RankPageAdapter, i, v, 1
                                )
                            }
                        })
                        binding.rankItem2.root.visibility = View.VISIBLE
                    } else {
                        binding.rankItem2.root.visibility = View.GONE
                    }

                    if (data.getRankPage().list.size > 2) {

                        binding.rankItem3.setData(data.getRankPage().list[2])
                        if (data.getRankPage().list.lastIndex == 2) {
                            binding.rankItem3.line.visibility = View.GONE
                        } else {
                            binding.rankItem3.line.visibility = View.VISIBLE
                        }
                        binding.rankItem3.root.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                bindDataItem3(
                                    data, this@RankPageAdapter, i,
                                    v, 2
                                )
                            }
                        })
                        binding.rankItem3.root.visibility = View.VISIBLE
                    } else {
                        binding.rankItem3.root.visibility = View.GONE
                    }

                }

            } else if (holder.getBinding() is ItemCateProductRankLayoutBinding) {

                val binding = holder.getBinding() as ItemCateProductRankLayoutBinding

                if (data.getRankPage().list.isNullOrEmpty()) {
                    binding.rankItem1.root.visibility = View.GONE
                    binding.rankItem2.root.visibility = View.GONE
                    binding.rankItem3.root.visibility = View.GONE
                } else {
                    if (data.getRankPage().list.isNotEmpty()) {
                        binding.rankItem1.setData(data.getRankPage().list[0])

                        if (data.getRankPage().list.lastIndex == 0) {
                            binding.rankItem1.line.visibility = View.GONE
                        } else {
                            binding.rankItem1.line.visibility = View.VISIBLE
                        }

                        binding.rankItem1.root.setOnClickListener(object : View.OnClickListener {

                            override fun onClick(v: View) {
                                bindDataItem1(
                                    data, this@RankPageAdapter, i, v, 0
                                )
                            }
                        })
                        binding.rankItem1.root.visibility = View.VISIBLE
                    }
                    if (data.getRankPage().list.size > 1) {

                        binding.rankItem2.setData(data.getRankPage().list[1])
                        if (data.getRankPage().list.lastIndex == 1) {
                            binding.rankItem2.line.visibility = View.GONE
                        } else {
                            binding.rankItem2.line.visibility = View.VISIBLE
                        }
                        binding.rankItem2.root.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                bindDataItem1(
                                    data, this@RankPageAdapter, i, v, 1
                                )
                            }
                        })

                        binding.rankItem2.root.visibility = View.VISIBLE
                    } else {
                        binding.rankItem2.root.visibility = View.GONE
                    }

                    if (data.getRankPage().list.size > 2) {

                        binding.rankItem3.setData(data.getRankPage().list[2])
                        if (data.getRankPage().list.lastIndex == 2) {
                            binding.rankItem3.line.visibility = View.GONE
                        } else {
                            binding.rankItem3.line.visibility = View.VISIBLE
                        }
                        binding.rankItem3.root.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                bindDataItem1(
                                    data, this@RankPageAdapter, i, v, 2
                                )
                            }
                        })
                        binding.rankItem3.root.visibility = View.VISIBLE
                    } else {
                        binding.rankItem3.root.visibility = View.GONE
                    }

                }


            }

        }

        /**
         * Opens the tapped product and reports a scene-card click. Only the first slot consults
         * DoubleUtils.isFastDoubleClick with the view id; when that returns true, nothing happens.
         * The seq is tab + 1, then "0", then the product's rank across pages. Tab 0, page position
         * i 1, slot 2 gives 1 * 3 + 2 + 1 = 6, so "106".
         */
        private fun bindDataItem1(
            data: RankPageData, adapter: RankPageAdapter, i: Int, v: View,
            index: Int,
        ) {
            if (index == 0) {
                if (DoubleUtils.isFastDoubleClick(
                        v.id
                    )
                ) {
                    return
                }
            }
            // A new WebViewShouldUtil is built on each click. As a nested class, the adapter
            // cannot reach the model's shared instance.
            WebViewShouldUtil(v.context).navigate(
                data.getRankPage().list[index]?.navigateUrl
            )
            ClickStatUtil.report(
                adapter.context, ClickStatUtil.createEvent(
                    adapter.eventHelper?.pageName ?: "",
                    adapter.eventHelper?.sourcePage ?: "",
                    adapter.searchKeyWord, "&subName=${data.getRankPage().name}", "产品综述页",
                    "场景卡",
                    "${adapter.index + 1}0${i * 3 + index + 1}"
                    , "${data.getRankPage().list[index].skuId}", "产品综述页",
                    data.getRankPage().list[index].dataSourceInfo?.alg
                )
            )
        }

        /**
         * Same as bindDataItem1, except the report depends on the card type. productRank cards
         * send the rank name as subName with the category label; any other type sends it as
         * manuName with the brand label.
         */
        private fun bindDataItem3(
            data: RankPageData, adapter: RankPageAdapter, i: Int, v: View,
            index: Int,
        ) {
            if (index == 0) {
                if (DoubleUtils.isFastDoubleClick(
                        v.id
                    )
                ) {
                    return
                }
            }
            WebViewShouldUtil(v.context).navigate(
                data.getRankPage().list[index]?.navigateUrl
            )
            ClickStatUtil.report(
                adapter.context, ClickStatUtil.createEvent(
                    adapter.eventHelper?.pageName ?: "",
                    adapter.eventHelper?.sourcePage ?: "",
                    adapter.searchKeyWord,
                    "${if (adapter.type == CompositeItemType.productRank()) "&subName=" else "&manuName="}${data.getRankPage().name}",
                    "产品综述页",
                    "${if (adapter.type == CompositeItemType.productRank()) "品类卡" else "品牌卡"}",
                    "${adapter.index + 1}0${i * 3 + index + 1}"
                    , "${data.getRankPage().list[index].skuId}", "产品综述页",
                    data.getRankPage().list[index].dataSourceInfo?.alg
                )
            )
        }

    }

    /**
     * Wraps one page's ProductRankResult so the banner can hold it as a BannerItem. Pages have no
     * picture of their own, so both picture accessors return an empty string.
     */
    open class RankPageData constructor(private val rankPage: ProductRankResult) : BannerItem {
        fun getRankPage() = rankPage

        override fun picUrl(): String = ""

        override fun pic(): String = ""
    }


    /**
     * Binds a row according to its type. Each branch first checks that the holder's binding has
     * the expected class, so a holder inflated for another layout is left untouched. Most branches
     * wire clicks that navigate through the shared webViewShouldUtil and report a click. They also
     * report an exposure every time the row is bound.
     */
    override fun onBindView(
        holder: BindingViewHolder,
        listData: ListDataBean<CompositeSearchResult>,
        pos: Int,
    ) {

        super.onBindView(holder, listData, pos)
        if (listData.type == CompositeItemType.manuProduct()) {
            if (holder.getBinding() is ItemCompositeListManuProductV3LayoutBinding) {

                var binding = (holder.getBinding() as ItemCompositeListManuProductV3LayoutBinding)
                listData.bean?.manuaItemInfo?.also {


                    binding.setData(it)


                    // The rank title, the rank list and the divider are shown only when the brand
                    // has ranks.
                    if (it.rankList.isNullOrEmpty()) {
                        binding.tvRankTitle.visibility = View.GONE
                        binding.rankListLayout.visibility = View.GONE
                        binding.rankDivider.visibility = View.GONE
                    } else {
                        binding.tvRankTitle.visibility = View.VISIBLE
                        binding.rankListLayout.visibility = View.VISIBLE
                        binding.rankDivider.visibility = View.VISIBLE
                    }
                    binding.manuContainer.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {

                            if (webViewShouldUtil == null) {
                                webViewShouldUtil = WebViewShouldUtil(v.context)
                            }
                            webViewShouldUtil?.navigate(it.navigateUrl)

                            // Brand card clicks go through the product click helper, with seq pos
                            // + 1 followed by "01", so row 3 gives "401".
                            itemProductClickStatics(
                                v.context,
                                "品牌产品列表页",
                                "${pos + 1}01",
                                "${it.manuId}",
                                "品牌卡",
                                "品牌产品列表页",
                                ""
                            )
                        }

                    })




                    // Brand exposure is reported on every bind, with the brand id in the sku slot
                    // and no alg.
                    BrandStatisticsTracker.report(
                        holder.itemView.context,
                        BrandStatisticsTracker.createEvent(
                            eventHelper?.pageName ?: "",
                            eventHelper?.sourcePage ?: "",
                            searchKeyWord, "", "品牌产品列表页",
                            "${pos + 1}01"
                            , "${it.manuId}", "品牌卡", ""
                        )
                    )
                }
            }
        } else if (listData.type == CompositeItemType.productRank()) {
            if (holder.getBinding() is ItemCompositeListProductRankV2LayoutBinding) {
                var ms = (holder.getBinding() as ItemCompositeListProductRankV2LayoutBinding)
                listData.bean?.rankItemInfo?.also {
                    // The plain name is immediately replaced by the highlighted one.
                    ms.tvTitle.text = it.name
                    ms.tvTitle.text = matcherSearchText(it.name, keyword)

                    if (it.rankList.isNullOrEmpty()) {
                        ms.tabScrollView.visibility = View.GONE
                        // Child 2 of rankContainer is the pager that setProductRankCard5 looks up,
                        // so its visibility follows whether there are ranks.
                        ms.rankContainer.getChildAt(2).visibility = View.GONE
                        ms.indicator.visibility = View.GONE
                        ms.bottomDivider.visibility = View.GONE
                    } else {
                        ms.tabScrollView.visibility = View.VISIBLE
                        ms.rankContainer.getChildAt(2).visibility = View.VISIBLE
                        ms.indicator.visibility = View.VISIBLE
                        ms.bottomDivider.visibility = View.VISIBLE

                        // Rank pages are set up only when there are ranks. An empty card just
                        // hides its parts.
                        setProductRankCard5(ms, pos, it)
                    }
                }
            }


        } else if (listData.type == CompositeItemType.cateRank()) {

            if (holder.getBinding() is ItemCompositeListProductCateRankLayoutBinding) {
                var gs = (holder.getBinding() as ItemCompositeListProductCateRankLayoutBinding)

                listData.bean?.productRankItemInfo?.also {
                    gs.tvTitle.text = it.name
                    // This highlighted name is replaced again inside initCateRankViewPage, by the
                    // card name plus the selected rank name.
                    gs.tvTitle.text = matcherSearchText(it.name, keyword)

                    if (it.rankList.isNullOrEmpty()) {
                        gs.tabScrollView.visibility = View.GONE
                        gs.rankContainer.getChildAt(2).visibility = View.GONE
                        gs.indicator.visibility = View.GONE
                        gs.bottomDivider.visibility = View.GONE
                    } else {
                        gs.tabScrollView.visibility = View.VISIBLE
                        gs.rankContainer.getChildAt(2).visibility = View.VISIBLE
                        gs.indicator.visibility = View.VISIBLE
                        gs.bottomDivider.visibility = View.VISIBLE
                        // The card name is passed on as the prefix of the rank title.
                        setProductCateRankCard(gs, pos, it, it.name)
                    }
                }
            }
        } else if (listData.type == CompositeItemType.unbound()) {

        } else if (listData.type == CompositeItemType.conference()) {
            if (holder.getBinding() is ItemCompositeListConferenceBinding) {
                var cbinding = (holder.getBinding() as ItemCompositeListConferenceBinding)
                listData.bean?.conferenceItemInfo?.also {
                    cbinding.setData(it)
                    cbinding.tvTitle.text = matcherSearchText(it.conferenceTitle, keyword)

                    // Conference banners use the full media width at 3:1, for example 984 by 328.
                    setImageScale(cbinding.img, it.backgroundPicUrl, "3:1", VIDEO_WIDTH)

                    cbinding.root.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {

                            if (webViewShouldUtil == null) {
                                webViewShouldUtil = WebViewShouldUtil(v.context)
                            }
                            webViewShouldUtil?.navigate(it.navigateUrl)


                            // The click and the exposure below both use seq pos + 1 followed by
                            // "01", the conference id, and the alg or an empty string.
                            itemContentClickStatics(
                                v.context, "直播详情", "${pos + 1}01", it.conferenceId,
                                "直播卡", "直播详情", it.dataSourceInfo?.alg ?: ""
                            )

                        }

                    })

                    itemContentShowStatics(
                        holder.itemView.context,
                        "直播详情", "${pos + 1}01", it.conferenceId,
                        "直播卡", it.dataSourceInfo?.alg ?: ""
                    )
                }
            }
        } else if (listData.type == CompositeItemType.content()) {
            // Picks the layout branch by contentShowStyle, defaulting to "0", the same default
            // getType uses. Style "1" has one thumbnail, "3" has three, and "4" is a video. Any
            // other style binds nothing here.
            when (listData.bean?.contentItemInfo?.contentShowStyle ?: "0") {
                "0" -> {
                    if (holder.getBinding() is ItemCompositeListImage0Binding) {
                        var ibinding = (holder.getBinding() as ItemCompositeListImage0Binding)
                        listData.bean?.contentItemInfo?.also {
                            ibinding.setData(it)

                            ibinding.userView.setData(it)


                            // Related product tags are rebuilt for this row, with its position
                            // feeding the tag seqs.
                            initTagLine(this, pos, ibinding.llTagList, it)

                            ibinding.root.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {

                                    if (webViewShouldUtil == null) {
                                        webViewShouldUtil = WebViewShouldUtil(v.context)
                                    }
                                    webViewShouldUtil?.navigate(it.contentNavigateUrl)


                                    itemContentClickStatics(
                                        holder.itemView.context,
                                        ContentStatistics.getContentTypeName(it.contentStyle), "${pos + 1}01",
                                        "${it.contentId}", "普通列表", ContentStatistics.getContentTypeName(
                                            it.contentStyle
                                        ), it.dataSourceInfo?.alg ?: ""
                                    )

                                }

                            })

                            // The title may carry the note icon when isBiJi is 1. The description
                            // is always passed 0, so it never does.
                            ibinding.tvTitle.text =
                                setTagTextView(it.contentTitleHighlight, it.contentTitle, it.isBiJi)

                            ibinding.tvDesc.text =
                                setTagTextView(it.contentHighlight, it.contentDesc, 0)

                            // The tag click listener goes on userView's tvTag and opens the first
                            // related tag.
                            initTagListener(this, ibinding.userView, it)


                            // "${pos + 1 + 0}01" yields the same text as pos + 1 followed by "01",
                            // so row 2 gives "301", matching the click seq.
                            itemContentShowStatics(
                                holder.itemView.context,
                                ContentStatistics.getContentTypeName(
                                    it.contentStyle
                                ), "${pos + 1 + 0}01", "${it.contentId}", "普通列表",
                                it.dataSourceInfo?.alg ?: ""
                            )

                        }
                    }
                }
                "1" -> {
                    if (holder.getBinding() is ItemCompositeListImage1Binding) {
                        var ibinding = (holder.getBinding() as ItemCompositeListImage1Binding)
                        listData.bean?.contentItemInfo?.also {
                            ibinding.setData(it)

                            ibinding.userView.setData(it)

                            initTagLine(this, pos, ibinding.llTagList, it)


                            ibinding.tvTitle.text =
                                setTagTextView(it.contentTitleHighlight, it.contentTitle, it.isBiJi)

                            ibinding.tvDesc.text =
                                setTagTextView(it.contentHighlight, it.contentDesc, 0)


                            // The single image uses the thumbnail width and the default 3:2
                            // height, since "3:2" is not in the ratio table.
                            setImageScale(
                                ibinding.img,
                                it.picUrl(),
                                "3:2",
                                IMG_WIDTH
                            )

                            ibinding.root.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    if (webViewShouldUtil == null) {
                                        webViewShouldUtil = WebViewShouldUtil(v.context)
                                    }
                                    webViewShouldUtil?.navigate(it.contentNavigateUrl)


                                    itemContentClickStatics(
                                        holder.itemView.context,
                                        ContentStatistics.getContentTypeName(it.contentStyle), "${pos + 1}01",
                                        "${it.contentId}", "普通列表", ContentStatistics.getContentTypeName(
                                            it.contentStyle
                                        ), it.dataSourceInfo?.alg ?: ""
                                    )

                                }

                            })


                            initTagListener(this, ibinding.userView, it)

                            itemContentShowStatics(
                                holder.itemView.context,
                                ContentStatistics.getContentTypeName(
                                    it.contentStyle
                                ), "${pos + 1 + 0}01", "${it.contentId}", "普通列表",
                                it.dataSourceInfo?.alg ?: ""
                            )
                        }
                    }
                }
                "3" -> {
                    if (holder.getBinding() is ItemCompositeListImage3Binding) {
                        var ibinding = (holder.getBinding() as ItemCompositeListImage3Binding)
                        listData.bean?.contentItemInfo?.also {
                            ibinding.setData(it)

                            ibinding.userView.setData(it)


                            initTagLine(this, pos, ibinding.llTagList, it)


                            ibinding.tvTitle.text =
                                setTagTextView(it.contentTitleHighlight, it.contentTitle, it.isBiJi)

                            ibinding.tvDesc.text =
                                setTagTextView(it.contentHighlight, it.contentDesc, 0)


                            // Each of the three thumbnails is IMG_WIDTH wide at 3:2 and loads its
                            // own URL.
                            setImageScale(
                                ibinding.img1,
                                it.picUrl(),
                                "3:2",
                                IMG_WIDTH
                            )

                            setImageScale(
                                ibinding.img2,
                                it.picUrl1(),
                                "3:2",
                                IMG_WIDTH
                            )

                            setImageScale(
                                ibinding.img3,
                                it.picUrl2(),
                                "3:2",
                                IMG_WIDTH
                            )
                            ibinding.root.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {

                                    if (webViewShouldUtil == null) {
                                        webViewShouldUtil = WebViewShouldUtil(v.context)
                                    }
                                    webViewShouldUtil?.navigate(it.contentNavigateUrl)


                                    itemContentClickStatics(
                                        holder.itemView.context,
                                        ContentStatistics.getContentTypeName(it.contentStyle), "${pos + 1}01",
                                        "${it.contentId}", "普通列表", ContentStatistics.getContentTypeName(
                                            it.contentStyle
                                        ), it.dataSourceInfo?.alg ?: ""
                                    )

                                }

                            })

                            initTagListener(this, ibinding.userView, it)

                            itemContentShowStatics(
                                holder.itemView.context,
                                ContentStatistics.getContentTypeName(
                                    it.contentStyle
                                ), "${pos + 1 + 0}01", "${it.contentId}", "普通列表",
                                it.dataSourceInfo?.alg ?: ""
                            )
                        }
                    }
                }
                "4" -> {
                    if (holder.getBinding() is ItemCompositeListVideoBinding) {
                        var ibinding = (holder.getBinding() as ItemCompositeListVideoBinding)
                        listData.bean?.contentItemInfo?.also {
                            ibinding.setData(it)
                            ibinding.setVideo(it.video)
                            ibinding.userView.setData(it)


                            initTagLine(this, pos, ibinding.llTagList, it)



                            ibinding.tvTitle.text =
                                setTagTextView(it.contentTitleHighlight, it.contentTitle, it.isBiJi)

                            // scaleValue is used as width over height. Above 1, the cover is wide
                            // and takes the full media width inside rlNormal. Above 0 up to 1, it
                            // is tall or square and takes 217dp inside rlBig, so 0.75 gives a
                            // height of 217dp / 0.75, about 289dp. A missing or non-positive value
                            // falls back to 1.78 at full width.
                            val scale = it.video?.scaleValue

                            if (scale != null && scale > 0) {
                                if (scale > 1) {
                                    ibinding.rlBig.visibility = View.GONE
                                    ibinding.rlNormal.visibility = View.VISIBLE
                                    setVideoImageScale(
                                        ibinding.img,
                                        "${it.video?.videoPic}",
                                        scale,
                                        VIDEO_WIDTH,
                                        ibinding.rlNormal
                                    )
                                } else {
                                    ibinding.rlBig.visibility = View.VISIBLE
                                    ibinding.rlNormal.visibility = View.GONE
                                    setVideoImageScale(
                                        ibinding.img,
                                        "${it.video?.videoPic}",
                                        scale,
                                        DensityUtil.dp2px(217f),
                                        ibinding.rlBig
                                    )
                                }
                            } else {

                                ibinding.rlBig.visibility = View.GONE
                                ibinding.rlNormal.visibility = View.VISIBLE
                                setVideoImageScale(
                                    ibinding.img,
                                    "${it.video?.videoPic}",
                                    1.78f,
                                    VIDEO_WIDTH,
                                    ibinding.rlNormal
                                )
                            }



                            ibinding.root.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {

                                    if (webViewShouldUtil == null) {
                                        webViewShouldUtil = WebViewShouldUtil(v.context)
                                    }
                                    webViewShouldUtil?.navigate(it.contentNavigateUrl)


                                    itemContentClickStatics(
                                        holder.itemView.context,
                                        ContentStatistics.getContentTypeName(it.contentStyle), "${pos + 1}01",
                                        "${it.contentId}", "普通列表", ContentStatistics.getContentTypeName(
                                            it.contentStyle
                                        ), it.dataSourceInfo?.alg ?: ""
                                    )

                                }

                            })

                            initTagListener(this, ibinding.userView, it)

                            itemContentShowStatics(
                                holder.itemView.context,
                                ContentStatistics.getContentTypeName(
                                    it.contentStyle
                                ), "${pos + 1 + 0}01", "${it.contentId}", "普通列表",
                                it.dataSourceInfo?.alg ?: ""
                            )
                        }
                    }
                }
            }
        } else if (listData.type == CompositeItemType.product()) {
            // Each clickable part of the product card opens its own URL and reports a click with
            // the same seq and sku but a target label for that part. The mall view instead reports
            // a mall jump through CsgEventTracker.
            if (holder.getBinding() is ItemCompositeListProductLayoutBinding) {
                var ibinding = (holder.getBinding() as ItemCompositeListProductLayoutBinding)
                listData.bean?.productItemInfo?.also {
                    ibinding.setData(it)


                    // PriceUtil writes the price text using the product's format style.
                    PriceUtil.setPrice(ibinding.tvProductPrice, it.price, it.formatStyle)

                    ibinding.productContainer.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {

                            if (webViewShouldUtil == null) {
                                webViewShouldUtil = WebViewShouldUtil(v.context)
                            }
                            webViewShouldUtil?.navigate(it.navigateUrl)


                            itemProductClickStatics(
                                holder.itemView.context,
                                "产品综述页",
                                "${pos + 1}01",
                                "${it.skuId}",
                                "产品卡",
                                "产品综述页",
                                it.dataSourceInfo?.alg ?: ""
                            )
                        }

                    })

                    // The mall jump report carries only the page name and the sku id, plus fixed
                    // source and mall labels, and no seq.
                    ibinding.mallView.setOnClickListener { view ->
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(view.context)
                        }
                        webViewShouldUtil?.navigate(it.mallNavigateUrl)


                        CsgEventTracker.reportMallJump(
                            view.context, "搜索综合列表页一键直达", eventHelper?.pageName, "京东",
                            "${it.skuId}"
                        )
                    }

                    ibinding.tvProductName.setOnClickListener { view ->
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(view.context)
                        }
                        webViewShouldUtil?.navigate(it.navigateUrl)

                        itemProductClickStatics(
                            holder.itemView.context,
                            "产品综述页",
                            "${pos + 1}01",
                            "${it.skuId}", "产品卡",
                            "产品综述页",
                            it.dataSourceInfo?.alg ?: ""
                        )
                    }
                    ibinding.paramView.setOnClickListener { view ->
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(view.context)
                        }
                        webViewShouldUtil?.navigate(it.paramNavigateUrl)

                        itemProductClickStatics(
                            holder.itemView.context,
                            "产品综述页",
                            "${pos + 1}01",
                            "${it.skuId}", "产品卡",
                            "产品参数页",
                            it.dataSourceInfo?.alg ?: ""
                        )
                    }
                    ibinding.reviewView.setOnClickListener { view ->
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(view.context)
                        }
                        webViewShouldUtil?.navigate(it.reviewNavigateUrl)

                        itemProductClickStatics(
                            holder.itemView.context,
                            "产品综述页",
                            "${pos + 1}01",
                            "${it.skuId}", "产品卡",
                            "全网点评页",
                            it.dataSourceInfo?.alg ?: ""
                        )
                    }

                    ibinding.daKaShuoView.setOnClickListener { view ->
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(view.context)
                        }
                        webViewShouldUtil?.navigate(it.daKaShuoNavigateUrl)

                        itemProductClickStatics(
                            holder.itemView.context,
                            "产品综述页",
                            "${pos + 1}01",
                            "${it.skuId}", "产品卡",
                            "大咖评测页",
                            it.dataSourceInfo?.alg ?: ""
                        )
                    }

                    ibinding.productPicView.setOnClickListener { view ->
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(view.context)
                        }
                        webViewShouldUtil?.navigate(it.productPicNavigateUrl)

                        itemProductClickStatics(
                            holder.itemView.context,
                            "产品综述页",
                            "${pos + 1}01",
                            "${it.skuId}", "产品卡",
                            "产品图片列表页",
                            it.dataSourceInfo?.alg ?: ""
                        )
                    }

                    // Product exposure is sent on every bind, with seq pos + 1 followed by "01".
                    BrandStatisticsTracker.report(
                        holder.itemView.context,
                        BrandStatisticsTracker.createEvent(
                            eventHelper?.pageName ?: "",
                            eventHelper?.sourcePage ?: "",
                            searchKeyWord, "", "产品综述页",
                            "${pos + 1}01"
                            , "${it.skuId}", "产品卡", it.dataSourceInfo?.alg
                        )
                    )
                }
            }
        } else if (listData.type == CompositeItemType.productCollection()) {
            if (holder.getBinding() is ItemCompositeListProductLayoutV2Binding) {

                var ibinding = (holder.getBinding() as ItemCompositeListProductLayoutV2Binding)
                listData.bean?.productCollectionItemInfo?.also {


                    // spuSkuListPosition and spuIndex are shared by the whole model. The selected
                    // SPU tab therefore carries over to every product collection row with enough
                    // SPUs and every rebind; otherwise it falls back to the first tab.
                    spuSkuListPosition = pos
                    // An empty collection skips all binding for this row.
                    if (!it.isEmpty()) {
                        // Clamping keeps it[spuIndex] in range: a spuIndex of 2 against a
                        // collection of two SPUs goes back to 0.
                        if (spuIndex >= it.size) spuIndex = 0

                        if (it.size > 1) {
                            ibinding.spuTabLayout.visibility = View.VISIBLE

                            // Tab titles are the SPU tab names, with null names shown as empty.
                            // Selecting a tab stores its index in the shared spuIndex and rebinds
                            // this row's page info.
                            initSpuListV3(ibinding, it.map { it.tabName ?: "" }
                                .toTypedArray(), spuIndex,
                                { index ->
                                    spuIndex = index
                                    initPageInfo(ibinding, it[spuIndex], pos)

                                })
                        } else {
                            ibinding.spuTabLayout.visibility = View.GONE
                        }

                        // Binds the selected SPU right away, whether or not tabs are shown.
                        initPageInfo(ibinding, it[spuIndex], pos)
                    }
                }
            }
        } else if (listData.type == CompositeItemType.relatedSearch()) {

            if (holder.getBinding() is ItemCompositeListRelatedSearhcLayoutBinding) {
                var ibinding = (holder.getBinding() as ItemCompositeListRelatedSearhcLayoutBinding)
                listData.bean?.relatedSearch?.also {

                    loadRelatedSearchData(ibinding, it)
                }
                val context = holder.itemView.context
                // Exposure is reported whenever the layout matches, even when relatedSearch is
                // null. It uses seq pos + 1 followed by "01", with an empty content id and alg.
                itemContentShowStatics(
                    context, "搜索关键词",
                    "${pos + 1}01", "", "相关搜索卡", ""
                )

            }
        } else if (listData.type == CompositeItemType.equip()) {


            if (holder.getBinding() is ItemCompositeListEquipLayoutBinding) {
                var ibinding = (holder.getBinding() as ItemCompositeListEquipLayoutBinding)
                listData.bean?.equipmentInfo?.also {

                    ibinding.setData(it)
                    ibinding.userView.setData(it)

                    // The list's product tags are rebuilt for this row; tag clicks only navigate.
                    initEquipTagLine(this, ibinding.llTagList, it)

                    ibinding.root.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {

                            if (webViewShouldUtil == null) {
                                webViewShouldUtil = WebViewShouldUtil(v.context)
                            }
                            webViewShouldUtil?.navigate(it.navigateUrl)


                            // List clicks report with an empty alg. The user area below opens the
                            // author URL and reports nothing.
                            itemContentClickStatics(
                                v.context,
                                "清单详情",
                                "${pos + 1}01",
                                "${it.contentId}",
                                "普通列表",
                                "清单详情", ""
                            )

                        }

                    })

                    ibinding.userView.root.setOnClickListener { view ->

                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(view.context)
                        }
                        webViewShouldUtil?.navigate(it.userNavigateUrl)

                    }

                    val context = holder.itemView.context
                    itemContentShowStatics(
                        context, "清单详情", "${pos + 1}01",
                        "${it.contentId}",
                        "普通列表", ""
                    )

                }
            }
        }


    }

    /**
     * Binds one SPU of a product collection row. It sets the data and a shared item click listener
     * first, then rebuilds the parameter and sub-SKU chips, the more-products link, the price and
     * every clickable part, and finally reports exposure. Every seq here is pos + 1, then "0",
     * then spuIndex + 1, so row 0 on the third SPU tab gives "103".
     */
    private fun initPageInfo(
        ibinding: ItemCompositeListProductLayoutV2Binding,
        it: ProductItemInfo,
        pos: Int,
    ) {
        val context = ibinding.productContainer.context
        ibinding.setData(it)
        // This listener must be set before initSubSkuList runs, because each sub-SKU chip takes it
        // from getOnItemClick when the chip is created. A SkuInfo payload opens that SKU's URL. A
        // ProductItemInfo payload opens the structured evaluation URL, or an empty one. Both
        // report the shown product's skuId.
        ibinding.setOnItemClick(object : OnItemClickListener2 {
            override fun onClick(v: View, data: Any) {

                if (webViewShouldUtil == null) {
                    webViewShouldUtil = WebViewShouldUtil(v.getContext())
                }
                if (data is SkuInfo) {
                    webViewShouldUtil?.navigate(data.navigateUrl)


                    ClickStatUtil.report(
                        context, ClickStatUtil.createEvent(
                            eventHelper?.pageName ?: "",
                            eventHelper?.sourcePage ?: "",
                            searchKeyWord, "",
                            "产品综述页",
                            "产品卡",
                            "${pos + 1}0${spuIndex + 1}"
                            , "${it.skuId}", "产品综述页", it.dataSourceInfo.alg
                        )
                    )

                } else if (data is ProductItemInfo) {
                    webViewShouldUtil?.navigate(data.kejiEvaluation?.navigateUrl ?: "")

                    ClickStatUtil.report(
                        context, ClickStatUtil.createEvent(
                            eventHelper?.pageName ?: "",
                            eventHelper?.sourcePage ?: "",
                            searchKeyWord, "",
                            "产品综述页",
                            "产品卡",
                            "${pos + 1}0${spuIndex + 1}"
                            , "${it.skuId}", "结构化评测详情", it.dataSourceInfo.alg
                        )
                    )

                }
            }

        })

        // Params are rebuilt only when present. An empty list clears llParams.
        if (!it.paramList.isNullOrEmpty()) {
            initParamsList(ibinding, it.paramList)

        } else {
            ibinding.llParams.removeAllViews()
        }
        ibinding.llSkuList.removeAllViews()
        if (!it.skuList.isNullOrEmpty()) {
            // Sub-SKU chips only appear for more than one SKU. A single SKU leaves llSkuList
            // empty.
            if (it.skuList.size > 1) {
                initSubSkuList(ibinding, it.skuList)
            }
        }

        // The link names the response keyword. Its click creates an OnMoreProductShowEvent
        // carrying that keyword and passes it through EventBus.f().q instead of navigating.
        ibinding.tvMoreProduct.text = "查看更多“${keyword}”产品"
        ibinding.tvMoreProduct.setOnClickListener {

            EventBus.f().q(OnMoreProductShowEvent(keyword))
        }

        PriceUtil.setPrice(ibinding.tvProductPrice, it.price, it.formatStyle)




        // The container and the name both lead to the product page and send the same report.
        ibinding.productContainer.setOnClickListener { view ->
            if (webViewShouldUtil == null) {
                webViewShouldUtil = WebViewShouldUtil(view.context)
            }
            webViewShouldUtil?.navigate(it.navigateUrl)

            itemProductClickStatics(
                context,
                "产品综述页",
                "${pos + 1}0${spuIndex + 1}",
                "${it.skuId}",
                "产品卡",
                "产品综述页",
                it.dataSourceInfo?.alg ?: ""
            )
        }

        // The evaluation view navigates only when the product has an evaluation, and it reports
        // nothing.
        ibinding.kejiEvaluationView.setOnClickListener { view ->
            if (it.kejiEvaluation != null) {
                if (webViewShouldUtil == null) {
                    webViewShouldUtil = WebViewShouldUtil(view.context)
                }
                webViewShouldUtil?.navigate(it.kejiEvaluation?.navigateUrl)
            }
        }

        ibinding.tvProductName.setOnClickListener { view ->
            if (webViewShouldUtil == null) {
                webViewShouldUtil = WebViewShouldUtil(view.context)
            }
            webViewShouldUtil?.navigate(it.navigateUrl)

            itemProductClickStatics(
                context,
                "产品综述页",
                "${pos + 1}0${spuIndex + 1}",
                "${it.skuId}", "产品卡",
                "产品综述页",
                it.dataSourceInfo?.alg ?: ""
            )
        }
        ibinding.paramView.setOnClickListener { view ->

            if (webViewShouldUtil == null) {
                webViewShouldUtil = WebViewShouldUtil(view.context)
            }
            webViewShouldUtil?.navigate(it.paramNavigateUrl)

            itemProductClickStatics(
                context,
                "产品综述页",
                "${pos + 1}0${spuIndex + 1}",
                "${it.skuId}",
                "产品卡",
                "产品参数页",
                it.dataSourceInfo?.alg ?: ""
            )
        }
        ibinding.reviewView.setOnClickListener { view ->
            if (webViewShouldUtil == null) {
                webViewShouldUtil = WebViewShouldUtil(view.context)
            }
            webViewShouldUtil?.navigate(it.reviewNavigateUrl)
            itemProductClickStatics(
                context,
                "产品综述页",
                "${pos + 1}0${spuIndex + 1}",
                "${it.skuId}",
                "产品卡",
                "全网点评页",
                it.dataSourceInfo?.alg ?: ""
            )
        }
        ibinding.daKaShuoView.setOnClickListener { view ->
            if (webViewShouldUtil == null) {
                webViewShouldUtil = WebViewShouldUtil(view.context)
            }
            webViewShouldUtil?.navigate(it.daKaShuoNavigateUrl)
            itemProductClickStatics(
                context,
                "产品综述页",
                "${pos + 1}0${spuIndex + 1}",
                "${it.skuId}",
                "产品卡",
                "大咖评测页",
                it.dataSourceInfo?.alg ?: ""
            )
        }

        ibinding.productPicView.setOnClickListener { view ->
            if (webViewShouldUtil == null) {
                webViewShouldUtil = WebViewShouldUtil(view.context)
            }
            webViewShouldUtil?.navigate(it.productPicNavigateUrl)
            itemProductClickStatics(
                context,
                "产品综述页",
                "${pos + 1}0${spuIndex + 1}",
                "${it.skuId}",
                "产品卡",
                "产品图片列表页",
                it.dataSourceInfo?.alg ?: ""
            )

        }


        // Exposure for the selected SPU is sent each time page info is bound, which includes every
        // tab switch.
        BrandStatisticsTracker.report(
            context, BrandStatisticsTracker.createEvent(
                eventHelper?.pageName ?: "",
                eventHelper?.sourcePage ?: "",
                searchKeyWord, "", "产品综述页",
                "${pos + 1}0${spuIndex + 1}"
                , "${it.skuId}", "产品卡", it.dataSourceInfo?.alg
            )
        )
    }


    /**
     * Row position of the product collection bound most recently, written on each such bind.
     */
    private var spuSkuListPosition = -1;


    /**
     * Sets the tab titles and the preselected tab on spuTabLayout, then forwards each newly
     * selected tab position to result. Reselecting the current tab does nothing.
     */
    private fun initSpuListV3(
        productRootLayout: ItemCompositeListProductLayoutV2Binding,
        productRankList: Array<String>,
        index: Int,
        result: (pos: Int) -> Unit,
    ) {
        //设置文字
        productRootLayout.spuTabLayout.l(productRankList)
        //设置默认选择项
        productRootLayout.spuTabLayout.e(index)

        productRootLayout.spuTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                result(position)

            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    /**
     * Selected SPU tab, shared by every product collection row in this model. initPageInfo also
     * reads it when building seqs.
     */
    private var spuIndex: Int = 0

    /**
     * Rebuilds the sub-SKU chip row. Each chip is 90dp by 122dp, with an 11dp top and a 1dp bottom
     * margin. The first chip gets an 11dp start margin, a mark and no background, and the last
     * gets an 11dp end margin. Spec names wider than the available width are cut to the characters
     * that fit.
     */
    private fun initSubSkuList(productRootLayout: ItemCompositeListProductLayoutV2Binding, data: List<SkuInfo>) {


        productRootLayout.llSkuList.removeAllViews()
        val inflater = LayoutInflater.from(productRootLayout.productContainer.getContext())
        val guideMarginPx = DensityUtil.dp2px(11f)
        val itemMarginPx = DensityUtil.dp2px(11f)
        val bottomMarginPx = DensityUtil.dp2px(1f)

        val itemHeight = DensityUtil.dp2px(122f)
        val itemWidth = DensityUtil.dp2px(90f)

        data.forEach {

            var item = ItemSubSkuBinding.inflate(inflater)

            item.setData(it)
            var specName = it.skuItemSpecName ?: ""

            var charsWidth = 0f
            // The available text width is 74sp converted to pixels, measured with a paint set to
            // 11sp.
            var txtWidth = DensityUtil.sp2px(74f)
            val paint = Paint()
            paint.textSize = DensityUtil.sp2px(11f)


            // A blank or missing spec name leaves tvSpecName as setData bound it.
            if (specName.trim().isNotBlank()) {
                if (paint.measureText(specName.trim()) > txtWidth) {

                    var mTextString = specName.trim();
                    var realWidth = 0f

                    val builder = StringBuilder()

                    // keep as many characters as fit into the available width
                    for (i in 0.. mTextString.length - 1) {

                        // Adds characters one at a time while the running width stays within
                        // txtWidth. If each character measures 20px and txtWidth is 222px, eleven
                        // fit (220px) and the twelfth would reach 240px, so the loop stops there,
                        // with no ellipsis added.
                        val h = mTextString.substring(i, i + 1)

                        charsWidth =
                            paint.measureText(h) + realWidth

                        if (charsWidth > txtWidth) {
                            break
                        }
                        realWidth = charsWidth
                        builder.append(h)
                    }

                    item.tvSpecName.text = builder.toString()

                } else {
                    item.tvSpecName.text = specName.trim()
                }
            }

            // Every chip shares the row's click listener, so its taps are handled by the listener
            // initPageInfo set.
            item.setOnItemClick(productRootLayout.getOnItemClick())

            // childCount is still 0 only for the first chip, because each chip is added at the end
            // of its own pass.
            if (productRootLayout.llSkuList.childCount == 0) {
                item.skuContainer.background = null
                item.firstMark.visibility = View.VISIBLE
            } else {
                item.firstMark.visibility = View.GONE
            }

            val params = LinearLayout.LayoutParams(
                itemWidth,
                itemHeight
            )
            params.topMargin = itemMarginPx

            params.bottomMargin = bottomMarginPx


            if (productRootLayout.llSkuList.childCount == 0) {
                params.marginStart = guideMarginPx

            }

            if (it == data.last()) {
                params.marginEnd = guideMarginPx
            }
            productRootLayout.llSkuList.addView(item.getRoot(), params)
        }

        // Scrolls back to the start so a rebound row does not keep the previous SPU's scroll
        // offset.
        productRootLayout.skuScrollView.scrollTo(0,0)
        productRootLayout.skuScrollView.invalidate()

    }

    /**
     * Rebuilds the parameter chips. Each non-null Param becomes an 18dp-high chip with a 4dp top
     * margin, and every chip after the first one added gets a 14dp start margin. Null entries are
     * skipped and do not count as the first chip.
     */
    private fun initParamsList(
        productRootLayout: ItemCompositeListProductLayoutV2Binding,
        it: List<Param?>,
    ) {
        productRootLayout.llParams.removeAllViews()
        showLog("Screen size is ${DensityUtil.getInstance().getScreenWidth()}*${DensityUtil.getInstance().getScreenHeight()}")
        val inflater = LayoutInflater.from(productRootLayout.productContainer.getContext())
        val guideMarginPx = DensityUtil.dp2px(14f)
        val itemMarginPx = DensityUtil.dp2px(4f)

        val itemHeight = DensityUtil.dp2px(18f)
        it.forEach {
            var item = it?.let { _ -> ItemParamBinding.inflate(inflater) }
            item?.setData(it)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                itemHeight
            )
            params.topMargin = itemMarginPx
            if (productRootLayout.llParams.getChildCount() > 0) {
                params.marginStart = guideMarginPx
            }
            if (item != null) {
                productRootLayout.llParams.addView(item.getRoot(), params)
            }
        }


    }

}
