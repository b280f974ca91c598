package com.obtavel.android.searchnew.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.os.Handler
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.MAppliction
import com.obtavel.android.R
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.EventHelper
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.csgstatistics.ContentStatistics
import com.obtavel.android.csgstatistics.CsgEventTracker
import com.obtavel.android.databinding.BuyGuideBinding
import com.obtavel.android.databinding.CardProductBinding
import com.obtavel.android.databinding.ConferenceBinding
import com.obtavel.android.databinding.ContentItemBinding
import com.obtavel.android.databinding.EquipContentNewBinding
import com.obtavel.android.databinding.ItemCateProductRankLayoutBinding
import com.obtavel.android.databinding.ItemCompositeItemBannerLayoutBinding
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
import com.obtavel.android.databinding.ItemCompositePkListViewBinding
import com.obtavel.android.databinding.ItemEquipTagLineBinding
import com.obtavel.android.databinding.ItemManuProductRankLayoutBinding
import com.obtavel.android.databinding.ItemManuProductV2LayoutBinding
import com.obtavel.android.databinding.ItemParamBinding
import com.obtavel.android.databinding.ItemSearchSubjectEquipViewBinding
import com.obtavel.android.databinding.ItemSearchSubjectNormalViewBinding
import com.obtavel.android.databinding.ItemSearchSubjectPicViewBinding
import com.obtavel.android.databinding.ItemSearchSubjectPkViewBinding
import com.obtavel.android.databinding.ItemSearchSubjectProductViewBinding
import com.obtavel.android.databinding.ItemSearchSubjectVideoViewBinding
import com.obtavel.android.databinding.ItemSearchSubjectZuowenViewBinding
import com.obtavel.android.databinding.ItemSubSkuBinding
import com.obtavel.android.databinding.ItemTabCateRankLayoutBinding
import com.obtavel.android.databinding.ItemTabRankLayoutBinding
import com.obtavel.android.databinding.ItemTagLineBinding
import com.obtavel.android.databinding.ManuProductCardBinding
import com.obtavel.android.databinding.ManuTabItemBinding
import com.obtavel.android.databinding.NineImageBinding
import com.obtavel.android.databinding.PkListItemBinding
import com.obtavel.android.databinding.ProductCardBinding
import com.obtavel.android.databinding.ProductCateRankCardBinding
import com.obtavel.android.databinding.PromoListBinding
import com.obtavel.android.databinding.RankListItemBinding
import com.obtavel.android.databinding.SkuItemV2Binding
import com.obtavel.android.databinding.SpuListBinding
import com.obtavel.android.databinding.SpuTabItemBinding
import com.obtavel.android.databinding.SubjectNormalBinding
import com.obtavel.android.equip.bean.EquipContentNew
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.personal.dialog.widget.FlexTags
import com.obtavel.android.personal.personalmain.view.NineGridView
import com.obtavel.android.publictry.banner.BannerItem
import com.obtavel.android.publictry.banner.RecyclerViewBannerV2
import com.obtavel.android.publictry.ui.hotsort.base.myspan.SpanAlignment
import com.obtavel.android.publictry.ui.hotsort.base.myspan.SpanUtils
import com.obtavel.android.publictry.ui.hotsort.base.myspan.TagSpan
import com.obtavel.android.searchnew.adapter.CompositeRelatedSearchAdapter
import com.obtavel.android.searchnew.request.Banner
import com.obtavel.android.searchnew.request.CompositeSearchData
import com.obtavel.android.searchnew.request.CompositeSearchListResult
import com.obtavel.android.searchnew.request.CompositeSearchResult
import com.obtavel.android.searchnew.request.ConferenceInfoDTO
import com.obtavel.android.searchnew.request.ConferenceItemInfo
import com.obtavel.android.searchnew.request.ContentItemInfo
import com.obtavel.android.searchnew.request.ManuaItemInfo
import com.obtavel.android.searchnew.request.OnMoreProductShowEvent
import com.obtavel.android.searchnew.request.Param
import com.obtavel.android.searchnew.request.PkItemInfo
import com.obtavel.android.searchnew.request.ProductItemInfo
import com.obtavel.android.searchnew.request.ProductRankItemInfo
import com.obtavel.android.searchnew.request.ProductRankResult
import com.obtavel.android.searchnew.request.ProductRankResult1
import com.obtavel.android.searchnew.request.RankItemInfo
import com.obtavel.android.searchnew.request.RankListInfo
import com.obtavel.android.searchnew.request.RelSubListItem
import com.obtavel.android.searchnew.request.RelatedProductInfo
import com.obtavel.android.searchnew.request.RelatedSearch
import com.obtavel.android.searchnew.request.SkuInfo
import com.obtavel.android.searchnew.request.TopBannerInfo
import com.obtavel.android.subject.adapter.NineImageAdapter
import com.obtavel.android.subject.adapter.SubjectCardBinder
import com.obtavel.android.subject.adapter.SubjectItemBinder
import com.obtavel.android.subject.bean.PicItemInfo
import com.obtavel.android.subject.bean.ProductItemInfo as SubjectProductItemInfo
import com.obtavel.android.subject.bean.SubjectContentBean
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.PriceUtil.PriceFormatter
import com.obtavel.android.util.PriceUtil
import com.obtavel.android.util.StringUtil
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.image.CacheUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.widget.CenterImageSpan
import composite.CompositeBinding
import composite.CompositeItemType
import composite.OnItemClickListener2
import java.util.ArrayList
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import statistics.BrandStatisticsTracker
import statistics.ClickStatUtil
import com.flyco.tablayout.listener.OnTabSelectListener


/**
 * description ：综合搜索列表
 *
 * View model for the composite search list. Its companion holds the click handlers, and each one
 * opens a URL or posts an event and then reports the click.
 *
 * Binds every row type of the composite search result list. Every row reports its position as the
 * banner-adjusted index plus one, followed by "01", and the top banner is fixed at "001".
 */
class CompositeListViewModel() :
    BaseRefreshModel<CompositeBinding, CompositeSearchResult>() {

    /**
     * Starts false, so the list offers no pull-to-refresh until setEnablePullRefresh is called
     * with true.
     */
    override var enablePullRefresh: Boolean = false


    /**
     * Set only by initManager. Until then every statistics call in this class sends empty strings
     * for page name and source page, because each read goes through eventHelper?.pageName ?: "".
     */
    private var eventHelper: EventHelper? = null



    /**
     * The brand item of the manuProductV3 row bound most recently. setManuData writes its
     * rankList, the brand row's accessory and more-products listeners read it at tap time, and the
     * rank-window pager listener checks whether it is set.
     */
    private var manuBean: ManuaItemInfo? = null


    /**
     * Assigned when a manuProductV3 row is bound; reading it before any such row has been bound
     * throws UninitializedPropertyAccessException, as for any lateinit property.
     */
    lateinit var manuBinding: ManuProductCardBinding


    /**
     * Page index of the brand ranking pager, written by the brand initRankViewPage when it binds
     * and on every swipe. While it is 0, binding the brand card sends exposure events for the
     * selected page; the rank-window pager passes it plus one to notifyDataChangedListener.
     */
    var lastManuIndex = 0
        private set

    /**
     * Page index of the category or product ranking pager, copied from bean.selectRankIndex on
     * bind and updated on every swipe by initCateRankViewPage and initRankViewPage5.
     */
    var lastRankIndex = 0
        private set


    /**
     * Centre-crop options created in initAdapter and handed to NineImageAdapter; null until
     * initAdapter has run.
     */
    private var mRequestOptions: RequestOptions? = null

    /**
     * Cross-fade transition created in initAdapter together with mRequestOptions and passed to
     * NineImageAdapter with it.
     */
    private var mDrawableTransitionOptions: DrawableTransitionOptions? = null




    /**
     * Shared URL handler. Most click paths create it from the tapped view's context when it is
     * null and reuse that instance for every later tap, so it keeps the context of the first view
     * tapped. onItemClick never creates it, so a tap routed there before any other tap skips the
     * call through the safe call.
     */
    var webViewShouldUtil: WebViewShouldUtil? = null

    /**
     * Keyword supplied by initManager. It is sent with each search request and every statistics
     * event, whereas keyword below is replaced by the keyword the server returns.
     */
    var searchKeyWord = ""

    /**
     * Extra request parameters from initManager; loadList wraps them in a CompositeSearchData for
     * each page request.
     */
    private var paramData: String = ""

    /**
     * Banner-adjusted index of the SPU collection row bound most recently, written whenever that
     * row's collection is present.
     */
    private var spuSkuListPosition = -1

    /**
     * Selected tab of the SPU collection row. It forms the last group of that card's position
     * code: row index 2 with tab 1 selected gives "3" + "0" + "2" = "302". Binding the row resets
     * it to 0, tab taps set it, and the click listeners read it when tapped rather than when
     * bound.
     */
    private var spuIndex = 0



    /**
     * Content width for full-width images: screen width less 32dp. On a 1080 px screen where
     * dp(32f) returns 96 this is 984 px. It is computed once when the view model is constructed.
     */
    private val VIDEO_WIDTH: Int =
        CacheUtil.getScreenWidth(MAppliction.getContext()) - DensityUtil.dp(32f)


    /**
     * Width of one picture in a three-picture row: screen width less 32dp of outer space and 10dp
     * of gaps, divided by three with integer division. With 1080, 96 and 30 px this is 954 / 3 =
     * 318 px.
     */
    private val IMG_WIDTH = (CacheUtil.getScreenWidth(MAppliction.getContext()) - DensityUtil.dp(
        32f
    ) - DensityUtil.dp(
        10f
    )) / 3


    /**
     * Ranking entries for a newly chosen brand tab, set by onProductListLoaded; null when the
     * request fails or errcode is not "0".
     */
    val manuProductData = MutableLiveData<List<RankListInfo>>()


    /**
     * Receives the id of a brand tab whenever the user switches to a different tab.
     */
    var subId = MutableLiveData<String>()


    /**
     * Page result for observers. It holds the response data when errcode is "0" and null for any
     * other code and for a request error, so the value alone does not tell those two failures
     * apart.
     */
    val searchResult = MutableLiveData<CompositeSearchListResult>()


    /**
     * Set from page 1 responses that carry a sub-relation or default banner; updateBanner(subId)
     * looks banners up in it later.
     */
    val topBannerInfo = MutableLiveData<TopBannerInfo>()

    /**
     * Keyword returned by the server, replaced on each successful page. It drives highlight
     * matching in titles and rank names, the related-search adapter and the brand more-products
     * event.
     */
    var keyword = ""

    /**
     * Last page number passed to loadList, recorded before the request completes.
     */
    var page = 1
        private set



    /**
     * Renders the promotion list of a subject product card. One item_subject_product_detail view
     * is inflated per goodsPromoList entry, bound as CardProductBinding and appended at full
     * width. The final price appears only for a non-empty finalPrice, and the score block only
     * when pingCeData exists with a non-empty totalScoreTitle.
     */
    private fun addProductView(
        info: SubjectProductItemInfo,
        promoBinding: PromoListBinding,
        context: Context
    ) {
        AppLogger.info("\u5c55\u793a\u4ea7\u54c1\u4fe1\u606f\u4e3a" + GsonUtil.toJson(info))
        // Cleared on every call, so a rebound card shows only the current promotions and never
        // stacks earlier rows.
        promoBinding.promoContainer.removeAllViews()
        for (i in info.goodsPromoList.indices) {
            val action = info.goodsPromoList[i]
            //绑定view
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_subject_product_detail, null)
            // The !! and the cast below require item_subject_product_detail to be a data-binding
            // layout whose binding class is CardProductBinding; a plain layout makes bind return
            // null and the !! throws.
            val binding = DataBindingUtil.bind<ViewDataBinding>(view)!!
            binding as CardProductBinding
            binding.info = action
            if (StringUtil.isNotEmpty(action.finalPrice)) {
                binding.tvFinalPrice.visibility = View.VISIBLE
                binding.tvFinalPriceMark.visibility = View.VISIBLE
                binding.tvFinalPrice.text = action.finalPrice
                binding.tvFinalPriceMark.text = action.finalPriceMark
            } else {
                binding.tvFinalPrice.visibility = View.GONE
                binding.tvFinalPriceMark.visibility = View.GONE
            }

            SubjectCardBinder.bindExtras(binding, action, LayoutInflater.from(context))

            // The score row needs both pingCeData and its totalScoreTitle; either missing hides
            // the whole layoutScore.
            if (action.pingCeData != null && StringUtil.isNotEmpty(action.pingCeData.totalScoreTitle)) {
                binding.layoutScore.visibility = View.VISIBLE
                binding.tvScoreTitle.text = action.pingCeData.totalScoreTitle
                binding.tvScoreValue.text = action.pingCeData.totalScoreValue
                binding.tvRankingTitle.text = "\u00b7" + action.pingCeData.rankingTitle
                binding.tvRankingValue.text = action.pingCeData.rankingValue + " " + action.pingCeData.performance

                // The score row opens the evaluation's own navigateUrl through jumpNavigate, which
                // drops rapid repeat taps.
                binding.layoutScore.setOnClickListener {
                    jumpNavigate(it.context, action.pingCeData.navigateUrl)
                }
            } else {
                binding.layoutScore.visibility = View.GONE
            }


            // Runs after the price block and sets the mark text again, so a null or empty
            // finalPriceMark leaves the mark empty even when tvFinalPriceMark was hidden above.
            if (action.finalPriceMark != null && action.finalPriceMark != "") {
                binding.tvFinalPriceMark.text = action.finalPriceMark
            } else {
                binding.tvFinalPriceMark.text = ""
            }

            // 添加到LinearLayout中
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            promoBinding.promoContainer.addView(view, params)
            // Applies the pending binding values now, after the view is in the container, instead
            // of on the next frame.
            binding.executePendingBindings()
        }
    }


    /**
     * Html.ImageGetter for inline images. It must return at once, so it returns an empty
     * LevelListDrawable; for sources ending in .png or .jpg, Glide later adds the loaded image as
     * level 1, sizes the bounds to the image, switches to that level and refreshes the whole
     * adapter so the text is laid out again with the picture. Any other source stays an empty
     * drawable. The setter is private, so callers can read it but not swap it.
     */
    var imgGetter: Html.ImageGetter = Html.ImageGetter { source ->
        val drawable = LevelListDrawable()
        if (source.endsWith(".png") || source.endsWith(".jpg")) {
            Glide.with(MAppliction.getInstance())
                .load(source)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        drawable.addLevel(1, 1, resource)
                        drawable.setBounds(
                            0,
                            0,
                            resource.intrinsicWidth,
                            resource.intrinsicHeight
                        )
                        drawable.level = 1
                        // The image can arrive before the adapter exists; then it is stored in the
                        // drawable but no refresh is requested.
                        if (adapter == null) {
                            return
                        }
                        adapter?.notifyDataSetChanged()
                    }
                })
            return@ImageGetter drawable
        }
        return@ImageGetter drawable
    }
        private set


    /**
     * Sets the image height from its current layout width. It needs FrameLayout.LayoutParams
     * holding a pixel width, or the cast throws. A scale above 1 divides and any other scale
     * multiplies: width 900 with scale 1.5 gives 600, with scale 0.75 gives 675, and with scale
     * exactly 1 gives 900.
     */
    private fun initImageScale(view: ImageView, imageScale: Float) {

        //读取当前布局参数
        val params = view.layoutParams as FrameLayout.LayoutParams

        //得到图片宽高比和来和界面布局中期望的宽高比
        if (imageScale > 1f) {
            //需要调整高度
            params.height = (params.width / imageScale).toInt()
        } else {
            params.height = (params.width * imageScale).toInt()
        }
        //重新设置布局参数
        view.layoutParams = params
    }


    /**
     * Fills the nine-picture grid of a picture subject. A null or empty list returns without
     * touching the grid, so its previous adapter and size stay. Otherwise the picture URLs are
     * collected in order, a new NineImageAdapter is set with the shared Glide options, every
     * picture tap opens discussNavigateUrl whatever its position, and the grid is sized to screen
     * width less 24dp.
     */
    private fun initNineImage(
        binding: NineImageBinding,
        list: List<PicItemInfo.PicListInfoDTO>?,
        context: Context,
        discussNavigateUrl: String
    ) {
        val nineGridView: NineGridView = binding.layoutNine
        nineGridView.setCellSize(200, 200)
        if (list != null && list.isNotEmpty()) {
            val list1 = ArrayList<String>()
            for (i in list) {
                list1.add(i.picUrl)
            }
            nineGridView.adapter =
                NineImageAdapter(
                    context,
                    mRequestOptions,
                    mDrawableTransitionOptions,
                    list1
                )
            nineGridView.setOnImageClickListener { position, view -> jumpNavigate(context, discussNavigateUrl) }

            val width = DensityUtil.getInstance().getScreenWidth() - DensityUtil.dp(12F) * 2
            nineGridView.setLayoutParams(FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
        }


    }


    /**
     * Binds the shared title part of a subject card and does nothing unless both binding and bean
     * are present. The tag argument "0" leaves out the second title tag, and activityType is
     * passed as isHaveRed, so only activityType 1 adds the red-packet icon.
     */
    private fun initNormalView(
        binding: SubjectNormalBinding?,
        bean: SubjectContentBean?
    ) {
        if (bean != null && binding != null) {
            binding.bean = bean
            setTitle(
                binding.tvTitle.context, bean.subjectName, "0",
                binding.tvTitle,
                bean.activityType
            )
        }
    }


    /**
     * Binds one product of an SPU collection into the collection card and wires every tap area of
     * it. It runs again with another product when a tab is chosen, replacing the listeners.
     * Position codes are built at tap time from position and the current spuIndex, so they follow
     * tab changes.
     */
    private fun initPageInfo(
        binding: SpuListBinding,
        productItem: com.obtavel.android.searchnew.request.ProductItemInfo,
        position: Int
    ) {
        val context = binding.layoutProduct.context
        binding.product = productItem

        // One listener serves the card's data-bound children. SkuInfo data opens that sku's
        // navigateUrl and ProductItemInfo data opens the evaluation; both report the outer
        // productItem's skuId and alg, not the tapped sku's.
        binding.itemClickListener = object : OnItemClickListener2 {
            override fun onClick(view: View, data: Any) {
                if (webViewShouldUtil == null) {
                    webViewShouldUtil = WebViewShouldUtil(view.context)
                }
                if (data is SkuInfo) {
                    webViewShouldUtil?.handleUrl(data.navigateUrl)
                    val pageName1 = eventHelper?.pageName ?: ""
                    val sourcePage1 = eventHelper?.sourcePage ?: ""
                    // With position 0 and spuIndex 1 the position code is "1" + "0" + "2" = "102".
                    ClickStatUtil.track(
                        context,
                        ClickStatUtil.buildParams(
                            pageName1,
                            sourcePage1,
                            searchKeyWord,
                            "",
                            "\u4ea7\u54c1\u7efc\u8ff0\u9875",
                            "\u4ea7\u54c1\u5361",
                            "${position + 1}0${spuIndex + 1}",
                            productItem.skuId.toString(),
                            "\u4ea7\u54c1\u7efc\u8ff0\u9875",
                            productItem.dataSourceInfo.alg
                        )
                    )

                } else if (data is com.obtavel.android.searchnew.request.ProductItemInfo) {
                    // A null kejiEvaluation passes an empty URL to handleUrl.
                    webViewShouldUtil?.handleUrl(data.kejiEvaluation?.navigateUrl ?: "")
                    val pageName1 = eventHelper?.pageName ?: ""
                    val sourcePage1 = eventHelper?.sourcePage ?: ""
                    ClickStatUtil.track(
                        context,
                        ClickStatUtil.buildParams(
                            pageName1,
                            sourcePage1,
                            searchKeyWord,
                            "",
                            "\u4ea7\u54c1\u7efc\u8ff0\u9875",
                            "\u4ea7\u54c1\u5361",
                            "${position + 1}0${spuIndex + 1}",
                            productItem.skuId.toString(),
                            "\u7ed3\u6784\u5316\u8bc4\u6d4b\u8be6\u60c5",
                            productItem.dataSourceInfo.alg
                        )
                    )
                }
            }

        }

        val paramList = productItem.paramList
        if (paramList != null && paramList.isNotEmpty()) {
            initParamsList(binding, productItem.paramList)
        }

        val skuList = productItem.skuList
        // The sku strip is rebuilt only when there is more than one sku; with zero or one sku,
        // skuLayout keeps whatever it held.
        if (skuList != null && skuList.isNotEmpty() && productItem.skuList.size > 1) {
            initSubSkuList(binding, productItem.skuList)
        }

        // The more-products label, the posted OnMoreProductShowEvent and nothing else use the jump
        // button's content when present, otherwise the server keyword, so the text shown and the
        // event payload always match.
        val productKey = productItem.jumpButton?.content ?: keyword
        binding.tvMoreProduct.text = "\u67e5\u770b\u66f4\u591a\u201c$productKey\u201d\u4ea7\u54c1"
        binding.tvMoreProduct.setOnClickListener {
            EventBus.getDefault().post(OnMoreProductShowEvent(productKey))


            val cardPosition = "${position + 1}0${spuIndex + 1}"
            val skuId = productItem.skuId.toString()
            val alg = productItem.dataSourceInfo?.alg ?: ""
            itemProductClickStatics(
                context,
                "\u4ea7\u54c1\u7efc\u8ff0\u9875",
                cardPosition,
                skuId,
                "\u4ea7\u54c1\u5361",
                "\u70b9\u51fb\u67e5\u770b\u66f4\u591a",
                alg
            )

        }

        PriceFormatter.format(binding.tvProductPrice, productItem.price, productItem.formatStyle)


        // The card body, detail area, parameter area and review area each open their own URL and
        // report the same position code and skuId, differing only in the action label.
        binding.layoutProduct.setOnClickListener {
            if (webViewShouldUtil == null) {
                webViewShouldUtil = WebViewShouldUtil(it.context)
            }
            webViewShouldUtil?.handleUrl(productItem.navigateUrl)

            val cardPosition = "${position + 1}0${spuIndex + 1}"
            val skuId = productItem.skuId.toString()
            val alg = productItem.dataSourceInfo?.alg ?: ""
            itemProductClickStatics(
                context,
                "\u4ea7\u54c1\u7efc\u8ff0\u9875",
                cardPosition,
                skuId,
                "\u4ea7\u54c1\u5361",
                "\u4ea7\u54c1\u7efc\u8ff0\u9875",
                alg
            )
        }

        // The evaluation area only navigates, with no report, and does nothing when kejiEvaluation
        // is null.
        binding.layoutEvaluation.setOnClickListener {
            if (productItem.kejiEvaluation != null) {
                if (webViewShouldUtil == null) {
                    webViewShouldUtil = WebViewShouldUtil(it.context)
                }
                webViewShouldUtil?.handleUrl(productItem.kejiEvaluation.navigateUrl)
            }
        }
        binding.layoutDetail.setOnClickListener {
            if (webViewShouldUtil == null) {
                webViewShouldUtil = WebViewShouldUtil(it.context)
            }
            webViewShouldUtil?.handleUrl(productItem.navigateUrl)

            val cardPosition = "${position + 1}0${spuIndex + 1}"
            val skuId = productItem.skuId.toString()
            val alg = productItem.dataSourceInfo?.alg ?: ""
            itemProductClickStatics(
                context,
                "\u4ea7\u54c1\u7efc\u8ff0\u9875",
                cardPosition,
                skuId,
                "\u4ea7\u54c1\u5361",
                "\u4ea7\u54c1\u7efc\u8ff0\u9875",
                alg
            )
        }

        binding.layoutParam.setOnClickListener {
            if (webViewShouldUtil == null) {
                webViewShouldUtil = WebViewShouldUtil(it.context)
            }
            webViewShouldUtil?.handleUrl(productItem.paramNavigateUrl)

            val cardPosition = "${position + 1}0${spuIndex + 1}"
            val skuId = productItem.skuId.toString()
            val alg = productItem.dataSourceInfo?.alg ?: ""
            itemProductClickStatics(
                context,
                "\u4ea7\u54c1\u7efc\u8ff0\u9875",
                cardPosition,
                skuId,
                "\u4ea7\u54c1\u5361",
                "\u4ea7\u54c1\u53c2\u6570\u9875",
                alg
            )
        }

        binding.layoutReview.setOnClickListener {
            if (webViewShouldUtil == null) {
                webViewShouldUtil = WebViewShouldUtil(it.context)
            }
            webViewShouldUtil?.handleUrl(productItem.reviewNavigateUrl)

            val cardPosition = "${position + 1}0${spuIndex + 1}"
            val skuId = productItem.skuId.toString()
            val alg = productItem.dataSourceInfo?.alg ?: ""
            itemProductClickStatics(
                context,
                "\u4ea7\u54c1\u7efc\u8ff0\u9875",
                cardPosition,
                skuId,
                "\u4ea7\u54c1\u5361",
                "\u5168\u7f51\u70b9\u8bc4\u9875",
                alg
            )
        }

        // Sub-entry and bottom-entry taps go to onSubEntryClick and onBottomEntryClick with the
        // same product, context and row position.
        binding.layoutSubEntry.setOnClickListener {
            onSubEntryClick(productItem, context, position, it)
        }

        binding.layoutBottomEntry.setOnClickListener {
            onBottomEntryClick(productItem, context, position, it)
        }


        // The exposure event is sent on every call, so it repeats each time the row is rebound or
        // a tab switch rebinds this section.
        val pageName = eventHelper?.pageName ?: ""
        val sourcePage = eventHelper?.sourcePage ?: ""
        // A local copy of the property with the same value, read once for the exposure event.
        val searchKeyWord = this.searchKeyWord
        val cardPosition = "${position + 1}0${spuIndex + 1}"
        val skuId = productItem.skuId.toString()
        val dataSourceInfo = productItem.dataSourceInfo
        BrandStatisticsTracker.track(
            context,
            BrandStatisticsTracker.buildParams(
                pageName,
                sourcePage,
                searchKeyWord,
                "",
                "\u4ea7\u54c1\u7efc\u8ff0\u9875",
                cardPosition,
                skuId,
                "\u4ea7\u54c1\u5361",
                dataSourceInfo?.alg
            )
        )
    }




    /**
     * One page of a ranking pager. It implements BannerItem so RecyclerViewBannerV2 can hold it;
     * both picture accessors return empty strings, and the page content is drawn from rankPage by
     * RankPageAdapter.
     */
    open class RankPageData(
        val rankPage: ProductRankResult
    ) : BannerItem {
        override fun pic(): String {
            return ""
        }

        override fun picUrl(): String {
            return ""
        }
    }



    /**
     * Opens daKaShuoNavigateUrl of a product card and reports it. The model is passed in
     * explicitly, and the position code mixes the given row position with the model's current
     * spuIndex: position 4 and spuIndex 0 give "501".
     */
    private fun onProductNavClick(
        model: CompositeListViewModel,
        item: ProductItemInfo,
        context: Context,
        position: Int,
        v: View
    ) {
        if (model.webViewShouldUtil == null) {
            model.webViewShouldUtil = WebViewShouldUtil(v.context)
        }
        model.webViewShouldUtil?.handleUrl(item.daKaShuoNavigateUrl)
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


    /**
     * Same pattern as onProductNavClick for productPicNavigateUrl, with its own action label.
     */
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
        model.webViewShouldUtil?.handleUrl(item.productPicNavigateUrl)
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




    /**
     * Rebuilds the parameter chips of the SPU card. Null entries are skipped; each chip is 18dp
     * high with a 4dp top margin, and every chip after the first gets a 14dp start margin because
     * the check reads the current child count. The screen size is logged on each call.
     */
    private fun initParamsList(binding: SpuListBinding, data: List<Param?>) {
        binding.paramsLayout.removeAllViews()
        showLog("Screen size is ${DensityUtil.getInstance().getScreenWidth()}*${DensityUtil.getInstance().getScreenHeight()}")
        val layoutInflater = LayoutInflater.from(binding.contentLayout.context)
        val marginStart = DensityUtil.dp2px(14f)
        val marginTop = DensityUtil.dp2px(4f)
        val height = DensityUtil.dp2px(18f)
        data.forEach { item ->
            item?.let {
                val itemBinding = ItemParamBinding.inflate(layoutInflater)
                itemBinding.setParam(it)
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                lp.topMargin = marginTop
                if (binding.paramsLayout.childCount > 0) {
                    lp.marginStart = marginStart
                }
                binding.paramsLayout.addView(itemBinding.root, lp)
            }
        }
    }



    /**
     * Builds the brand ranking pager for the selected tab. Entries are cut into pages of three: 8
     * entries give 8 / 3 = 2 full pages plus one for the remainder of 2, i.e. [0,3), [3,6) and
     * [6,8). A null or empty entry list or a null tab item returns before anything changes, and
     * the indicator is shown only with more than one page.
     */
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
        var pagerCount = it.size / pageSize
        if (it.size % pageSize > 0) {
            pagerCount++
        }
        for (index in 0 until pagerCount) {
            val startIndex = index * pageSize
            // Only the last page takes the shorter tail; every earlier page ends at startIndex +
            // 3.
            val endIndex = if (index < pagerCount - 1) startIndex + pageSize else it.size
            val newList = it.subList(startIndex, endIndex)
            rankPageList.add(RankPageData(ProductRankResult(item.name, newList.toMutableList())))
        }

        if (rankPageList.size > 1) {
            manuProductBinding.pageIndicator.setCount(rankPageList.size)
            manuProductBinding.pageIndicator.visibility = View.VISIBLE
        } else {
            manuProductBinding.pageIndicator.visibility = View.GONE
        }

        // The tab index fills the layout-selecting argument of setProductRankList and
        // manuRankType() the argument that becomes RankPageAdapter's index.
        setProductRankList(
            banner,
            productInfo.selectTabIndex,
            rankPageList,
            CompositeItemType.manuRankType()
        )
        // Exposure for the shown page is sent at bind time only while the last recorded brand page
        // is 0, and its slot uses the item's place within that page only: tab 0, item 2 gives
        // "103". lastManuIndex is overwritten with the restored page just below.
        if (lastManuIndex == 0) {
            rankPageList[productInfo.selectRankIndex].rankPage?.list?.
            forEachIndexed { index, it ->
                BrandStatisticsTracker.track(
                    manuProductBinding.cardLayout.context,
                    BrandStatisticsTracker.buildParams(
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

        // Restores the page saved on the item so a rebound card reopens where the user left it.
        banner.setCurrentPage(productInfo.selectRankIndex)
        lastManuIndex = productInfo.selectRankIndex
        // On each swipe the page is saved into productInfo.selectRankIndex and lastManuIndex, the
        // indicator follows and exposure is sent for that page. Here the slot includes the page
        // offset: tab 0, page 1, item 0 gives "1" + "0" + "4" = "104". The name is read from page
        // 0, which carries the same tab name as every page.
        banner.setListener {
            productInfo.selectRankIndex = it
            lastManuIndex = it
            manuProductBinding.pageIndicator.select(it)
            rankPageList[it].rankPage?.list?.
            forEachIndexed { index, productBean ->
                BrandStatisticsTracker.track(
                    manuProductBinding.cardLayout.context,
                    BrandStatisticsTracker.buildParams(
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
        // The saved page is applied once more after the listener is installed.
        banner.setCurrentPage(productInfo.selectRankIndex)
    }



    /**
     * Builds the older chip row of SPU tabs. Each chip reports its own index as Int data; a tap
     * stores it in spuIndex and calls result so the caller can rebind. The first chip starts 16dp
     * in, later chips 12dp, the last also gets a 16dp end margin, and spuTabLayout is then pointed
     * at the selected tab.
     */
    private fun initSpuList(
        binding: SpuListBinding,
        spdList: List<String>,
        spuIndex: Int,
        result: () -> Unit
    ) {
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
            lp.marginStart = if (binding.spuLayout.childCount == 0) DensityUtil.dp2px(16f)
            else DensityUtil.dp2px(12f)
            if (index == spdList.lastIndex) {
                lp.marginEnd = DensityUtil.dp2px(16f)
            }
            binding.spuLayout.addView(spuBinding.root, lp)
        }
        binding.spuTabLayout.setCurrentTabIndex(spuIndex)
    }

    /**
     * Tab-bar variant of the SPU tabs: titles and initial selection come from the arguments, a new
     * selection passes its position to result, and reselecting the current tab does nothing.
     */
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


    /**
     * Builds the horizontal sku cards of the SPU card. The layout is emptied first, then one card
     * per sku is added with its spec name shortened to fit. The first card drops its background
     * and shows firstMark; the first gets an 11dp start margin and the last an 11dp end margin,
     * and the strip is scrolled back to its start after each rebuild.
     */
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
                it.textSize = DensityUtil.sp2px(11f).toFloat()
            }
            // trim runs only on a non-null name; the let turns null into an empty string, and a
            // blank name leaves skuSpecName untouched.
            val skuName = it.skuItemSpecName?.trim().let {
                it ?: ""
            }
            if (skuName.isNotBlank()) {
                // Names wider than maxWidth are cut to the longest prefix that fits, measured one
                // character at a time. With maxWidth 222 and characters 30 px wide, seven
                // characters reach 210 and the eighth would reach 240, so seven are kept. No
                // ellipsis is added.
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
            // The last-card test uses equality, so a sku equal to the final element also gets the
            // end margin wherever it appears.
            if (it == skuList.last()) {
                lp.marginEnd = lm
            }
            binding.skuLayout.addView(skuBinding.root, lp)
        }

        binding.skuScroll.scrollTo(0, 0)
        binding.skuScroll.invalidate()
    }


    /**
     * Second-style sku strip: the first card shows firstMark and starts 12dp in, neighbours sit
     * 1dp apart on each side, and the last card ends 12dp from the edge. The strip is reset to
     * scroll position 0 after rebuilding.
     */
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
            lp.marginStart = if (binding.skuLayoutV2.childCount == 0) lm else hm
            lp.marginEnd = if (it == skuList.last()) lm else hm
            binding.skuLayoutV2.addView(skuBinding.root, lp)
        }

        binding.skuScrollV2.scrollTo(0, 0)
        binding.skuScrollV2.invalidate()
    }


    /**
     * Click report for product-type cards. buildParams takes its values in a different order from
     * this method's parameters: cardName is placed before modelValue and contentValue, and
     * programa is always empty.
     */
    private fun itemProductClickStatics(
        context: Context, pageType: String, modelValue: String,
        contentValue: String, cardName: String, actionName: String, from: String
    ) {
        ClickStatUtil.track(
            context,
            ClickStatUtil.buildParams(
                eventHelper?.pageName ?: "",
                eventHelper?.sourcePage ?: "",
                searchKeyWord,
                "", pageType, cardName,
                modelValue, contentValue, actionName, from
            )
        )
    }




    /**
     * Navigates with a fresh WebViewShouldUtil instead of the shared one, and ignores the tap when
     * DoubleUtils reports a fast double click.
     */
    private fun jumpNavigate(context: Context, navigation: String?) {
        if (!DoubleUtils.isFastDoubleClick()) {
            WebViewShouldUtil(context).handleUrl(navigation)
        }
    }


    /**
     * Handles a page response. Only errcode "0" counts as success; any other code publishes null.
     * The server keyword replaces keyword on every successful page, not just the first.
     */
    private fun onListLoaded(
        model: CompositeListViewModel,
        page: Int,
        result: BaseResult<CompositeSearchListResult>
    ) {
        model.searchResult.value = if (result.errcode == "0") {
            // On page 1 with a non-empty list and at least one banner, a synthetic row typed
            // topBannerType with every other field null is put at index 0, so the banner scrolls
            // with the list and every later row moves down one; onBindView subtracts one again
            // when the first row is a top banner.
            if (page == 1 && result.data.list.isNotEmpty()) {
                if (result.data.topBannerInfo?.subRelBanner != null
                    || result.data.topBannerInfo?.defaultBanner != null
                ) {
                    // topBannerInfo is published before the row is added, and the row holds that
                    // same object. The response list is cast to MutableList, so an immutable list
                    // from the response throws here.
                    model.topBannerInfo.value = result.data.topBannerInfo
                    (result.data.list as MutableList<CompositeSearchResult>).add(0, CompositeSearchResult(
                        "${CompositeItemType.topBannerType()}",
                        null, null, null, null, null, null, null, null, null, null,
                        model.topBannerInfo.value
                    ))
                }
            }
            model.keyword = result.data.keyword
            result.data
        } else null
    }


    /**
     * Any request failure publishes null; the Throwable is not inspected.
     */
    private fun onListError(model: CompositeListViewModel, e: Throwable) {
        model.searchResult.value = null
    }




    /**
     * Reloads the ranking entries of one brand tab using searchKeyWord, the tab id and the
     * manufacturer id passed as type. Success goes to onProductListLoaded and failure to
     * onProductListError, both writing manuProductData.
     */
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


    /**
     * Shows related searches in a two-column staggered grid. A new adapter is created on each bind
     * with the server keyword and the keywords argument, which onBindView fills with the row's
     * position code.
     */
    private fun loadRelatedSearchData(
        binding: ItemCompositeListRelatedSearhcLayoutBinding,
        relSearchList: List<RelatedSearch>,
        keywords: String
    ) {
        binding.relatedRecyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager
            .VERTICAL)
        binding.relatedRecyclerView.adapter = CompositeRelatedSearchAdapter(keyword, keywords).also {
            it.setData(relSearchList)
        }
    }


    /**
     * Shows related-product tags under a content row. The flex row is visible only for a non-null,
     * non-empty relatedPro list; the shared URL handler is created here from the row's context if
     * it does not exist yet.
     */
    private fun bindTagLine(
        model: CompositeListViewModel,
        position: Int,
        binding: ItemTagLineBinding,
        info: ContentItemInfo
    ) {
        if (model.webViewShouldUtil == null) {
            model.webViewShouldUtil = WebViewShouldUtil(binding.root.context)
        }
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
        // The 18dp and 6dp values go to the adapter as its height and left margin, together with
        // the row position for its reports.
        tags.setAdapter(CompositeRelatedProductTagAdapter(layoutInflater, marginHeight, marginLeft,
            relatedProList, model, info, position))
    }


    /**
     * Same as bindTagLine for equipment rows, using productList and setRelatedInfo.
     */
    private fun bindProductTagLine(
        model: CompositeListViewModel,
        binding: ItemEquipTagLineBinding,
        info: EquipContentNew
    ) {
        if (model.webViewShouldUtil == null) {
            model.webViewShouldUtil = WebViewShouldUtil(binding.root.context)
        }
        info.productList?.let {
            if (it.isNotEmpty()) {
                binding.flex.visibility = View.VISIBLE
                setRelatedInfo(binding, model, info, it, binding.flex)
            } else {
                binding.flex.visibility = View.GONE
            }
        } ?: run {  // 空值
            binding.flex.visibility = View.GONE
        }
    }


    /**
     * Companion helpers take the view model as a parameter and reach its private fields through
     * it.
     */
    companion object {


        /**
         * Only the first related tag's navigeteUrl is used. If the list is null or that entry has
         * no URL, url stays "" and handleUrl is still called.
         */
        private fun bindTagListener(
            mViewModel: CompositeListViewModel,
            binding: ContentItemBinding,
            info: ContentItemInfo
        ) {
            // The listener reads relatedTag when tapped, not when bound, so later changes to the
            // tag list are seen.
            binding.relatedTagView.setOnClickListener { view ->
                if (mViewModel?.webViewShouldUtil == null) {
                    mViewModel.webViewShouldUtil = WebViewShouldUtil(view?.getContext())
                }
                var url = ""
                       if (info.relatedTag != null && info.relatedTag!![0]?.navigeteUrl != null) {

                    url = info.relatedTag!![0]?.navigeteUrl.toString()

                }
                mViewModel?.webViewShouldUtil?.handleUrl(url)
            }
        }


        /**
         * Installs the equipment tag adapter with 18dp and 6dp spacings computed by dip2px.
         */
        private fun setRelatedInfo(
            tagLineBinding: ItemEquipTagLineBinding,
            mViewModel: CompositeListViewModel,
            info: EquipContentNew,
            tagList: List<EquipContentNew.ProductListBean>,
            view: FlexTags
        ) {
            val inflater =
                LayoutInflater.from(tagLineBinding.getRoot().getContext())
            val marginSmell = DensityUtil.dip2px(6f)
            val marginBig = DensityUtil.dip2px(18f)
            view.setAdapter(
                CompositeRelatedEquipTagAdapter(
                    inflater,
                    marginBig,
                    marginSmell,
                    tagList,
                    mViewModel, info
                )
            )
        }


        /**
         * The four contentClick functions share one body: open contentNavigateUrl, then report
         * with the content style's name as both content type and click type, the slot "(position +
         * 1)01" and an empty alg when dataSourceInfo or its alg is missing. Position 5 gives
         * "601".
         */
        private fun contentClickFirst(
            mViewModel: CompositeListViewModel,
            info: ContentItemInfo,
            it: BindingViewHolder,
            position: Int,
            view: View
        ) {
            if (mViewModel?.webViewShouldUtil == null) {
                mViewModel.webViewShouldUtil = WebViewShouldUtil(view?.getContext())
            }
            mViewModel?.webViewShouldUtil?.handleUrl(info.contentNavigateUrl)
            mViewModel?.itemContentClickStatics(
                it.itemView.context,
                ContentStatistics.getContentTypeName(info.contentStyle),
                (position + 1).toString() + "01",
                info.contentId.toString(),
                "普通列表",
                ContentStatistics.getContentTypeName(info.contentStyle), info.dataSourceInfo?.alg?:""
            )
        }

        private fun contentClickSecond(
            mViewModel: CompositeListViewModel,
            info: ContentItemInfo,
            it: BindingViewHolder,
            position: Int,
            view: View
        ) {
            if (mViewModel?.webViewShouldUtil == null) {
                mViewModel.webViewShouldUtil = WebViewShouldUtil(view?.getContext())
            }
            mViewModel?.webViewShouldUtil?.handleUrl(info.contentNavigateUrl)
            mViewModel?.itemContentClickStatics(
                it.itemView.context,
                ContentStatistics.getContentTypeName(info.contentStyle),
                (position + 1).toString() + "01",
                info.contentId.toString(),
                "普通列表",
                ContentStatistics.getContentTypeName(info.contentStyle), info.dataSourceInfo?.alg?:""
            )
        }

        private fun contentClickThird(
            mViewModel: CompositeListViewModel,
            info: ContentItemInfo,
            it: BindingViewHolder,
            position: Int,
            view: View
        ) {
            if (mViewModel?.webViewShouldUtil == null) {
                mViewModel.webViewShouldUtil = WebViewShouldUtil(view?.getContext())
            }
            mViewModel?.webViewShouldUtil?.handleUrl(info.contentNavigateUrl)
            mViewModel?.itemContentClickStatics(
                it.itemView.context,
                ContentStatistics.getContentTypeName(info.contentStyle),
                (position + 1).toString() + "01",
                info.contentId.toString(),
                "普通列表",
                ContentStatistics.getContentTypeName(info.contentStyle), info.dataSourceInfo?.alg?:""
            )
        }


        private fun contentClickFourth(
            mViewModel: CompositeListViewModel,
            info: ContentItemInfo,
            it: BindingViewHolder,
            position: Int,
            view: View
        ) {
            if (mViewModel?.webViewShouldUtil == null) {
                mViewModel.webViewShouldUtil = WebViewShouldUtil(view?.getContext())
            }
            mViewModel?.webViewShouldUtil?.handleUrl(info.contentNavigateUrl)
            mViewModel?.itemContentClickStatics(
                it.itemView.context,
                ContentStatistics.getContentTypeName(info.contentStyle),
                (position + 1).toString() + "01",
                info.contentId.toString(),
                "普通列表",
                ContentStatistics.getContentTypeName(info.contentStyle), info.dataSourceInfo?.alg?:""
            )
        }



        /**
         * Conference variant: opens navigateUrl and reports conferenceId as it is, with fixed
         * live-card labels.
         */
        private fun conferenceClick(
            mViewModel: CompositeListViewModel,
            info: ConferenceItemInfo,
            position: Int,
            view: View
        ) {
            if (mViewModel?.webViewShouldUtil == null) {
                mViewModel.webViewShouldUtil = WebViewShouldUtil(view?.getContext())
            }
            mViewModel?.webViewShouldUtil?.handleUrl(info.navigateUrl)
            mViewModel?.itemContentClickStatics(
                view.context,
                "直播详情",
                (position + 1).toString() + "01",
                info.conferenceId,
                "直播卡",
                "直播详情",
                info.dataSourceInfo?.alg?:""
            )
        }


        /**
         * Brand card tap: opens navigateUrl and reports manuId with an empty alg.
         */
        private fun manuClick(
            mViewModel: CompositeListViewModel,
            info: ManuaItemInfo,
            position: Int,
            view: View
        ) {
            if (mViewModel?.webViewShouldUtil == null) {
                mViewModel.webViewShouldUtil = WebViewShouldUtil(view?.getContext())
            }
            mViewModel?.webViewShouldUtil?.handleUrl(info.navigateUrl)
            mViewModel?.itemProductClickStatics(
                view.context,
                "品牌产品列表页",
                (position + 1).toString() + "01",
                info.manuId.toString(),
                "品牌卡",
                "品牌产品列表页",
                ""
            )
        }

        /**
         * Posts the more-products event with the server keyword rather than the brand name and
         * reports the tap; it does not navigate itself.
         */
        private fun manuMoreClick(
            mViewModel: CompositeListViewModel,
            position: Int,
            info: ManuaItemInfo,
            view: View
        ) {
            EventBus.getDefault().post(OnMoreProductShowEvent(mViewModel.keyword))
            mViewModel?.itemProductClickStatics(
                view.context,
                "品牌产品列表页",
                (position + 1).toString() + "01",
                info.manuId.toString(),
                "品牌卡",
                "点击查看更多", info.dataSourceInfo?.alg?:""
            )

        }

        private fun manuMallClick(
            mViewModel: CompositeListViewModel,
            info: ManuaItemInfo,
            binding: ManuProductCardBinding,
            position: Int,
            view: View
        ) {
            if (mViewModel.webViewShouldUtil == null) {
                mViewModel.webViewShouldUtil = WebViewShouldUtil(view?.getContext())
            }
            // Brands with a mall shop open the shop instead of the brand product list
            if (info.isMallInfo == 1) {
                mViewModel.webViewShouldUtil?.handleUrl(info.mallShopLink)

                // Mall jumps report twice: a CsgEventTracker event with the data source name and
                // manuId, and a ClickStatUtil event whose programa carries "&manuName=" plus the
                // brand name.
                CsgEventTracker.track(
                    view.context,
                    "搜索综合列表页品牌卡进入店铺",
                    mViewModel?.eventHelper?.pageName,
                    info?.dataFromName ?: "",
                    info.manuId.toString()
                )
                ClickStatUtil.track(
                    binding.mallShopView.context,
                    ClickStatUtil.buildParams(
                        mViewModel?.eventHelper?.pageName ?: "",
                        mViewModel?.eventHelper?.sourcePage ?: "",
                        mViewModel.searchKeyWord,
                        "&manuName=" + info.name,
                        "品牌产品列表页",
                        "品牌卡",
                        (position + 1).toString() + "01",
                        info.manuId.toString(),
                        info?.dataFromName ?: "",
                        info?.dataSourceInfo?.alg?:""
                    )
                )
            } else {
                mViewModel.webViewShouldUtil?.handleUrl(info.navigateUrl)
                mViewModel?.itemProductClickStatics(
                    view.context,
                    "品牌产品列表页",
                    (position + 1).toString() + "01",
                    info.manuId.toString(),
                    "品牌卡",
                    "品牌产品列表页",
                    info.dataSourceInfo?.alg?:""
                )
            }

        }


        /**
         * productClick and productCardClick do the same thing: open navigateUrl and report skuId
         * under the product card labels.
         */
        private fun productClick(
            mViewModel: CompositeListViewModel,
            info: ProductItemInfo,
            it: BindingViewHolder,
            position: Int,
            view: View
        ) {
            if (mViewModel?.webViewShouldUtil == null) {
                mViewModel.webViewShouldUtil = WebViewShouldUtil(view?.getContext())
            }
            mViewModel?.webViewShouldUtil?.handleUrl(info.navigateUrl)
            mViewModel?.itemProductClickStatics(
                it.itemView.context,
                "产品综述页",
                (position + 1).toString() + "01",
                info.skuId.toString(),
                "产品卡",
                "产品综述页", info.dataSourceInfo?.alg?:""
            )

        }

        private fun productCardClick(
            mViewModel: CompositeListViewModel,
            info: ProductItemInfo,
            it: BindingViewHolder,
            position: Int,
            view: View
        ) {
            if (mViewModel.webViewShouldUtil == null) {
                mViewModel.webViewShouldUtil = WebViewShouldUtil(view.getContext())
            }
            mViewModel.webViewShouldUtil?.handleUrl(info.navigateUrl)
            mViewModel?.itemProductClickStatics(
                it.itemView.context,
                "产品综述页",
                (position + 1).toString() + "01",
                info.skuId.toString(),
                "产品卡",
                "产品综述页",
                info.dataSourceInfo?.alg?:""
            )

        }

        /**
         * Mall jump for a product card: opens mallNavigateUrl and sends only a CsgEventTracker
         * event, no ClickStatUtil report.
         */
        private fun productMallClick(
            mViewModel: CompositeListViewModel,
            info: ProductItemInfo,
            view: View
        ) {
            if (mViewModel?.webViewShouldUtil == null) {
                mViewModel.webViewShouldUtil = WebViewShouldUtil(view.context)
            }
            mViewModel?.webViewShouldUtil?.handleUrl(info.mallNavigateUrl)
            CsgEventTracker.track(
                view.context,
                "搜索综合列表页一键直达",
                mViewModel?.eventHelper?.pageName,
                "京东",
                info.skuId.toString()
            )

        }


        /**
         * Opens paramNavigateUrl and reports the parameter-page action with the usual "(position +
         * 1)01" slot.
         */
        private fun productParamClick(
            mViewModel: CompositeListViewModel,
            info: ProductItemInfo,
            it: BindingViewHolder, position: Int, view: View
        ) {
            if (mViewModel?.webViewShouldUtil == null) {
                mViewModel.webViewShouldUtil = WebViewShouldUtil(view.context)
            }
            mViewModel?.webViewShouldUtil?.handleUrl(info.paramNavigateUrl)
            mViewModel?.itemProductClickStatics(
                it.itemView.context,
                "产品综述页",
                (position + 1).toString() + "01",
                info.skuId.toString(),
                "产品卡",
                "产品参数页",
                info.dataSourceInfo?.alg?:""
            )

        }

        /**
         * Opens reviewNavigateUrl and reports the review-page action with the usual "(position +
         * 1)01" slot.
         */
        private fun productReviewClick(
            mViewModel: CompositeListViewModel,
            info: ProductItemInfo,
            it: BindingViewHolder,
            position: Int,
            view: View
        ) {
            if (mViewModel?.webViewShouldUtil == null) {
                mViewModel.webViewShouldUtil = WebViewShouldUtil(view.context)
            }
            mViewModel?.webViewShouldUtil?.handleUrl(info.reviewNavigateUrl)
            mViewModel?.itemProductClickStatics(
                it.itemView.context,
                "产品综述页",
                (position + 1).toString() + "01",
                info.skuId.toString(),
                "产品卡",
                "全网点评页",
                info.dataSourceInfo?.alg?:""
            )

        }




    }

    /**
     * Attaches click listeners by binding class for rows bound through this overload. Each branch
     * acts only when item has the matching type, so a mismatch leaves the row without these
     * listeners. The slot uses the raw adapter position, "(position + 1)01", with no adjustment
     * for a top banner.
     */
    fun onBindView(holder: BindingViewHolder, binding: ViewDataBinding, item: Any?, position: Int) {
        when(binding) {
            is ProductCardBinding ->{
                if (item is ProductItemInfo){
                    val productItem = item as ProductItemInfo
                    binding.productPicItem.btnDaKa.setOnClickListener {
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(it.context)
                        }
                        webViewShouldUtil?.handleUrl(productItem.daKaShuoNavigateUrl)
                        val  context = holder.itemView.context
                        itemProductClickStatics(context,"产品综述页",(position + 1).toString()+"01",productItem.skuId.toString(),"产品卡","大咖评测页",productItem.dataSourceInfo?.alg?:"")
                    }
                    binding.productPic.root.setOnClickListener {
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(it.context)
                        }
                        webViewShouldUtil?.handleUrl(productItem.productPicNavigateUrl)
                        val  context = holder.itemView.context
                        itemProductClickStatics(context,"产品综述页",(position + 1).toString()+"01",productItem.skuId.toString(),"产品卡","产品图片列表页",productItem.dataSourceInfo?.alg?:"")
                    }
                }
            }

            is PkListItemBinding ->{
            //对比卡
                if (item is PkItemInfo){
                    // The alg of a comparison card comes from its first pkRecyclerview entry, or
                    // stays empty.
                    val pkItem = item as PkItemInfo
                    var alg = ""
                    val pkRecyclerview = pkItem.pkRecyclerview
                    if (pkRecyclerview != null){
                        if (pkRecyclerview.size>0){
                            alg = pkRecyclerview[0].dataSourceInfo?.alg?:""
                        }
                    }
                    // The compare button reads list[0] and list[1] with !!, so it needs at least
                    // two products. One tap sends two reports: a direct ClickStatUtil event and
                    // itemProductClickStatics with another action label; the object id joins both
                    // skuIds with a comma, e.g. "11,22".
                    binding.btnPk.setOnClickListener {
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(it.context)
                        }
                        webViewShouldUtil?.handleUrl(pkItem.paramsNavigateUrl)
                        ClickStatUtil.track(
                            binding.root.context,
                            ClickStatUtil.buildParams(
                                eventHelper?.pageName ?: "", eventHelper?.sourcePage ?: "",
                                searchKeyWord,
                                "",
                                "产品对比详情页", "对比卡", (position + 1).toString() + "01",
                                "${pkItem.list!![0].skuId},${pkItem.list!![1].skuId}",
                                "产品对比详情页", alg
                            )
                        )
                        itemProductClickStatics(it.context,"产品对比详情页",(position + 1).toString()+"01","${pkItem.list!![0].skuId},${pkItem.list!![1].skuId}","对比卡","点击查看更多",alg)
                    }

                }
            }
            is EquipContentNewBinding ->{
                if (item is EquipContentNew){
                    val equipContent = item as EquipContentNew
                    // The whole card opens the list detail and reports it with an empty alg; the
                    // name opens the author page without a report.
                    binding.root.setOnClickListener {
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(it.context)
                        }
                        webViewShouldUtil?.handleUrl(equipContent.navigateUrl)
                        itemContentClickStatics(it.context,"清单详情",(position + 1).toString()+"01",equipContent.contentId.toString(),"普通列表","清单详情","")
                    }
                    binding.equipName.setOnClickListener { view ->
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(view.context)
                        }
                        webViewShouldUtil?.handleUrl(equipContent.userNavigateUrl)
                    }
                }
            }
            is BuyGuideBinding ->{
                // Buy-guide banner: opens the default banner's URL and reports the fixed slot
                // "001" with alg "noAlg".
                if (item is TopBannerInfo){
                    val info = item as TopBannerInfo
                    binding.buyGuideContainer.setOnClickListener {
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(it.context)
                        }
                        webViewShouldUtil?.handleUrl(info.defaultBanner?.navigateUrl)
                        ClickStatUtil.track(
                            it.context,
                            ClickStatUtil.buildParams(
                                eventHelper?.pageName ?: "", eventHelper?.sourcePage ?: "",
                                searchKeyWord,
                                "",
                                "选购指南详情", "选购指南卡", "001",
                                info?.defaultBanner?.subId, "选购指南详情", "noAlg"
                            )
                        )
                    }
                }

            }
        }
    }


    /**
     * Sets a listener that opens navigateUrl only through an existing shared handler; it never
     * creates one.
     */
    fun onItemClick(root: View, navigateUrl: String) {
        root.setOnClickListener {
            webViewShouldUtil?.handleUrl(navigateUrl)
        }
    }


    /**
     * A view keeps a single click listener, so calling this again on the same view replaces the
     * earlier URL. Each tap opens through jumpNavigate and reports the subject with
     * kejiKeyContentType as content type, or an empty string when that is null.
     */
    private fun onSubjectItemClick(view: View, url: String, seq: String, bean: SubjectContentBean) {
        view.setOnClickListener { itemView ->
            jumpNavigate(itemView.context, url)
            itemContentClickStatics(itemView.context, bean.kejiKeyContentType ?: "", seq, bean.subjectId.toString(), "普通列表", bean.kejiKeyContentType ?: "", bean.dataSourceInfo?.alg ?: "")
        }
    }

    /**
     * Sizes an image to deviceWidth and a height from a ratio string, then loads it at exactly
     * that size. Unknown ratios fall back to 3:2. With deviceWidth 984, "16:9" gives 9 * 984 / 16
     * = 553, "3:1" gives 328, "1:1" gives 984 and an unknown string gives 656; integer division
     * drops fractions.
     */
    private fun setImageScale(
        view: ImageView,
        imgUrl: String?,
        imgScale: String,
        deviceWidth: Int
    ) {
        var viewHeight: Int = deviceWidth * 2 / 3
        when (imgScale) {
            "16:9" -> {
                viewHeight = 9 * deviceWidth / 16
            }
            "3:4" -> {
                viewHeight = 4 * deviceWidth / 3
            }
            "4:3" -> {
                viewHeight = 3 * deviceWidth / 4
            }
            "3:2" -> {
                viewHeight = deviceWidth * 2 / 3
            }
            "1:1" -> {
                viewHeight = deviceWidth
            }
            "3:1" -> {
                viewHeight = deviceWidth / 3
            }
        }
        val para = view.layoutParams
        para.width = deviceWidth
        para.height = viewHeight
        view.layoutParams = para
        setImageUrl(view, imgUrl, para.width, para.height)
    }


    //----------通栏 end--------

    /**
     * 设置图片
     */
    private fun setImageUrl(view: ImageView, url: String?, width: Int, height: Int) {
        // Loads url into view with a placeholder and error image, resized to width by height.
        // setDefaultRequestOptions is applied to the RequestManager returned for
        // MAppliction.getInstance(), so these defaults stay set on that manager for later loads
        // through it.
        Glide.with(MAppliction.getInstance())
            .setDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.default_more_theme_icon)
                    .error(R.drawable.default_more_theme_icon).override(width, height)
            ).load(
                url
            ).into(view)
    }



    /**
     * Brand card ranking setup. It works only when the first child of bannerContainer is a
     * RecyclerViewBannerV2; otherwise nothing is bound. A pager without an id gets position + 1.
     * Here rankList holds the relSubList tabs and list holds the ranking entries.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setManuProductCard5(binding: ManuProductCardBinding, position: Int, info: ManuaItemInfo) {
        val viewPager: RecyclerViewBannerV2? = if (binding.bannerContainer.getChildAt(0) is RecyclerViewBannerV2) {
            binding.bannerContainer.getChildAt(0) as RecyclerViewBannerV2
        } else {
            null
        }
        viewPager?.let {
            if (it.id <= 0) {
                it.id = position + 1
            }
            val rankList = info.relSubList
            val list = info.rankList
            showLog("==CSG 品牌 排行榜 初始化开始 ${info.selectTabIndex}")
            // relSubList?.get throws when selectTabIndex is outside the tab list; a null
            // relSubList passes a null tab, which makes initRankViewPage return early.
            initRankViewPage(list, rankList?.get(info.selectTabIndex), binding, it, info)
            // isReset false keeps existing tabs, so the tab row is built only while the container
            // is empty.
            initTabList(binding, info, binding.root.context, rankList?.toList(), false)
        }
    }


    /**
     * Builds the brand tab row of 80 by 80dp tiles. With isReset false an already filled row is
     * kept as is; with true it is cleared and rebuilt, which redraws the selection from
     * info.selectTabIndex. The first tile has a 12dp start margin, every tile a 4dp end margin and
     * later tiles a 4dp start margin.
     */
    private fun initTabList(
        binding: ManuProductCardBinding,
        info: ManuaItemInfo,
        context: Context,
        list: List<RelSubListItem>?,
        isReset: Boolean
    ) {
        showLog("排行榜 2 标签数据显示初始化")
        if (binding.tabContainer.childCount > 0 && isReset) {
            binding.tabContainer.removeAllViews()
        }
        if (binding.tabContainer.childCount == 0) {
            if (list?.isNotEmpty() == true) {
                val tabList = list
                for ((index, item) in tabList.withIndex()) {
                    val tabBinding: ManuTabItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_manu_tab_layout, null, false)
                    tabBinding.setSelected(info.selectTabIndex == index)
                    tabBinding.name = item.name
                    tabBinding.pic = item.pic
                    // A tap finds the tile's index among the container's children. Only a change
                    // of tab acts: the page resets to 0, subId is published, the brand link is
                    // updated, tiles are rebuilt and the entries for the new tab are requested.
                    // Tapping the current tab changes nothing beyond the selection loop.
                    tabBinding.root.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val childCount = binding.tabContainer.childCount
                            if (childCount > 0) {
                                var tabIndex = -1
                                for (i in 0 until childCount) {
                                    if (binding.tabContainer.getChildAt(i) == v) {
                                        v?.isSelected = true
                                        tabIndex = i
                                    } else {
                                        v?.isSelected = false
                                    }
                                }
                                // 切换到新标签时重建标签并重新加载产品
                                if (tabIndex != info.selectTabIndex) {
                                    info.selectTabIndex = tabIndex
                                    info.selectRankIndex = 0
                                    subId.value = item.id
                                    updateManuAreaLink(info)
                                    initTabList(binding, info, context, list, true)
                                    // New entries arrive later through manuProductData; this
                                    // listener only starts the request.
                                    loadProductList(item.id, info.manuId)
                                }
                            }
                        }
                    })
                    // 创建 LayoutParams 并设置宽高
                    val params = LinearLayout.LayoutParams(
                        DensityUtil.dp(80f), // 宽 80dp
                        DensityUtil.dp(80f) // 高 80dp
                    ).apply {
                        if (index == 0) {
                            // 第一个item，左边距12dp，右边距4dp
                            marginStart = DensityUtil.dp(12f)
                            marginEnd = DensityUtil.dp(4f)
                        } else {
                            // 非第一个，左右边距各4dp
                            marginStart = DensityUtil.dp(4f)
                            marginEnd = DensityUtil.dp(4f)
                        }
                    }
                    binding.tabContainer.addView(tabBinding.root, params)
                }
            }
        }
    }


    /**
     * Points the brand card's navigateUrl at the selected tab's manuNavigateUrl. An index outside
     * relSubList throws inside the try and leaves realUrl empty; an empty or blank URL keeps the
     * previous navigateUrl.
     */
    private fun updateManuAreaLink(info: ManuaItemInfo) {
        var realUrl = ""
        try {
            realUrl = info.relSubList?.get(info.selectTabIndex)?.manuNavigateUrl ?: ""
        } catch (e: Exception) {
            // 选中下标越界时保留空链接
        }
        if (realUrl.isNotBlank()) {
            info.navigateUrl = realUrl
        }
    }

    /**
     * Category ranking card setup. The pager must be the third child (index 2) of rankContainer or
     * nothing happens, and a pager without an id gets position + 1. Whether or not entries exist,
     * a pager that has not been measured yet posts a requestLayout and invalidate on the
     * container.
     */
    private fun setProductCateRankCard(
        binding: ProductCateRankCardBinding,
        position: Int,
        info: ProductRankItemInfo,
        triggerSource: String
    ) {
        val viewPager: RecyclerViewBannerV2? = if (binding.rankContainer.getChildAt(2) is RecyclerViewBannerV2) {
            binding.rankContainer.getChildAt(2) as RecyclerViewBannerV2
        } else {
            null
        }

        viewPager?.let {
            if (it.id <= 0) {
                it.id = position + 1
            }

            val rankList = info.rankList
            when {
                rankList?.isNotEmpty() == true -> {
                    // rankList[info.selectTabIndex] requires the saved tab index to be inside the
                    // list; the tab names come from each entry's name in order.
                    showLog("场景卡 排行榜 初始化开始 ${info.selectTabIndex}")
                    // 初始化数据
                    initRankViewPage(binding, it, info, triggerSource, rankList[info.selectTabIndex])
                    initTabList(binding, info, rankList, it, triggerSource, binding.root.context, rankList.map { it.name })
                    // 尚未测量出高度时，等布局后再刷新
                    if (it.getMeasuredHeight() == 0) {
                        it.post {
                            binding.rankContainer.requestLayout()
                            binding.rankContainer.invalidate()
                        }
                    }
                }
                else -> {
                    // 处理列表为空的情况
                    if (it.getMeasuredHeight() == 0) {
                        it.post {
                            binding.rankContainer.requestLayout()
                            binding.rankContainer.invalidate()
                        }
                    }
                }
            }
        }
    }


    /**
     * Handles a tap on a category tab; binding and holder are the same object at the call site.
     * Only a change of tab acts: the page resets to 0, the pager is rebuilt from the chosen entry
     * of originRankList and the tab row is redrawn from the new selectTabIndex.
     */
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
                if (binding.rlTabsList.getChildAt(i) == it) {
                    it.isSelected = true
                    clickIndex = i
                } else {
                    it.isSelected = false
                }
            }
            if (clickIndex != bean.selectTabIndex) {
                bean.selectTabIndex = clickIndex
                bean.selectRankIndex = 0
                initCateRankViewPage(
                    holder, model, viewPager, bean, rankName,
                    originRankList[bean.selectTabIndex]
                )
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
        // remainder gives 3 pages: [0,3), [3,6) and [6,7). An empty list gets one empty
        // page.
        if (rankListInfos.isNotEmpty()) {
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
                        ProductRankResult1(
                            productRank.rankId,
                            productRank.name, productRank.rankFixed,
                            productRank.rankFixedStatus, productRank.subId,
                            productRank.navigateUrl, pageData

                        )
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
            // With no entries the whole ranking becomes one page, so rankList[0] below always
            // exists.
            rankList.add(RankPageData(productRank))
            binding.rankIndicator.visibility = View.GONE
        }
        // As in the brand pager, the tab index fills the layout-selecting argument and
        // cateRankListType() the argument that becomes the adapter index.
        model.setProductRankList(viewPager, bean.selectTabIndex, rankList, CompositeItemType.cateRankListType())
        // Both labels use the first page's name; the search text is rankName plus that name, with
        // any occurrence of keyword highlighted.
        binding.tvCheckCateInfo.text = "查看“" + rankList[0].rankPage.name + "”信息"
        binding.tvSearchText.text =
            matcherSearchText(rankName + rankList[0].rankPage.name, keyword)
        binding.tvCheckCateInfo.setOnClickListener {
            if (webViewShouldUtil == null) {
                webViewShouldUtil = WebViewShouldUtil(it.context)
            }
            // The link is read from page 0 at tap time and opened only if that page is present.
            val rankPage = rankList[0].rankPage as ProductRankResult1?
            if (rankPage != null) {
                webViewShouldUtil?.handleUrl(
                    rankPage.navigateUrl
                )
            }
        }
        // Exposure events for the opening page are sent here only while this card is on its first
        // page; pages reached by swiping are reported from the listener below. The position code
        // joins the tab number, a literal 0 and the item number, so the second item of the first
        // tab gives "102".
        if (bean.selectRankIndex == 0) {
            rankList[bean.selectRankIndex].rankPage.list?.forEachIndexed { index, rankInfo ->
                val position = index + 1
                BrandStatisticsTracker.track(
                    binding.tvAll.context,
                    BrandStatisticsTracker.buildParams(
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
        lastRankIndex = bean.selectRankIndex
        // Swipes store the page in bean.selectRankIndex and lastRankIndex and report the page's
        // items with their place across all pages: tab 0, page 2, item 1 gives "1" + "0" + (2 * 3
        // + 1 + 1) = "108".
        viewPager.setListener { position ->
            bean.selectRankIndex = position
            binding.rankIndicator.setSelectIndex(position)
            lastRankIndex = position
            rankList[position].rankPage.list?.forEachIndexed { index, rankInfo ->
                BrandStatisticsTracker.track(
                    binding.tvAll.context,
                    BrandStatisticsTracker.buildParams(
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

    /**
     * Redraws the category tab row. The row is always cleared first, so a null or empty tabList
     * leaves it empty. Each tab has 10dp side and 4dp vertical padding, a 15dp start margin for
     * the first and 5dp for the rest, and a 5dp end margin; its listener goes to onCateTabClick
     * with the same binding twice.
     */
    private fun initCateTabList(
        model: CompositeListViewModel,
        binding: ItemCompositeListProductCateRankLayoutBinding?,
        bean: ProductRankItemInfo,
        originRankList: List<ProductRankResult1>,
        viewPager: RecyclerViewBannerV2,
        rankName: String, context: Context, tabList: List<String>?
    ) {
        model.showLog("排行榜 2 标签数据显示初始化")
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
                itemTabLayoutBinding.setIsSelect(bean.selectTabIndex == i)
                itemTabLayoutBinding.setTabName(tabList[i])
                itemTabLayoutBinding.root.setOnClickListener {
                    onCateTabClick(binding, bean, originRankList, context, tabList, binding, model,viewPager, rankName, it)
                }
                itemTabLayoutBinding.getRoot().setPadding(dp10, dp4, dp10, dp4)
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


    /**
     * Sets the category pager to the height of three product rows. A sample
     * item_cate_list_product_layout row is inflated and measured with both specs 0, which is
     * MeasureSpec UNSPECIFIED, so it reports its natural height; a 120 px row makes the pager 360
     * px. Nothing happens while the card root has no layout params, and the pager must use
     * LinearLayout.LayoutParams.
     */
    private fun measureCateRankHeight(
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
                layoutParams.height = view.measuredHeight * 3
                rankBannerView.layoutParams = layoutParams
            }
        }
    }


    /**
     * Collapses the category pager to height 0 under the same conditions as measureCateRankHeight.
     */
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
                layoutParams.height = 0
                rankBannerView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Product ranking card setup with the pager at child index 2 of rankContainer. Empty rankings
     * post resetRankHeight and non-empty ones post measureRankHeight, each only while the pager
     * has no measured height; the pager and tabs are rebuilt from bean.selectTabIndex on every
     * bind.
     */
    private fun setProductRankCard5(
        binding: ItemCompositeListProductRankV2LayoutBinding,
        position: Int,
        bean: RankItemInfo
    ) {
        val rankBannerView =
            if (binding.rankContainer.getChildAt(2) is RecyclerViewBannerV2) binding.rankContainer.getChildAt(2) as RecyclerViewBannerV2 else null
        if (rankBannerView != null) {
            if (rankBannerView.id <= 0) {
                rankBannerView.id = position + 1
            }
            val productRankList = bean.rankList
            if (productRankList.isNullOrEmpty()) { // 排行榜
                if (rankBannerView.measuredHeight == 0) {
                    rankBannerView.post { resetRankHeight(
                        binding,
                        rankBannerView
                    ) }
                }
            } else {
                showLog("品牌 排行榜 初始化开始 " + bean.selectTabIndex)
                // The saved tab index must lie inside productRankList, or this throws.
                val currentRank = productRankList[bean.selectTabIndex]
                initRankViewPage5(binding, this, rankBannerView, bean, currentRank)
                // 初始化标签栏
                val context = binding.root.context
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


    /**
     * Builds the product ranking pager for one ranking, paging by three like initCateRankViewPage:
     * 4 entries become [0,3) and [3,4) with the indicator shown, and no entries become one page
     * holding the whole ranking.
     */
    private fun initRankViewPage5(
        binding: ItemCompositeListProductRankV2LayoutBinding,
        model: CompositeListViewModel,
        viewPager: RecyclerViewBannerV2,
        bean: RankItemInfo,
        productRank: ProductRankResult,
    ) {
        val rankList = mutableListOf<RankPageData>()
        val rankListInfos = productRank.list ?: mutableListOf()
        if (rankListInfos.isNotEmpty()) {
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
            rankList.add(RankPageData(productRank))
            binding.rankIndicator.visibility = View.GONE
        }
        // The tab index again fills the layout-selecting argument, and productRankListType()
        // becomes the adapter index.
        model.setProductRankList(viewPager, bean.selectTabIndex, rankList, CompositeItemType.productRankListType())
        // Opening-page exposure is sent only while this card is on its first page, with the same
        // position code as the scene card.
        if (bean.selectRankIndex == 0) {
            rankList[bean.selectRankIndex].rankPage.list?.forEachIndexed { index, rankInfo ->
                val position = index + 1
                BrandStatisticsTracker.track(
                    binding.rankContainer.context,
                    BrandStatisticsTracker.buildParams(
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
        // Swipes save the page on the bean and in lastRankIndex and report each item's place
        // across pages: tab 1, page 1, item 2 gives "2" + "0" + "6" = "206".
        viewPager.setListener { position ->
            bean.selectRankIndex = position
            binding.rankIndicator.setSelectIndex(position)
            lastRankIndex = position
            rankList[position].rankPage.list?.forEachIndexed { index, rankInfo ->
                BrandStatisticsTracker.track(
                    binding.rankContainer.context,
                    BrandStatisticsTracker.buildParams(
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


    /**
     * Redraws the product ranking tab row: cleared every time, left empty for a null or empty
     * tabList, 16dp side and 4dp vertical padding, margins as in the category row. Taps go to
     * onTabClick.
     */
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




    /**
     * Creates the Glide options and the list adapter over the ListDataBean rows in dataList. Item
     * clicks are given to CompositeItemClickNoOp, while the row listeners set in onBindView handle
     * taps. Layouts are added afterwards in setItemLayout.
     */
    override fun initAdapter() {
        mRequestOptions = RequestOptions().centerCrop()
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
        adapter = object :
            com.obtavel.android.common.MultiTypeAdapter<ListDataBean<CompositeSearchResult>>(
                dataList, CompositeItemClickNoOp
            ) {
            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                showLog("onAttachedToRecyclerView")
                super.onAttachedToRecyclerView(recyclerView)
            }

            override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
                showLog("onDetachedFromRecyclerView")
                super.onDetachedFromRecyclerView(recyclerView)
            }

            override fun bindData(
                holder: BindingViewHolder,
                position: Int,
                item: ListDataBean<CompositeSearchResult>
            ) {
                // Routes every bind to this class's onBindView override that takes the row bean.
                onBindView(holder, item, position)
            }

            // Maps a row to its view type. Most known types return their own value. Subject rows
            // append the card type to the type digits and content rows append the show style, so a
            // type of 7 with card type 3 becomes "73", i.e. 73. A missing card type counts as 1
            // and a missing style as "0", the same defaults onBindView uses. Any other type
            // returns 89, and a non-numeric show style makes toInt throw NumberFormatException.
            override fun getType(position: Int, item: ListDataBean<CompositeSearchResult>): Int {
                var type = when (item.type) {
                    CompositeItemType.manuProductV2() -> {
                        CompositeItemType.manuProductV2()
                    }
                    CompositeItemType.typeC() -> {
                        CompositeItemType.typeC()
                    }
                    CompositeItemType.typeU() -> {
                        CompositeItemType.typeU()
                    }
                    CompositeItemType.typeY() -> {
                        CompositeItemType.typeY()
                    }
                    //专题入口
                    CompositeItemType.subjectCard() -> {
                        val s = item.bean?.subjectItemInfo?.itemCardType ?: 1
                        return ("" + item.type + s).toInt()
                    }
                    CompositeItemType.typeLowerC() -> {
                        CompositeItemType.typeLowerC()
                    }
                    CompositeItemType.cateProductRank() -> {
                        CompositeItemType.cateProductRank()
                    }
                    CompositeItemType.typeE() -> {
                        CompositeItemType.typeE()
                    }
                    CompositeItemType.typeA() -> {
                        CompositeItemType.typeA()
                    }
                    CompositeItemType.typeQ() -> {
                        CompositeItemType.typeQ()
                    }
                    CompositeItemType.typeLowerA() -> {
                        CompositeItemType.typeLowerA()
                    }
                    CompositeItemType.contentCard() -> {
                        val s = item.bean?.contentItemInfo?.contentShowStyle ?: "0"
                        return (item.type.toString() + s).toInt()
                    }
                    else -> {
                        89
                    }
                }
                return type
            }

            // Attach and detach only log; the detach log prints layoutPosition minus one.
            override fun onViewAttachedToWindow(holder: BindingViewHolder) {
                super.onViewAttachedToWindow(holder)
                val position = holder.layoutPosition
                showLog("onViewAttachedToWindow $position ${holder.binding?.javaClass?.name}")
            }

            override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
                super.onViewDetachedFromWindow(holder)
                val position = holder.layoutPosition - 1
                showLog("onViewDetachedFromWindow $position")
            }
        }
    }


    /**
     * Must run before loadList: it supplies the keyword and parameters for the request and the
     * page names used by every report.
     */
    fun initManager(searchKeyWord: String, eventHelper: EventHelper, paramData: String) {
        this.searchKeyWord = searchKeyWord
        this.eventHelper = eventHelper
        this.paramData = paramData
    }


    /**
     * Builds a title or description. A null or blank highlight falls back to the plain text, or an
     * empty string when that is null. Highlight text containing "<span" is parsed as HTML in
     * HtmlCompat legacy mode, turning its markup into spans; other text is used literally. When
     * isBJ is 1 a space is put in front and setTextBijiTag adds the note icon, so "abc" becomes
     * two spaces and "abc" with the icon drawn over the first space.
     */
    private fun setTagTextView(
        m_Sources: String?,
        sources: String?,
        isBJ: Int
    ): SpannableStringBuilder {
        return if (m_Sources == null || m_Sources.isBlank()) {
            SpannableStringBuilder(sources ?: "")
        } else {
            var text: String = m_Sources
            if (isBJ == 1) {
                text = " $text"
            }
            var span: CharSequence = text
            if (text.contains("<span")) {
                span = HtmlCompat.fromHtml(text, 0)
            }
            if (isBJ == 1) {
                setTextBijiTag(span)
            } else SpannableStringBuilder(span)

        }
    }


    /**
     * Prepends one space and covers it with a CenterImageSpan of icon_composite_biji at its
     * natural size; 0 and 6dp are passed on to CenterImageSpan.
     */
    private fun setTextBijiTag(content: CharSequence): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(" $content")
        val drawable = MAppliction.getInstance().resources.getDrawable(R.drawable.icon_composite_biji)
        drawable.run {
            setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            spannable.setSpan(CenterImageSpan(drawable, 0, DensityUtil.dp2px(6f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }




    /**
     * Composes a subject title: a 40 by 10 topic tag, the title, an optional tag chosen by m_tag
     * ("1" to "4" pick one of four icons, "0" or any other value none), then a red-packet icon
     * when isHaveRed is 1. The result replaces the text of textView.
     */
    private fun setTitle(
        context: Context,
        title: String?,
        m_tag: String?,
        textView: TextView,
        isHaveRed: Int
    ) {
        val infoTitleBuilder = SpannableStringBuilder()
        infoTitleBuilder.append("")
        // 绘制专题标题前面的标签
        val classTagSpan = TagSpan(context, R.drawable.icon_topic_tag)
        classTagSpan.alignment = SpanAlignment.ALIGN_BASELINE
        classTagSpan.width = 40
        classTagSpan.height = 10
        SpanUtils.appendSpan(infoTitleBuilder, "title1", classTagSpan)
        infoTitleBuilder.append(title)
        val spanTag2: TagSpan? = when (m_tag) {
            "0" -> {
                null
            }
            "1" -> {
                TagSpan(context, R.drawable.icon_fei_tag)
            }
            "2" -> {
                TagSpan(context, R.drawable.icon_re_tag)
            }
            "3" -> {
                TagSpan(context, R.drawable.icon_xin_tag)
            }
            "4" -> {
                TagSpan(context, R.drawable.icon_shang_tag)
            }
            else -> {
                null
            }
        }
        spanTag2?.apply {
            alignment = SpanAlignment.ALIGN_BOTTOM
            width = DensityUtil.dp2px(17f)
            paddingLeft = 10
            height = 10
            paddingTop = DensityUtil.dp2px(2f)
            SpanUtils.appendSpan(infoTitleBuilder, "title2", this)
        }
        val spanTag3: TagSpan? = if (isHaveRed == 1 && isHaveRed != 0) {
            TagSpan(context, R.drawable.icon_hongbao).apply {
                width = DensityUtil.dp2px(20f)
                paddingLeft = 4
                height = 4
                paddingTop = DensityUtil.dp2px(1f)
            }
        } else {
            null
        }
        spanTag3?.apply {
            SpanUtils.appendSpan(infoTitleBuilder, "title3", this)
        }
        textView.text = infoTitleBuilder
    }



    /**
     * 设置视频缩放比例
     *
     * @param imageView
     * @param url
     * @param Sca:原始宽高比
     */
    private fun setVideoImageScale(
        imageView: ImageView,
        url: String?,
        Sca: Float,
        VIDEO_WIDTH: Int,
        rl_video_pop: RelativeLayout
    ) {
        // Scales a video cover to the given width and a height of width / Sca: 984 / 1.78 = 552.8,
        // truncated to 552. The image and its container get the same size and the cover loads at
        // that size. Any exception, such as missing layout params, is swallowed and the remaining
        // steps are skipped.
        val width = VIDEO_WIDTH
        var CurrentSca = width / Sca
        try {
            val mp = imageView.layoutParams
            val rp = rl_video_pop.layoutParams
            mp.width = width
            mp.height = CurrentSca.toInt()
            // The truncated height is read back so the container matches the image exactly.
            CurrentSca = mp.height.toFloat()
            imageView.setLayoutParams(mp)
            rp.width = width
            rp.height = CurrentSca.toInt()
            rl_video_pop.setLayoutParams(rp)
            setImageUrl(imageView, url, mp.width, mp.height)
        } catch (e: Exception) {

        }
    }


    //通栏
    private fun setProductRankCard5(
        binding: ItemCompositeListProductRankV2LayoutBinding,
        bean: RankItemInfo, viewModel: CompositeListViewModel
    ) {
        // Overload driven by resultList. An empty or null list collapses and hides the pager and
        // returns; otherwise the pager is expanded and shown. Tabs appear only with two or more
        // rankings, and the pager is drawn from the first ranking in the list.
        val list = bean.resultList
        if (list == null || list.isEmpty()) {
            hideRankViewPager(binding, binding.cvp)
            if (list.isNullOrEmpty()) {
                binding.cvp.visibility = View.GONE
            }
            return
        } else {
            showRankViewPager(binding, binding.cvp)
            binding.cvp.visibility = View.VISIBLE
        }
        var tabData: MutableList<String>? = null
        val tabContainer = binding.tabLayout
        if (list.size > 1) {
            tabData = ArrayList()
            tabContainer.visibility = View.VISIBLE
            for (productRank in list) {
                tabData.add(productRank.rankName)
            }
            initTabList(
                viewModel,
                binding,
                bean,
                list,
                binding.cvp,
                binding.root.context,
                tabData
            )
        } else {
            tabContainer.visibility = View.GONE
        }
        initRankViewPage(binding, viewModel, binding.cvp, bean, list[0])
    }


    // 生成榜单切换标签，点击后切换对应榜单并刷新标签
    private fun initTabList(
        viewModel: CompositeListViewModel,
        binding: ItemCompositeListProductRankV2LayoutBinding,
        bean: RankItemInfo,
        productRankList: List<ProductRankResult>,
        viewPager: RecyclerViewBannerV2,
        context: Context,
        tabList: List<String>
    ) {
        binding.tabLayout.removeAllViews()
        tabList.forEachIndexed { index, tabName ->
            val tab = TextView(context)
            tab.text = tabName
            tab.isSelected = index == bean.selectTabIndex
            tab.setOnClickListener { view ->
                val childCount = binding.tabLayout.childCount
                if (childCount > 0) {
                    var selectIndex = -1
                    for (i in 0 until childCount) {
                        if (binding.tabLayout.getChildAt(i) == view) {
                            view.isSelected = true
                            selectIndex = i
                        } else {
                            binding.tabLayout.getChildAt(i).setSelected(false)
                        }
                    }
                    if (selectIndex != bean.selectTabIndex) {
                        bean.selectTabIndex = selectIndex
                        bean.selectRankIndex = 0
                        initRankViewPage(
                            binding,
                            viewModel,
                            viewPager,
                            bean,
                            productRankList[bean.selectTabIndex]
                        )
                        initTabList(viewModel, binding, bean, productRankList, viewPager, context, tabList)
                    }
                }
            }
            binding.tabLayout.addView(tab)
        }
    }


    // 按三个商品条目的高度展开榜单
    private fun showRankViewPager(
        binding: ItemCompositeListProductRankV2LayoutBinding,
        viewPager: RecyclerViewBannerV2
    ) {
        binding.root.post {
            if (binding.root.layoutParams != null) {
                val view = LayoutInflater.from(binding.root.context)
                    .inflate(R.layout.item_manu_list_product_layout, null)
                view.measure(0, 0)
                val layoutParams = viewPager.layoutParams as LinearLayout.LayoutParams?
                if (layoutParams != null) {
                    layoutParams.height = view.measuredHeight * 3
                    viewPager.layoutParams = layoutParams
                }
            }
        }
    }


    // 收起榜单，高度置为0
    private fun hideRankViewPager(
        binding: ItemCompositeListProductRankV2LayoutBinding,
        viewPager: RecyclerViewBannerV2
    ) {
        binding.root.post {
            if (binding.root.layoutParams != null) {
                LayoutInflater.from(binding.root.context)
                    .inflate(R.layout.item_manu_list_product_layout, null).measure(0, 0)
                val layoutParams = viewPager.layoutParams as LinearLayout.LayoutParams?
                if (layoutParams != null) {
                    layoutParams.height = 0
                    viewPager.layoutParams = layoutParams
                }
            }
        }
    }



    /**
     * Shows three consecutive rankings of rankData from a saved start. A missing or empty ranking
     * collapses the pager and returns. The start is adjusted by tab index: tab 0 moves back 3 when
     * the start is past size - 3, the last tab clamps it to 0..1, the second-to-last to 0..2, any
     * other tab to 0..1. With 5 rankings, tab 2 and a saved 3 give start 1 and pages 1, 2 and 3.
     * rankData needs at least start + 3 entries.
     */
    private fun initRankViewPage(
        binding: ItemCompositeListProductRankV2LayoutBinding,
        viewModel: CompositeListViewModel,
        viewPager: RecyclerViewBannerV2,
        bean: RankItemInfo,
        productRank: ProductRankResult?
    ) {
        if (productRank == null || productRank.rankData == null || productRank.rankData.isEmpty()) {
            hideRankViewPager(binding, viewPager)
            return
        } else {
            showRankViewPager(binding, viewPager)
        }
        val rankPageDataList: MutableList<RankPageData> = ArrayList()
        val rankData = productRank.rankData
        var index = 0
        var position = -1
        if (bean != null) {
            index = bean.selectTabIndex
            position = bean.selectRankIndex
        }
        // When branches are tried in order, so with a single ranking tab 0 takes the first branch
        // even though it also equals size - 1.
        when (index) {
            0 -> {
                if (position > rankData.size - 3) {
                    position -= 3
                }
            }
            rankData.size - 1 -> {
                if (position < 0) {
                    position = 0
                } else if (position >= 1) {
                    position = 1
                }
            }
            rankData.size - 2 -> {
                if (position < 0) {
                    position = 0
                } else if (position >= 2) {
                    position = 2
                }
            }
            else -> {
                if (position < 0) {
                    position = 0
                } else if (position >= 1) {
                    position = 1
                }
            }
        }
        if (bean != null) {
            bean.selectRankIndex = position
        }
        val firstIndex = position
        for (i in firstIndex until firstIndex + 3) {
            rankPageDataList.add(RankPageData(rankData[i]))
        }

        val pageSize = rankData.size
        var isRemove = false
        // The listener finds the first ranking whose three-wide window holds the page: pages 0 to
        // 2 match ranking 0, page 3 matches ranking 1. A match other than the shown ranking saves
        // it on the bean, notifies with lastManuIndex plus one and expands the pager; coming back
        // to the shown ranking after that notifies once more. Non-matching rankings before the
        // match collapse the pager when the page equals rankData.size.
        viewPager.setListener { pageIndex ->
            for (position in rankData.indices) {
                if (pageIndex in position..position + 2) {
                    if (productRank != rankData[position]) {
                        isRemove = true
                        bean.selectRankIndex = position
                        notifyDataChangedListener?.invoke(
                            if (viewModel.manuBean != null) viewModel.lastManuIndex + 1 else viewModel.lastManuIndex  + 1
                        )
                        showRankViewPager(binding, viewPager)
                    } else {
                        if (isRemove) {
                            isRemove = false
                            notifyDataChangedListener?.invoke(
                                if (viewModel.manuBean != null) viewModel.lastManuIndex  + 1 else viewModel.lastManuIndex
                            )
                        }
                    }
                    break
                } else {
                    if (pageIndex == 0 && position != 0 || pageIndex == pageSize) {
                        hideRankViewPager(binding, viewPager)
                    }
                }
            }
        }
        // Here rankCard() selects the page layout and binding.rankChnnel becomes the adapter
        // index.
        setProductRankList(viewPager, CompositeItemType.rankCard(), rankPageDataList, binding.rankChnnel)
    }



    /**
     * Installs pages on a pager. The factory keeps only RankPageData items and creates a
     * RankPageAdapter whose index is rankChannelType, the leading digits of its click slots.
     * requestFromType picks the page layout: cateProductRank() gives the category layout,
     * manuProductV2() the second brand layout, any other value the brand rank layout. The data
     * callback is empty.
     */
    private fun setProductRankList(
        v: RecyclerViewBannerV2,
        requestFromType: Int,
        dataList: List<RankPageData>,
        rankChannelType: Int
    ) {
        v.setAdapterFactory(
        ) { context, list, _ ->
            val items = ArrayList<RankPageData>()
            list.forEach {
                if (it is RankPageData) {
                    items.add(it)
                }
            }
            RankPageAdapter(
                context, items, requestFromType, eventHelper, searchKeyWord, rankChannelType,
                RankPageClickNoOp
            ).apply {
                if (requestFromType == CompositeItemType.cateProductRank()) {
                    setDefaultLayout(R.layout.item_cate_product_rank_layout)
                } else if (requestFromType == CompositeItemType.manuProductV2()) {
                    setDefaultLayout(R.layout.item_manu_product_v2_layout)
                } else {
                    setDefaultLayout(R.layout.item_manu_product_rank_layout)
                }
            }
        }
        v.setDataWithListener(
            dataList
        ) {
        }
    }




    /**
     * Set by the host through registerNotifyListener and cleared by unRegisterNotifyListener;
     * invoked with a row index when the rank-window pager changes ranking.
     */
    private var notifyDataChangedListener: ((Int) -> Unit)? = null


    fun registerNotifyListener(listener: (Int) -> Unit) {
        notifyDataChangedListener = listener
    }


    fun unRegisterNotifyListener() {
        notifyDataChangedListener = null
    }

    /**
     * Redraws every row of the list.
     */
    private fun updateBanner() {
        adapter?.notifyDataSetChanged()
    }


    /**
     * Content click report; the arguments keep their order into createClickEvent, after page name,
     * source page, searchKeyWord and an empty programa.
     */
    fun itemContentClickStatics(
        context: Context,
        contentType: String,
        seq: String,
        contentId: String,
        location: String,
        clickType: String,
        dataFrom: String
    ) {
        val pageName = eventHelper?.pageName ?: ""
        val sourcePage = eventHelper?.sourcePage ?: ""
        ContentStatistics.sendClickEvent(
            context,
            ContentStatistics.createClickEvent(
                pageName, sourcePage, searchKeyWord, "", contentType, seq, contentId, location,
                clickType, dataFrom
            )
        )
    }


    /**
     * Content exposure report with the same shape as the click report minus a click type; callers
     * send it on each bind.
     */
    fun itemContentShowStatics(
        context: Context,
        contentType: String,
        seq: String,
        contentId: String,
        location: String,
        dataFrom: String
    ) {
        val pageName = eventHelper?.pageName ?: ""
        val sourcePage = eventHelper?.sourcePage ?: ""
        ContentStatistics.sendShowEvent(
            context,
            ContentStatistics.createShowEvent(
                pageName, sourcePage, searchKeyWord, "", contentType, seq, contentId, location, dataFrom
            )
        )
    }


    override fun loadList(page: Int) {
        // The page is recorded before the request. On error, a log is written and
        // searchResult is set to null.
        this.page = page
        val data = CompositeSearchData(paramData)
        // The page parameter captured by the lambdas is passed on, so a later loadList that
        // changes the page property does not alter how this response is handled.
        observe(iRequest.compositeSearch(searchKeyWord, page, data))
            .subscribe({ result ->
                onListLoaded(this, page, result)
            }, { e ->
                showLog("loadList error: ${e.message}")
                onListError(this, e)
            })
    }


    /**
     * 高亮文本中与关键词相同的部分
     */
    fun matcherSearchText(text: String, keyword: String?): SpannableString? {
        // Highlights every case-sensitive, literal occurrence of keyword in color_4BA7FF: text
        // "blue phone" with keyword "phone" gets one span over 5..10. Pattern.quote keeps regex
        // characters literal. A null keyword makes quote throw, which the catch absorbs, returning
        // the text without highlights.
        val string = SpannableString(text)
        try {
            val pattern = Pattern.compile(Pattern.quote(keyword))
            val matcher = pattern.matcher(SpannableString(text))
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                string.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(MAppliction.getInstance(), R.color.color_4BA7FF)
                    ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
        }
        return string
    }


    override fun onBindView(holder: BindingViewHolder, listData: ListDataBean<CompositeSearchResult>, i: Int) {
        // The base class binds first; the branches below add data, listeners and exposure events
        // for each row type.
        super.onBindView(holder, listData, i)

        // the top banner occupies the first row, so item positions start one lower
        var index = i
        // With a banner in row 0, adapter row 3 gets index 2 and the slot "301"; without a banner,
        // row 3 reports "401".
        if (dataList.isNotEmpty() && dataList[0].type == CompositeItemType.topBanner) {
            index = i - 1
        }

        // Each branch checks the binding class before casting, so a row whose type and layout
        // disagree keeps only what the base class bound.
        when (listData.type) {
            CompositeItemType.product -> {
                if (holder.binding is ItemCompositeListProductLayoutBinding) {
                    val productLayoutBinding = holder.getBinding() as ItemCompositeListProductLayoutBinding
                    listData.bean?.productItemInfo?.let { productItemInfo ->

                        productLayoutBinding.productItemInfo = productItemInfo
                        PriceUtil.bindPrice(productLayoutBinding.tvProductPrice,productItemInfo.price,productItemInfo.formatStyle)

                        productLayoutBinding.productLayout.setOnClickListener {
                            // The event string is a $-separated list of key=value fields; the
                            // dollar signs are escaped so Kotlin does not read them as templates.
                            // ObjId is sent empty here.
                            EventHelper.statistics("OperateType=CLICK\$ActivityName=$searchKeyWord\$ModuleName=相关产品模块\$Position=${index + 1}01\$ObjId=\$ObjType=综述\$EventName=zsn_jz_qbclick")
                            LjUrlParseUtil.LjUrlParse(
                                holder.itemView.context,
                                productItemInfo.productBaKeUrl,
                                "noAlg"
                            )
                        }

                        productLayoutBinding.selectLayout.setOnClickListener {
                            LjUrlParseUtil.LjUrlParse(
                                it.context,
                                productItemInfo.selectUrl,
                                "noAlg"
                            )
                        }

                        productLayoutBinding.collectBtn.setOnClickListener {
                            //加入收藏
                            if (Global.getLogStatus()) {
                                // Signed-in users get a new AboutProductViewModel that sends the
                                // collect request with the current userCollect flag, followed by a
                                // click event string; signed-out users go to login.
                                // ProductCollectStatisticsEvent is sent in both cases.
                                val aboutProductViewModel = AboutProductViewModel()
                                aboutProductViewModel.getAddcollect(
                                    productItemInfo.skuId.toString(),
                                    productItemInfo.userCollect
                                )
                                val stringBuffer = StringBuffer()
                                stringBuffer.append("OperateType=CLICK")
                                    .append("\$ActivityName=")
                                    .append(searchKeyWord)
                                    .append("\$ModuleName=相关产品模块")
                                    .append("\$Position=${index + 1}01")
                                    .append(
                                        "\$ObjId=" + productItemInfo.skuId.toString()
                                    )
                                    .append("\$ObjType=" + "收藏")
                                    .append(
                                        "\$EventName=zsn_jz_rmscla"
                                    )
                                EventHelper.statistics(stringBuffer.toString())
                            } else {
                                ActivityUtil.jump2Login()
                            }
                            // 产品收藏
                            ProductCollectStatisticsEvent(
                                holder.itemView.context,
                                productItemInfo.dataSourceInfo?.alg
                            )
                        }
                        // The accessory, similar, buy-guide and review buttons each hand the
                        // product link or selectUrl, its alg, pageName and eventCode to a jump
                        // extension on the item's context.
                        productLayoutBinding.accessoryBtn.setOnClickListener {
                            //相关配件
                            holder.itemView.context.jump2AccessoryPage(
                                productItemInfo.productBaKeUrl,
                                productItemInfo.dataSourceInfo?.alg,
                                pageName,
                                eventCode
                            )
                        }
                        productLayoutBinding.similarBtn.setOnClickListener {
                            // 相似产品
                            holder.itemView.context.jump2ProductCompare(
                                productItemInfo.productBaKeUrl,
                                productItemInfo.dataSourceInfo?.alg,
                                pageName,
                                eventCode
                            )
                        }
                        productLayoutBinding.buyGuideBtn.setOnClickListener {
                            // 选购指南
                            holder.itemView.context.jump2BuyGuide(
                                productItemInfo.selectUrl,
                                productItemInfo.dataSourceInfo?.alg,
                                pageName,
                                eventCode
                            )
                        }
                        productLayoutBinding.reviewBtn.setOnClickListener {
                            //最新评测
                            holder.itemView.context.jump2NewReview(
                                productItemInfo.productBaKeUrl,
                                productItemInfo.dataSourceInfo?.alg,
                                pageName,
                                eventCode
                            )
                        }

                        // Exposure for the product card is sent on every bind with the
                        // banner-adjusted slot.
                        BrandStatisticsTracker.track(
                            holder.itemView.context,
                            BrandStatisticsTracker.buildParams(
                                pageName = eventHelper?.pageName.orEmpty(),
                                sourcePage = eventHelper?.sourcePage.orEmpty(),
                                keyword = searchKeyWord,
                                programa = "",
                                zoltType = "产品综述页",
                                position = "${index + 1}01",
                                objId = productItemInfo.skuId.toString(),
                                objType = "产品卡",
                                alg = productItemInfo.dataSourceInfo?.alg
                            )
                        )
                    }
                }
            }
            CompositeItemType.spuList -> {

                // Reset before each bind so a rebound collection row opens on its first tab; the
                // tab callback below moves it when a tab is chosen.
                spuIndex = 0

                if (holder.binding is ItemCompositeListProductLayoutV2Binding) {
                    val spuListBinding = holder.getBinding() as ItemCompositeListProductLayoutV2Binding
                    listData.bean?.productCollectionItemInfo?.let { productCollectionItemInfo ->

                        this@CompositeListViewModel.spuSkuListPosition = index

                        if (productCollectionItemInfo.isNotEmpty()) {
                            // Tabs are shown only for two or more products; with one product the
                            // tab bar is hidden and that product is shown alone.
                            if (productCollectionItemInfo.size > 1) {
                                spuListBinding.popContainer.visibility = View.VISIBLE
                                val tab = productCollectionItemInfo.map { item -> item.tabName ?: "" }.toTypedArray()

                                // Choosing a tab rebinds the product section in place without
                                // notifying the adapter, so the rest of the row keeps its state.
                                initSpuListV3(spuListBinding, tab, spuIndex) {
                                    spuIndex = it
                                    initPageInfo(spuListBinding, productCollectionItemInfo[spuIndex], index)
                                }

                            } else {
                                spuListBinding.popContainer.visibility = View.GONE
                            }
                            //选择首个显示
                            initPageInfo(spuListBinding, productCollectionItemInfo[spuIndex], index)
                        }


                    }
                }
            }

            CompositeItemType.conference -> {
                if (holder.binding is ItemCompositeListConferenceBinding) {
                    val itemBinding = holder.binding as ItemCompositeListConferenceBinding
                    listData.bean?.conferenceItemInfo?.let { conferenceItemInfo ->
                        itemBinding.conferenceItemInfo = conferenceItemInfo
                        // The title is highlighted with the server keyword; the cover is sized 3:1
                        // at VIDEO_WIDTH, 328 px high for 984 px.
                        itemBinding.tvTitle.text = matcherSearchText(conferenceItemInfo.conferenceTitle,keyword)
                        setImageScale(itemBinding.img,conferenceItemInfo.backgroundPicUrl,"3:1", VIDEO_WIDTH)
                        itemBinding.root.setOnClickListener {
                            // Taps go through JumpUtils with a JumpBean carrying the conference id
                            // and a fixed type code; the shared URL handler is not used.
                            JumpUtils.instans?.jump(it.context, "",
                                JumpBean(
                                    "4999",
                                    conferenceItemInfo.conferenceId,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "noalg"
                                )
                            )
                        }

                        itemContentShowStatics(holder.itemView.context,"直播详情","${index + 1}01",
                            conferenceItemInfo.conferenceId,"直播卡",conferenceItemInfo.dataSourceInfo?.alg?:"")
                    }
                }
            }

            CompositeItemType.manuProductV3 -> {
                if (holder.binding is ItemCompositeListManuProductV3LayoutBinding) {
                    // manuBinding is overwritten on each bind of a brand row, so it refers to the
                    // one bound most recently.
                    manuBinding = holder.binding as ItemCompositeListManuProductV3LayoutBinding
                    val manuaBinding = holder.binding as ItemCompositeListManuProductV3LayoutBinding
                    listData.bean?.manuaItemInfo?.let { manuaItemInfo ->

                        manuaBinding.manuaItemInfo = manuaItemInfo

                        manuaBinding.tvMoreProduct.text = "查看更多“${manuaItemInfo.name}”产品"
                        // manuBean is overwritten on every bind. The accessory and more-products
                        // listeners read manuBean when tapped, not manuaItemInfo, so they act on
                        // the brand of the row bound most recently.
                        manuBean = manuaItemInfo

                        manuaItemInfo.rankList.let {
                            // No ranking entries hide the list, its divider and bottom bar;
                            // otherwise they are shown and the ranking pager is bound with the raw
                            // adapter position, which becomes the pager id.
                            if (it.isNullOrEmpty()) {
                                manuaBinding.list.visibility = View.GONE
                                manuaBinding.listLine.visibility = View.GONE
                                manuaBinding.listBottom.visibility = View.GONE
                            } else {

                                manuaBinding.list.visibility = View.VISIBLE
                                manuaBinding.listLine.visibility = View.VISIBLE
                                manuaBinding.listBottom.visibility = View.VISIBLE

                                setManuProductCard5(manuaBinding, i, manuBean!!)
                            }
                        }

                        manuaBinding.manuLayout.setOnClickListener {
                            // 跳转
                            LjUrlParseUtil.LjUrlParse(
                                it.context,
                                manuaItemInfo.productBaKeUrl,
                                "noAlg"
                            )
                        }
                        manuaBinding.accessoryLayout.setOnClickListener { //相关配件

                            if (manuBean != null) {
                                manuaBinding.root.context.jump2AccessoryPage(
                                    manuBean!!.productBaKeUrl,
                                    manuBean?.dataSourceInfo?.alg,
                                    pageName,
                                    eventCode
                                )
                            }
                        }
                        // Opens manuBean's productListUrl after sending the event string with the
                        // row slot; nothing happens when manuBean is null.
                        manuaBinding.tvMoreProduct.setOnClickListener { //主板产品

                            if (manuBean != null) {
                                EventHelper.statistics(
                                    "OperateType=CLICK\$ActivityName=$searchKeyWord\$ModuleName=综述\$Position=${index + 1}01\$ObjType=看了又看\$EventName=zsn_jz_kljkandianji"
                                )
                                LjUrlParseUtil.LjUrlParse(
                                    it.context,
                                    manuBean!!.productListUrl,
                                    "noAlg"
                                )
                            }
                        }

                        BrandStatisticsTracker.track(
                            holder.itemView.context,
                            BrandStatisticsTracker.buildParams(
                                pageName = eventHelper?.pageName.orEmpty(),
                                sourcePage = eventHelper?.sourcePage.orEmpty(),
                                keyword = searchKeyWord,
                                programa = "",
                                zoltType = "品牌产品列表页",
                                position = "${index + 1}01",
                                objId = manuaItemInfo.manuId.toString(),
                                objType = "品牌卡",
                                alg = manuaItemInfo.dataSourceInfo?.alg ?: ""
                            )
                        )
                    }
                }
            }

            CompositeItemType.equip -> {
                if (holder.binding is ItemCompositeListEquipLayoutBinding) {
                    val equipBinding = holder.binding as ItemCompositeListEquipLayoutBinding
                    listData.bean?.equipmentInfo?.let { equipmentInfo ->
                        equipBinding.equipmentInfo = equipmentInfo
                        equipBinding.equipUserView.equipmentInfo = equipmentInfo
                        // Tags come from productList; the tag row is hidden when that list is null
                        // or empty.
                        bindProductTagLine(this, equipBinding.llTagList, equipmentInfo)
                        // Equipment rows open equipmentListUrl through LjUrlParseUtil with alg
                        // "noAlg" after sending the event string.
                        equipBinding.root.setOnClickListener {
                            // 清单跳转
                            EventHelper.statistics(
                                "OperateType=CLICK\$ActivityName=$searchKeyWord\$ModuleName=呼号产品列表\$Position=${index+1}01\$ObjId=${equipmentInfo.contentId}\$ObjType=评测\$EventName=zsn_jz_cdjkandianji"
                            )
                            LjUrlParseUtil.LjUrlParse(
                                it.context,
                                equipmentInfo.equipmentListUrl,
                                "noAlg"
                            )
                        }
                        // The author view opens the same list URL and sends the same event without
                        // a Position field.
                        equipBinding.equipUserView.root.setOnClickListener {
                            // 清单跳转
                            EventHelper.statistics(
                                "OperateType=CLICK\$ActivityName=$searchKeyWord\$ModuleName=呼号产品列表\$ObjId=${equipmentInfo.contentId}\$ObjType=评测\$EventName=zsn_jz_cdjkandianji"
                            )
                            LjUrlParseUtil.LjUrlParse(
                                it.context,
                                equipmentInfo.equipmentListUrl,
                                "noAlg"
                            )
                        }

                        itemContentShowStatics(holder.itemView.context,"清单详情","${index + 1}01",
                            equipmentInfo.contentId.toString(),"普通列表","")
                    }
                }
            }

            CompositeItemType.productRankV2 -> {
                if (holder.binding is ItemCompositeListProductRankV2LayoutBinding) {
                    val productRankV2Binding = holder.binding as ItemCompositeListProductRankV2LayoutBinding
                    listData.bean?.rankItemInfo?.let { rankItemInfo ->
                        rankItemInfo.name.let {
                            productRankV2Binding.tvRankName.text = it
                            // The highlighted name replaces the plain one set on the previous
                            // line.
                            productRankV2Binding.tvRankName.text = matcherSearchText(it, keyword)
                        }

                        rankItemInfo.rankList.let {
                            if (it.isNullOrEmpty()) {
                                productRankV2Binding.rankList.visibility = View.GONE
                                // The third child of rankTitleLayout is shown and hidden together
                                // with the ranking.
                                productRankV2Binding.rankTitleLayout.getChildAt(2).visibility = View.GONE
                                productRankV2Binding.rankMore.visibility = View.GONE
                                productRankV2Binding.rankBottom.visibility = View.GONE
                            } else {

                                productRankV2Binding.rankList.visibility = View.VISIBLE
                                productRankV2Binding.rankTitleLayout.getChildAt(2).visibility = View.VISIBLE
                                productRankV2Binding.rankMore.visibility = View.VISIBLE
                                productRankV2Binding.rankBottom.visibility = View.VISIBLE

                                // The raw adapter position is passed and used only as the pager id
                                // when the pager has none.
                                setProductRankCard5(productRankV2Binding, i,rankItemInfo)
                            }
                        }
                    }
                }

            }
            CompositeItemType.topBanner -> {
                if (holder.binding is ItemCompositeItemBannerLayoutBinding){
                    val itemBinding = holder.binding as ItemCompositeItemBannerLayoutBinding
                    // A missing topBannerInfo binds a null banner; a tap then does nothing because
                    // the let is skipped.
                    val banner = listData.bean?.topBannerInfo
                    itemBinding.banner = banner?.defaultBanner
                    // The tap opens the buy guide with the banner url, or an empty string when
                    // null, and the banner's alg.
                    itemBinding.bannerImage.setOnClickListener {
                        banner?.defaultBanner?.let {defaultBanner-> it.context.jump2BuyGuide(defaultBanner.url?:"",defaultBanner.dataSourceInfo?.alg,"",eventCode) }
                    }

                    BrandStatisticsTracker.track(
                        itemBinding.bannerImage.context,
                        BrandStatisticsTracker.buildParams(
                            pageName = eventHelper?.pageName.orEmpty(),
                            sourcePage = eventHelper?.sourcePage.orEmpty(),
                            keyword = searchKeyWord,
                            programa = "",
                            zoltType = "选购指南详情",
                            position = "001",
                            objId = banner?.defaultBanner?.subId,
                            objType = "选购指南卡",
                            alg = "noAlg"
                        )
                    )
                }

            }
            CompositeItemType.productCateRank -> {
                if (holder.binding is ItemCompositeListProductCateRankLayoutBinding) {
                    val productRankV2Binding = holder.binding as ItemCompositeListProductCateRankLayoutBinding
                    listData.bean?.productRankItemInfo?.let { rankItemInfo ->
                        rankItemInfo.name.let {
                            productRankV2Binding.tvRankName.text = it
                            productRankV2Binding.tvRankName.text = matcherSearchText(it, keyword)
                        }

                        rankItemInfo.rankList.let {
                            if (it.isNullOrEmpty()) {
                                productRankV2Binding.rankList.visibility = View.GONE
                                productRankV2Binding.rankTitleLayout.getChildAt(2).visibility = View.GONE
                                productRankV2Binding.rankMore.visibility = View.GONE
                                productRankV2Binding.rankBottom.visibility = View.GONE
                            } else {

                                productRankV2Binding.rankList.visibility = View.VISIBLE
                                productRankV2Binding.rankTitleLayout.getChildAt(2).visibility = View.VISIBLE
                                productRankV2Binding.rankMore.visibility = View.VISIBLE
                                productRankV2Binding.rankBottom.visibility = View.VISIBLE

                                // The rank name is passed as the trigger source.
                                setProductCateRankCard(productRankV2Binding,
                                    i,rankItemInfo,rankItemInfo.name)
                            }
                        }
                    }
                }

            }

            CompositeItemType.subject -> {
                val subjectInfo = listData.bean?.subjectItemInfo
                // The card type picks the sub-layout. A missing type counts as 1, and types other
                // than 1 to 5, 7 and 8 bind nothing here.
                when(subjectInfo?.itemCardType ?: 1){
                    1 -> { //普通
                        if (holder.binding is ItemSearchSubjectNormalViewBinding) {
                            val normalSubjectLayout =
                                (holder.binding as ItemSearchSubjectNormalViewBinding).subjectLayout
                            if (subjectInfo != null) {
                                initNormalView(normalSubjectLayout.subjectNormalView, subjectInfo)
                                subjectInfo.normalItemInfo?.let{
                                    normalSubjectLayout.normalItemInfo = it
                                    onSubjectItemClick(normalSubjectLayout.root,it.discussNavigateUrl,"${index+1}01",subjectInfo)
                                }
                                // This second call replaces the discuss-URL listener set just
                                // above, so tapping the card opens the subject's navigateUrl. The
                                // same order, and so the same result, repeats in every card type
                                // below.
                                onSubjectItemClick(normalSubjectLayout.root,subjectInfo.navigateUrl,"${index+1}01",subjectInfo)

                                itemContentShowStatics(holder.itemView.context,subjectInfo.kejiKeyContentType ?: "","${index+1}01",
                                    subjectInfo.subjectId.toString(),"普通列表",subjectInfo.dataSourceInfo?.alg?:"")
                            }
                        }
                    }
                    2 -> { //左文右图
                        if (holder.binding is ItemSearchSubjectZuowenViewBinding) {
                            val zuowenYoutuSubjectLayout =
                                (holder.binding as ItemSearchSubjectZuowenViewBinding).subjectLayout
                            if (subjectInfo != null) {
                                initNormalView(zuowenYoutuSubjectLayout.subjectNormalView, subjectInfo)
                                subjectInfo.zuoWenYouTuItemInfo?.let {
                                    zuowenYoutuSubjectLayout.zuoWenYouTuItemInfo = it
                                    onSubjectItemClick(zuowenYoutuSubjectLayout.root,it.discussNavigateUrl,"${index+1}01",subjectInfo)
                                }
                            }
                            // subjectInfo is asserted non-null here, so a missing subjectItemInfo
                            // throws after the guarded block above.
                            subjectInfo!!.let {
                                onSubjectItemClick(
                                    zuowenYoutuSubjectLayout.root,
                                    subjectInfo.navigateUrl,
                                    "${index + 1}01",
                                    subjectInfo
                                )

                                itemContentShowStatics(holder.itemView.context,subjectInfo.kejiKeyContentType ?: "","${index+1}01",
                                    subjectInfo.subjectId.toString(),"普通列表",subjectInfo.dataSourceInfo?.alg?:"")
                            }
                        }
                    }
                    3 -> { //视频
                        if (holder.binding is ItemSearchSubjectVideoViewBinding) {
                            val videoSubjectLayout =
                                (holder.binding as ItemSearchSubjectVideoViewBinding).subjectLayout
                            if (subjectInfo != null) {
                                initNormalView(videoSubjectLayout.subjectNormalView, subjectInfo)
                                videoSubjectLayout.videoItemInfo = subjectInfo.videoItemInfo
                                subjectInfo.videoItemInfo?.let {
                                    if (subjectInfo.videoItemInfo?.video != null){
                                        // The video's scaleValue is asserted non-null and sets the
                                        // cover height from its width.
                                        initImageScale(videoSubjectLayout.singleImg,subjectInfo.videoItemInfo?.video?.scaleValue!!)

                                        onSubjectItemClick(videoSubjectLayout.root,it.discussNavigateUrl,"${index+1}01",subjectInfo)
                                    }
                                }
                                onSubjectItemClick(videoSubjectLayout.root,subjectInfo.navigateUrl,"${index+1}01",subjectInfo)
                                itemContentShowStatics(holder.itemView.context,subjectInfo.kejiKeyContentType ?: "","${index+1}01",
                                    subjectInfo.subjectId.toString(),"普通列表",subjectInfo.dataSourceInfo?.alg?:"")
                            }
                        }
                    }
                    4 -> { //图文
                        if (holder.binding is ItemSearchSubjectPicViewBinding) {
                            val imgSubjectLayout =
                                (holder.binding as ItemSearchSubjectPicViewBinding).subjectLayout
                            if (subjectInfo != null) {
                                initNormalView(imgSubjectLayout.subjectNormalView, subjectInfo)
                                imgSubjectLayout.picItemInfo = subjectInfo.picItemInfo
                                subjectInfo.picItemInfo?.let {
                                    if (subjectInfo.picItemInfo?.picListInfo != null){
                                        onSubjectItemClick(
                                            imgSubjectLayout.root,
                                            it.discussNavigateUrl,
                                            "${index + 1}01",
                                            subjectInfo
                                        )
                                        // One picture uses the single image view scaled to its own
                                        // ratio; any other count, including zero, uses the
                                        // nine-grid, and initNineImage leaves the grid unchanged
                                        // for an empty list.
                                        if (subjectInfo.picItemInfo?.picListInfo!!.size == 1){
                                            initImageScale(imgSubjectLayout.singleImg,subjectInfo.picItemInfo?.picListInfo!![0].scaleValue)
                                            imgSubjectLayout.singleImg.visibility = View.VISIBLE
                                            imgSubjectLayout.layoutNine.visibility = View.GONE
                                        }else{
                                            imgSubjectLayout.singleImg.visibility = View.GONE
                                            imgSubjectLayout.layoutNine.visibility = View.VISIBLE
                                            initNineImage(
                                                imgSubjectLayout,
                                                subjectInfo.picItemInfo?.picListInfo!!,
                                                imgSubjectLayout.layoutNine.context,
                                                it.discussNavigateUrl
                                            )
                                        }
                                    }

                                }
                                onSubjectItemClick(imgSubjectLayout.root,subjectInfo.navigateUrl,"${index+1}01",subjectInfo)
                                itemContentShowStatics(holder.itemView.context,subjectInfo.kejiKeyContentType ?: "","${index+1}01",
                                    subjectInfo.subjectId.toString(),"普通列表",subjectInfo.dataSourceInfo?.alg?:"")
                            }
                        }
                    }
                    5 -> { //PK
                        if (holder.binding is ItemSearchSubjectPkViewBinding) {
                            val pkSubjectLayout =
                                (holder.binding as ItemSearchSubjectPkViewBinding).subjectLayout
                            if (subjectInfo != null) {
                                initNormalView(pkSubjectLayout.subjectNormalView, subjectInfo)
                                subjectInfo.pkItemInfo?.let {
                                    pkSubjectLayout.pkItemInfo = it
                                    // Both compared products are bound by
                                    // SubjectItemBinder.bindPk.
                                    SubjectItemBinder.bindPk(it,pkSubjectLayout,pkSubjectLayout.pkLayout.context)
                                    onSubjectItemClick(pkSubjectLayout.root,it.discussNavigateUrl,"${index+1}01",subjectInfo)
                                }
                            }
                            subjectInfo!!.let {
                                onSubjectItemClick(pkSubjectLayout.root,subjectInfo.navigateUrl,"${index+1}01",subjectInfo)

                                itemContentShowStatics(holder.itemView.context,subjectInfo.kejiKeyContentType ?: "","${index+1}01",
                                    subjectInfo.subjectId.toString(),"普通列表",subjectInfo.dataSourceInfo?.alg?:"")
                            }
                        }
                    }
                    7 -> {
                        if (holder.binding is ItemSearchSubjectEquipViewBinding) {
                            val equifSubjectLayout =
                                (holder.binding as ItemSearchSubjectEquipViewBinding).subjectLayout
                            if (subjectInfo != null) {
                                initNormalView(equifSubjectLayout.subjectNormalView, subjectInfo)
                                equifSubjectLayout.equipItemInfo = subjectInfo.equipItemInfo
                                subjectInfo.equipItemInfo?.let {
                                    SubjectItemBinder.bindEquip(it.equipmentList,equifSubjectLayout,equifSubjectLayout.equipLayout.context)
                                    onSubjectItemClick(equifSubjectLayout.root,it.discussNavigateUrl,"${index+1}01",subjectInfo)
                                }
                                onSubjectItemClick(equifSubjectLayout.root,subjectInfo.navigateUrl,"${index+1}01",subjectInfo)
                                itemContentShowStatics(holder.itemView.context,subjectInfo.kejiKeyContentType ?: "","${index+1}01",
                                    subjectInfo.subjectId.toString(),"普通列表",subjectInfo.dataSourceInfo?.alg?:"")
                            }
                        }
                    }
                    8 -> { //产品
                        if (holder.binding is ItemSearchSubjectProductViewBinding) {
                            val productSubjectLayout =
                                (holder.binding as ItemSearchSubjectProductViewBinding).subjectLayout
                            if (subjectInfo != null) {
                                initNormalView(productSubjectLayout.subjectNormalView, subjectInfo)
                                productSubjectLayout.productItemInfo = subjectInfo.productItemInfo
                                // The product subject shows its promotion list through
                                // addProductView, rebuilt on each bind.
                                addProductView(subjectInfo.productItemInfo,productSubjectLayout
                                    ,productSubjectLayout.llProductList.context)
                                subjectInfo.productItemInfo?.let {
                                    onSubjectItemClick(productSubjectLayout.root,it.discussNavigateUrl,"${index+1}01",subjectInfo)
                                }
                            }
                            subjectInfo!!.let {
                                onSubjectItemClick(productSubjectLayout.root,subjectInfo.navigateUrl,"${index+1}01",subjectInfo)

                                itemContentShowStatics(holder.itemView.context,subjectInfo.kejiKeyContentType ?: "","${index+1}01",
                                    subjectInfo.subjectId.toString(),"普通列表",subjectInfo.dataSourceInfo?.alg?:"")
                            }
                        }
                    }

                }

            }
            CompositeItemType.content -> {
                // Content rows switch on show style with "0" as default: "3" three pictures, "1"
                // one picture, "0" none, "4" video; "5" and unknown styles bind nothing here.
                when(listData.bean?.contentItemInfo?.contentShowStyle ?: "0"){
                    "3" -> { //三图
                        if (holder.binding is ItemCompositeListImage3Binding) {
                            val itemBinding = holder.binding as ItemCompositeListImage3Binding
                            listData.bean?.contentItemInfo?.let { contentItemInfo ->
                                itemBinding.contentItemInfo = contentItemInfo
                                itemBinding.userView.contentItemInfo = contentItemInfo
                                // bindTagLine gets the raw adapter position, while taps and
                                // exposure use the banner-adjusted index.
                                bindTagLine(this, i, itemBinding.llTagList, contentItemInfo)
                                itemBinding.tvTitle.text = setTagTextView(contentItemInfo.contentTitleHighlight,contentItemInfo.contentTitle,contentItemInfo.isBiJi)
                                itemBinding.tvDesc.text = setTagTextView(contentItemInfo.contentHighlight,contentItemInfo.contentDesc,0)
                                // Each of the three pictures is IMG_WIDTH wide at 3:2, e.g. 318 by
                                // 212 px.
                                setImageScale(itemBinding.img1,contentItemInfo.picUrl(),"3:2", IMG_WIDTH)
                                setImageScale(itemBinding.img2,contentItemInfo.picUrl1(),"3:2", IMG_WIDTH)
                                setImageScale(itemBinding.img3,contentItemInfo.picUrl2(),"3:2", IMG_WIDTH)
                                // The row tap goes to onBindItemContentClick with the
                                // banner-adjusted index.
                                itemBinding.root.setOnClickListener { //内容详情
                                    onBindItemContentClick(contentItemInfo,holder,index)
                                }
                                initTagListener(itemBinding.userView, contentItemInfo)

                                itemContentShowStatics(holder.itemView.context,ContentStatistics.getContentTypeName(contentItemInfo.contentStyle ?: 0),"${index+1}01",
                                    contentItemInfo.contentId.toString(),"普通列表",contentItemInfo.dataSourceInfo?.alg?:"")
                            }
                        }
                    }
                    "1" -> { //一图
                        if (holder.binding is ItemCompositeListImage1Binding) {
                            val itemBinding = holder.binding as ItemCompositeListImage1Binding
                            listData.bean?.contentItemInfo?.let { contentItemInfo ->
                                itemBinding.contentItemInfo = contentItemInfo
                                itemBinding.userView.setContentItemInfo(contentItemInfo)
                                bindTagLine(this, i, itemBinding.llTagList, contentItemInfo)
                                itemBinding.tvTitle.text = setTagTextView(contentItemInfo.contentTitleHighlight,contentItemInfo.contentTitle,contentItemInfo.isBiJi)
                                itemBinding.tvDesc.text = setTagTextView(contentItemInfo.contentHighlight,contentItemInfo.contentDesc,0)
                                setImageScale(itemBinding.img,contentItemInfo.picUrl(),"3:2", IMG_WIDTH)
                                itemBinding.root.setOnClickListener { //内容详情
                                    onBindItemContentClick(contentItemInfo,holder,index)
                                }
                                initTagListener(itemBinding.userView, contentItemInfo)

                                itemContentShowStatics(holder.itemView.context,ContentStatistics.getContentTypeName(contentItemInfo.contentStyle ?: 0),"${index+1}01",
                                    contentItemInfo.contentId.toString(),"普通列表",contentItemInfo.dataSourceInfo?.alg?:"")
                            }
                        }
                    }
                    "0" -> { //无图
                        if (holder.binding is ItemCompositeListImage0Binding) {
                            val itemBinding = holder.binding as ItemCompositeListImage0Binding
                            listData.bean?.contentItemInfo?.let { contentItemInfo ->
                                itemBinding.contentItemInfo = contentItemInfo
                                itemBinding.userView.setContentItemInfo(contentItemInfo)
                                bindTagLine(this, i, itemBinding.llTagList, contentItemInfo)
                                itemBinding.tvTitle.text = setTagTextView(contentItemInfo.contentTitleHighlight,contentItemInfo.contentTitle,contentItemInfo.isBiJi)
                                itemBinding.tvDesc.text = setTagTextView(contentItemInfo.contentHighlight,contentItemInfo.contentDesc,0)
                                itemBinding.root.setOnClickListener { //内容详情
                                    onBindItemContentClick(contentItemInfo,holder,index)
                                }
                                initTagListener(itemBinding.userView, contentItemInfo)

                                itemContentShowStatics(holder.itemView.context,ContentStatistics.getContentTypeName(contentItemInfo.contentStyle ?: 0),"${index+1}01",
                                    contentItemInfo.contentId.toString(),"普通列表",contentItemInfo.dataSourceInfo?.alg?:"")
                            }
                        }
                    }
                    "4" -> { //视频
                        if (holder.binding is ItemCompositeListVideoBinding) {
                            val itemBinding = holder.binding as ItemCompositeListVideoBinding
                            listData.bean?.contentItemInfo?.let { contentItemInfo ->
                                itemBinding.contentItemInfo = contentItemInfo
                                itemBinding.video = contentItemInfo.video
                                itemBinding.userView.contentItemInfo = contentItemInfo
                                bindTagLine(this, i, itemBinding.llTagList, contentItemInfo)
                                itemBinding.tvTitle.text = setTagTextView(contentItemInfo.contentTitleHighlight,contentItemInfo.contentTitle,contentItemInfo.isBiJi)
                                // Wide videos (scale above 1) use the normal container at
                                // VIDEO_WIDTH; tall or square ones (0 < scale <= 1) use the big
                                // container at 217dp; a missing or non-positive scale falls back
                                // to 1.78 in the normal container. A scale of 0.75 at 651 px gives
                                // a cover 868 px high.
                                val scaleValue = contentItemInfo.video?.scaleValue
                                if (scaleValue != null && scaleValue > 0){
                                    if(scaleValue > 1){
                                        itemBinding.rlBig.visibility = View.GONE
                                        itemBinding.rlNormal.visibility = View.VISIBLE
                                        setVideoImageScale(itemBinding.img,contentItemInfo.video?.videoPic.toString(),scaleValue, VIDEO_WIDTH,itemBinding.rlNormal)

                                    }else{
                                        itemBinding.rlBig.visibility = View.VISIBLE
                                        itemBinding.rlNormal.visibility = View.GONE
                                        setVideoImageScale(itemBinding.img,contentItemInfo.video?.videoPic.toString(),scaleValue, DensityUtil.dip2px(217f),itemBinding.rlBig)
                                    }
                                }else{
                                    itemBinding.rlBig.visibility = View.GONE
                                    itemBinding.rlNormal.visibility = View.VISIBLE
                                    setVideoImageScale(itemBinding.img,contentItemInfo.video?.videoPic.toString(),1.78f, VIDEO_WIDTH,itemBinding.rlNormal)
                                }
                                itemBinding.root.setOnClickListener { //内容详情
                                    onBindItemContentClick(contentItemInfo,holder,index)
                                }
                                initTagListener(itemBinding.userView, contentItemInfo)

                                itemContentShowStatics(holder.itemView.context,ContentStatistics.getContentTypeName(contentItemInfo.contentStyle ?: 0),"${index+1}01",
                                    contentItemInfo.contentId.toString(),"普通列表",contentItemInfo.dataSourceInfo?.alg?:"")
                            }
                        }
                    }
                    "5" -> {
                    }
                }

            }
            CompositeItemType.relatedSearch -> {

                if (holder.binding is ItemCompositeListRelatedSearhcLayoutBinding) {
                    val bottomBinding = holder.binding as ItemCompositeListRelatedSearhcLayoutBinding
                    // The row position code is passed as the adapter's keywords argument. Exposure
                    // below is sent even when the related-search list is missing.
                    listData.bean?.relatedSearch?.let { tagListBean ->
                        loadRelatedSearchData(bottomBinding,tagListBean,"${index + 1}01")
                    }
                    itemContentShowStatics(holder.itemView.context,"搜索关键词","${index + 1}01",
                        "","相关搜索卡","")
                }
            }
            CompositeItemType.pk -> {
                if (holder.binding is ItemCompositePkListViewBinding) {
                    val itemBinding = holder.binding as ItemCompositePkListViewBinding
                    // Comparison cards read list indexes 0 and 1, so they need at least two
                    // entries; both sides are bound and priced, with formatStyle 0 when missing.
                    listData.bean?.pkItemInfo?.let { pkItemInfo ->
                        val list = pkItemInfo.list
                        itemBinding.leftItem = list?.get(0)
                        itemBinding.rightItem = list?.get(1)
                        val priceUtil = PriceUtil
                        priceUtil.bindPrice(itemBinding.leftPrice, list?.get(0)?.price, list?.get(0)?.formatStyle ?: 0)
                        priceUtil.bindPrice(itemBinding.rightPrice, list?.get(1)?.price, list?.get(1)?.formatStyle ?: 0)

                        val leftAlg = list?.get(0)?.dataSourceInfo?.alg
                        val rightAlg = list?.get(1)?.dataSourceInfo?.alg

                        // Combined alg: left "a" and right "b" give "a,b"; equal values give "a";
                        // when only one side has a value, that value is used.
                        var alg = ""
                        if (!leftAlg.isNullOrEmpty()) {
                            alg = leftAlg
                        }
                        if (!rightAlg.isNullOrEmpty() && rightAlg != alg) {
                            alg = if (!alg.isNotEmpty()) rightAlg else "$alg,$rightAlg"
                        }

                        // The compare button uses PkItemClickListener with the banner-adjusted
                        // index and the combined alg.
                        itemBinding.compareBtn.setOnClickListener(PkItemClickListener(this, pkItemInfo,itemBinding,index,alg))

                        // The score layout is shown first and hidden again below only when the
                        // evaluation scores can't be compared.
                        itemBinding.scoreLayout.visibility = View.VISIBLE
                        // Review scores are asserted non-null and parsed outside the try, so a
                        // missing or non-numeric review score throws. The higher score gets the
                        // win marker; a tie shows none.
                        if (list!![0]?.reviewScore!!.toFloat() > list[1]?.reviewScore!!.toFloat()) {
                            itemBinding.leftReviewWin.visibility = View.VISIBLE
                            itemBinding.rightReviewWin.visibility = View.GONE
                        } else if (list[0]?.reviewScore!!.toFloat() < list[1]?.reviewScore!!.toFloat()) {
                            itemBinding.leftReviewWin.visibility = View.GONE
                            itemBinding.rightReviewWin.visibility = View.VISIBLE
                        } else {
                            itemBinding.leftReviewWin.visibility = View.GONE
                            itemBinding.rightReviewWin.visibility = View.GONE
                        }

                        // Evaluation scores default to "0" when the evaluation is missing. On a
                        // tie, if either score is null or empty the whole score layout is hidden;
                        // a parse failure also hides it and prints the stack trace.
                        try {
                            if ((list[0]!!.kejiEvaluation?.score ?: "0").toFloat() > (list[1]!!.kejiEvaluation?.score ?: "0").toFloat()) {
                                itemBinding.leftKejiWin.visibility = View.VISIBLE
                                itemBinding.rightKejiWin.visibility = View.GONE
                            } else if ((list[0]!!.kejiEvaluation?.score ?: "0").toFloat() < (list[1]!!.kejiEvaluation?.score ?: "0").toFloat()) {
                                itemBinding.leftKejiWin.visibility = View.GONE
                                itemBinding.rightKejiWin.visibility = View.VISIBLE
                            } else {
                                itemBinding.leftKejiWin.visibility = View.GONE
                                itemBinding.rightKejiWin.visibility = View.GONE
                                if (TextUtils.isEmpty(list[0]!!.kejiEvaluation?.score) || TextUtils.isEmpty(
                                        list[1]!!.kejiEvaluation?.score
                                    )
                                ) {
                                    itemBinding.scoreLayout.visibility = View.GONE
                                }
                            }
                        } catch (e: Exception) {
                            itemBinding.scoreLayout.visibility = View.GONE
                            e.printStackTrace()
                        }

                        // objId joins both skuIds, e.g. "11,22".
                        BrandStatisticsTracker.track(
                            itemBinding.root.context,
                            BrandStatisticsTracker.buildParams(
                                pageName = eventHelper?.pageName.orEmpty(),
                                sourcePage = eventHelper?.sourcePage.orEmpty(),
                                keyword = searchKeyWord,
                                programa = "",
                                zoltType = "产品对比详情页",
                                position = "${index + 1}01",
                                objId = "${list[0]?.skuId},${pkItemInfo.list?.get(1)?.skuId}",
                                objType = "对比卡",
                                alg = alg
                            )
                        )
                    }
                }
            }
        }
    }


    override fun setEnablePullRefresh(hasPull: Boolean) {
        this.enablePullRefresh = hasPull

    }


    /**
     * Registers the layout inflated for each view type id; the ids getType returns are looked up
     * against these. It goes through adapter?, so it has effect only after initAdapter.
     */
    override fun setItemLayout() {
        adapter?.addType(
            CompositeItemType.manuProductType(),
            R.layout.item_composite_list_manu_product_v3_layout,
        )
        adapter?.addType(
            CompositeItemType.productRankType(),
            R.layout.item_composite_list_product_rank_v2_layout,
        )
        adapter?.addType(
            CompositeItemType.productType(),
            R.layout.item_composite_list_product_layout
        )
        adapter?.addType(
            CompositeItemType.productV2Type(),
            R.layout.item_composite_list_product_layout_v2
        )
        adapter?.addType(
            CompositeItemType.conferenceType(),
            R.layout.item_composite_list_conference
        )
        adapter?.addType(
            CompositeItemType.productCateRankType(),
            R.layout.item_composite_list_product_cate_rank_layout
        )

        adapter?.addType(
            CompositeItemType.relatedSearchType(), R.layout.item_composite_list_related_searhc_layout
        )

        adapter?.addType(
            CompositeItemType.pkListType(), R.layout.item_composite_pk_list_view
        )
        //多个文章样式
        adapter?.addType(
            CompositeItemType.image0Type(), R.layout.item_composite_list_image0
        )
        //左图右文样式
        adapter?.addType(
            CompositeItemType.image1Type(), R.layout.item_composite_list_image1
        )
        adapter?.addType(
            CompositeItemType.image3Type(), R.layout.item_composite_list_image3
        )
        adapter?.addType(
            CompositeItemType.videoType(), R.layout.item_composite_list_video
        )
        adapter?.addType(
            CompositeItemType.liveType(), R.layout.item_composite_list_live
        )
        adapter?.addType(
            CompositeItemType.equipType(), R.layout.item_composite_list_equip_layout
        )
        adapter?.addType(
            CompositeItemType.bannerType(), R.layout.item_composite_item_banner_layout
        )

        adapter?.addType(
            CompositeItemType.subjectNormalType(),
            R.layout.item_search_subject_normal_view
        )
        adapter?.addType(
            CompositeItemType.subjectPicType(),
            R.layout.item_search_subject_pic_view
        )
        adapter?.addType(
            CompositeItemType.subjectVideoType(),
            R.layout.item_search_subject_video_view
        )
        adapter?.addType(
            CompositeItemType.subjectPkType(), R.layout.item_search_subject_pk_view
        )
        adapter?.addType(
            CompositeItemType.subjectEquipType(), R.layout.item_search_subject_equip_view
        )
        adapter?.addType(
            CompositeItemType.subjectZuowenType(), R.layout.item_search_subject_zuowen_view
        )
        adapter?.addType(
            CompositeItemType.subjectProductType(),
            R.layout.item_search_subject_product_view
        )
    }


    /**
     * 設置排行信息
     */
    fun setManuData(rrankList: List<RankListInfo>?){
        // Replaces the rank entries of the last bound brand item without refreshing the view; a
        // null manuBean ignores the call.
        manuBean?.rankList=rrankList;
    }


    /**
     * Swaps the top banner for the one matching subId. The first bannerType row is removed; then,
     * if topBannerInfo has a subRelBanner with that subId, a new banner row holding only that
     * banner and an empty sub list is inserted at index 0. With no match the list stays without a
     * banner, and an empty or null list does nothing.
     */
    fun updateBanner(subId: String) {
        val list = this.adapter?.data
        if (!list.isNullOrEmpty()) {
            //判断有没有显示topBanner
            for (i in list.indices) {
                if (CompositeItemType.bannerType() == list[i].type) {
                    list.removeAt(i)
                    break
                }
            }

            val value = topBannerInfo.value
            if(!value?.subRelBanner.isNullOrEmpty()) {
                // The loop stops at the first banner whose subId matches.
                loop@for (i in 0 until topBannerInfo.value?.subRelBanner?.size!!) {
                    val banner = value?.subRelBanner?.get(i)
                    if (banner != null) {
                        if (subId == banner.subId) {
                            val topBannerInfo2 = TopBannerInfo(Banner(banner.subId, banner.pic, banner.navigateUrl), emptyList())
                            list.add(
                                0, ListDataBean(
                                    CompositeItemType.bannerType(), CompositeSearchResult(
                                        CompositeItemType.bannerType().toString() + "",
                                        null, null, null, null, null, null, null, null, null, null,
                                        topBannerInfo2
                                    )
                                )
                            )
                            break@loop
                        }
                    }
                }
            }
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, normally the main thread. Row 0 is refreshed after the current message; if
            // that throws, the whole list is redrawn.
            Handler().post {
                try{
                    this.adapter!!.notifyItemChanged(0)
                    adapter!!.notifyItemRangeChanged(0, 1)
                }catch (e:Exception){
                    this.adapter!!.notifyDataSetChanged()
                }
            }

            return
        }
    }



    /**
     * Every page uses rank_list_view. The bound view must be a LinearLayout whose first child is a
     * RankListItemBinding root. index is the card's position, and i is the page position, both
     * used in the click position code.
     *
     * One pager of rank pages. type picks the category card or, for any other value, the brand
     * card. index is the card's place in the list and becomes the leading digits of every reported
     * slot.
     *
     * Binds up to three ranking rows per page for the manufacturer, category and manufacturer v2 layouts.
     */
    class RankPageAdapter(
        val context: Context,
        data: ArrayList<RankPageData>,
        val type:Int,
        val eventHelper: EventHelper?,
        val searchKeyWord: String?,
        val index:Int,
        onItemClick:(rankPageData: RankPageData,i:Int) -> Unit
    ) : MultiTypeAdapter<RankPageData>(data, onItemClick) {

        /**
         * Binds the tap rows of one page view. The view must be a LinearLayout whose first child
         * is a RankListItemBinding root. For productRankType all three rows get listeners with the
         * scene-card label; any other type gets a listener on the first row only. The slot is
         * index + 1, "0" and i * 3 + row: index 1, page 1, second row gives "2" + "0" + "5" =
         * "205".
         */
        fun bindData(rankPageData: RankPageData, i: Int, view: View) {
            (view as LinearLayout).run {

                val binding = RankListItemBinding.bind(view.getChildAt(0))

                if (type == CompositeItemType.productRankType()) {
                    // Only the first row checks DoubleUtils.isFastDoubleClick with the view id;
                    // the second and third rows open on every tap.
                    binding?.itemOne?.run {
                        // 列表中各个选项点击事件
                        setOnClickListener { v ->
                            if (!DoubleUtils.isFastDoubleClick(v.id)) {
                                // The row's entry must exist: list[0] is read for the URL and
                                // again cast to RankListInfo for the report.
                                WebViewShouldUtil(v.context).handleUrl((rankPageData.rankPage.list[0] as RankListInfo?)?.navigateUrl)
                                val rankPageInfo = rankPageData.rankPage.list[0] as RankListInfo
                                val alg = rankPageInfo.dataSourceInfo?.alg
                                ClickStatUtil.track(this@RankPageAdapter.context,
                                    ClickStatUtil.buildParams(
                                        eventHelper?.pageName ?: "",
                                        eventHelper?.sourcePage ?: "",
                                        searchKeyWord,
                                        "&subName=" + rankPageData.rankPage.name,
                                        "产品综述页",
                                        "场景卡",
                                        ((index+1).toString() + "0" + (i * 3 + 1).toString()),
                                        rankPageInfo.skuId.toString(),
                                        "产品综述页",
                                        alg
                                    ))
                            }
                        }
                    }
                    binding?.itemTwo?.run {
                        // 列表中各个选项点击事件
                        setOnClickListener { v ->
                            WebViewShouldUtil(v.context).handleUrl((rankPageData.rankPage.list[1] as RankListInfo?)?.navigateUrl)
                            val rankPageInfo = rankPageData.rankPage.list[1] as RankListInfo
                            val alg = rankPageInfo.dataSourceInfo?.alg
                            ClickStatUtil.track(this@RankPageAdapter.context,
                                ClickStatUtil.buildParams(
                                    eventHelper?.pageName ?: "",
                                    eventHelper?.sourcePage ?: "",
                                    searchKeyWord,
                                    "&subName=" + rankPageData.rankPage.name,
                                    "产品综述页",
                                    "场景卡",
                                    ((index+1).toString() + "0" + (i * 3 + 2).toString()),
                                    rankPageInfo.skuId.toString(),
                                    "产品综述页",
                                    alg
                                ))
                        }
                    }
                    binding?.itemThree?.run {
                        // 列表中各个选项点击事件
                        setOnClickListener { v ->
                            WebViewShouldUtil(v.context).handleUrl((rankPageData.rankPage.list[2] as RankListInfo?)?.navigateUrl)
                            val rankPageInfo = rankPageData.rankPage.list[2] as RankListInfo
                            val alg = rankPageInfo.dataSourceInfo?.alg
                            ClickStatUtil.track(this@RankPageAdapter.context,
                                ClickStatUtil.buildParams(
                                    eventHelper?.pageName ?: "",
                                    eventHelper?.sourcePage ?: "",
                                    searchKeyWord,
                                    "&subName=" + rankPageData.rankPage.name,
                                    "产品综述页",
                                    "场景卡",
                                    ((index+1).toString() + "0" + (i * 3 + 3).toString()),
                                    rankPageInfo.skuId.toString(),
                                    "产品综述页",
                                    alg
                                ))
                        }
                    }
                } else {
                    binding?.itemOne?.run {
                        // 列表中各个选项点击事件
                        setOnClickListener { v ->
                            if (!DoubleUtils.isFastDoubleClick(v.id)) {
                                WebViewShouldUtil(v.context).handleUrl((rankPageData.rankPage.list[0] as RankListInfo?)?.navigateUrl)
                                val rankPageInfo = rankPageData.rankPage.list[0] as RankListInfo
                                val alg = rankPageInfo.dataSourceInfo?.alg
                                ClickStatUtil.track(this@RankPageAdapter.context,
                                    ClickStatUtil.buildParams(
                                        eventHelper?.pageName ?: "",
                                        eventHelper?.sourcePage ?: "",
                                        searchKeyWord,
                                        (if (type == CompositeItemType.productRankType()) "&subName=" else "&manuName=") + rankPageData.rankPage.name,
                                        "产品综述页",
                                        "品牌卡",
                                        ((index+1).toString() + "0" + (i * 3 + 1).toString()),
                                        rankPageInfo.skuId.toString(),
                                        "产品综述页",
                                        alg
                                    ))
                            }
                        }
                    }
                }
            }

        }
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.rank_list_view;
        }


        // Opens the first item of a page; the reported slot is the card number, a "0" and the item's place in all pages.
        private fun onRankFirstItemClick(
            data: RankPageData,
            adapter: RankPageAdapter,
            position: Int,
            it: View
        ) {
            // categoryType() decides both the name key (subName or manuName) and the card label,
            // category or brand.
            if (!DoubleUtils.isFastDoubleClick(it.id)) {
                WebViewShouldUtil(it.context).handleUrl(data.rankPage.list[0]?.navigateUrl)
                val item = data.rankPage.list[0] as RankListInfo
                val eventHelper = adapter.eventHelper
                val source = adapter.eventHelper?.sourcePage ?: ""

                ClickStatUtil.track(
                    adapter.context, ClickStatUtil.buildParams(
                        eventHelper?.pageName ?: "",
                        source,
                        adapter.searchKeyWord,
                        "&${
                            when (adapter.type) {
                                CompositeItemType.categoryType() -> "subName"
                                else -> "manuName"
                            }
                        }=${data.rankPage.name}",
                        "产品综述页",
                        if (adapter.type == CompositeItemType.categoryType()) {
                            "品类卡"
                        } else {
                            "品牌卡"
                        },
                        "${adapter.index + 1}0${position * 3 + 1}",
                        "${item.skuId}",
                        "产品综述页",
                        item.dataSourceInfo?.alg
                    )
                )
            }
        }

        private fun onRankSecondItemNavigate(
            data: RankPageData,
            adapter: RankPageAdapter,
            position: Int,
            it: View
        ) {
            // Needs at least two entries. A null entry passes a null URL to handleUrl, then the cast
            // throws.
            WebViewShouldUtil(it.context).handleUrl(data.rankPage.list[1]?.navigateUrl)
            val item = data.rankPage.list[1] as RankListInfo
            val eventHelper = adapter.eventHelper
            val source = adapter.eventHelper?.sourcePage ?: ""
            ClickStatUtil.track(
                adapter.context,
                ClickStatUtil.buildParams(
                    eventHelper?.pageName ?: "",
                    source,
                    adapter.searchKeyWord,
                    "&${
                        when (adapter.type) {
                            CompositeItemType.categoryType() -> "subName"
                            else -> "manuName"
                        }
                    }=${data.rankPage.name}",
                    "产品综述页",
                    if (adapter.type == CompositeItemType.categoryType()) {
                        "品类卡"
                    } else {
                        "品牌卡"
                    },
                    "${adapter.index + 1}0${position * 3 + 2}",
                    "${item.skuId}",
                    "产品综述页",
                    item?.dataSourceInfo?.alg
                )
            )
        }

        private fun onRankThirdItemNavigate(
            data: RankPageData,
            adapter: RankPageAdapter,
            position: Int,
            it: View
        ) {
            // Needs at least three entries; the slot ends in position * 3 + 3, so page 0 ends in
            // "3" and page 1 in "6".
            WebViewShouldUtil(it.context).handleUrl(data.rankPage.list[2]?.navigateUrl)
            val item = data.rankPage.list[2] as RankListInfo
            val eventHelper = adapter.eventHelper
            val source = adapter.eventHelper?.sourcePage ?: ""
            ClickStatUtil.track(
                adapter.context,
                ClickStatUtil.buildParams(
                    eventHelper?.pageName ?: "",
                    source,
                    adapter.searchKeyWord,
                    "&${
                        when (adapter.type) {
                            CompositeItemType.categoryType() -> "subName"
                            else -> "manuName"
                        }
                    }=${data.rankPage.name}",
                    "产品综述页",
                    if (adapter.type == CompositeItemType.categoryType()) {
                        "品类卡"
                    } else {
                        "品牌卡"
                    },
                    "${adapter.index + 1}0${position * 3 + 3}",
                    "${item.skuId}",
                    "产品综述页",
                    item?.dataSourceInfo?.alg
                )
            )
        }

        /**
         * The stat variants open the entry's mall page through bussinessStatics before reporting,
         * and use the brand card label whatever the adapter type.
         */
        private fun onRankFirstItemStat(
            data: RankPageData,
            adapter: RankPageAdapter,
            position: Int,
            it: View
        ) {
            val item = data.rankPage.list[0] as RankListInfo
            adapter.bussinessStatics(it, item)
            val eventHelper = adapter.eventHelper
            val source = adapter.eventHelper?.sourcePage ?: ""
            ClickStatUtil.track(
                adapter.context,
                ClickStatUtil.buildParams(
                    eventHelper?.pageName ?: "",
                    source,
                    adapter.searchKeyWord,
                    "&${
                        when (adapter.type) {
                            CompositeItemType.categoryType() -> "subName"
                            else -> "manuName"
                        }
                    }=${data.rankPage.name}",
                    "产品综述页",
                    "品牌卡",
                    "${adapter.index + 1}0${position * 3 + 1}",
                    "${item.skuId}",
                    "产品综述页",
                    item.dataSourceInfo?.alg
                )
            )
        }

        /**
         * Tap variant for the second entry with the brand card label fixed; the slot ends in
         * position * 3 + 2.
         */
        private fun onRankSecondItemClick(
            data: RankPageData,
            adapter: RankPageAdapter,
            position: Int,
            it: View
        ) {
            WebViewShouldUtil(it.context).handleUrl(data.rankPage.list[1]?.navigateUrl)
            val item = data.rankPage.list[1] as RankListInfo
            val eventHelper = adapter.eventHelper
            val source = adapter.eventHelper?.sourcePage ?: ""
            ClickStatUtil.track(
                adapter.context,
                ClickStatUtil.buildParams(
                    eventHelper?.pageName ?: "",
                    source,
                    adapter.searchKeyWord,
                    "&${
                        when (adapter.type) {
                            CompositeItemType.categoryType() -> "subName"
                            else -> "manuName"
                        }
                    }=${data.rankPage.name}",
                    "产品综述页",
                    "品牌卡",
                    "${adapter.index + 1}0${position * 3 + 2}",
                    "${item.skuId}",
                    "产品综述页",
                    item?.dataSourceInfo?.alg
                )
            )
        }

        private fun onRankSecondItemStat(
            data: RankPageData,
            adapter: RankPageAdapter,
            position: Int,
            it: View
        ) {
            val item = data.rankPage.list[1] as RankListInfo
            adapter.bussinessStatics(it, item)
            val eventHelper = adapter.eventHelper
            val source = adapter.eventHelper?.sourcePage ?: ""
            ClickStatUtil.track(
                adapter.context,
                ClickStatUtil.buildParams(
                    eventHelper?.pageName ?: "",
                    source,
                    adapter.searchKeyWord,
                    "&${
                        when (adapter.type) {
                            CompositeItemType.categoryType() -> "subName"
                            else -> "manuName"
                        }
                    }=${data.rankPage.name}",
                    "产品综述页",
                    "品牌卡",
                    "${adapter.index + 1}0${position * 3 + 2}",
                    "${item.skuId}",
                    "产品综述页",
                    item.dataSourceInfo?.alg ?: ""
                )
            )
        }

        private fun onRankThirdItemClick(
            data: RankPageData,
            adapter: RankPageAdapter,
            position: Int,
            it: View
        ) {
            WebViewShouldUtil(it.context).handleUrl(data.rankPage.list[2]?.navigateUrl)
            val item = data.rankPage.list[2] as RankListInfo
            val eventHelper = adapter.eventHelper
            val source = adapter.eventHelper?.sourcePage ?: ""
            ClickStatUtil.track(
                adapter.context,
                ClickStatUtil.buildParams(
                    eventHelper?.pageName ?: "",
                    source,
                    adapter.searchKeyWord,
                    "&${
                        when (adapter.type) {
                            CompositeItemType.categoryType() -> "subName"
                            else -> "manuName"
                        }
                    }=${data.rankPage.name}",
                    "产品综述页",
                    "品牌卡",
                    "${adapter.index + 1}0${position * 3 + 3}",
                    "${item.skuId}",
                    "产品综述页",
                    item?.dataSourceInfo?.alg ?: ""
                )
            )
        }

        private fun onRankThirdItemStat(
            data: RankPageData,
            adapter: RankPageAdapter,
            position: Int,
            it: View
        ) {
            val item = data.rankPage.list[2] as RankListInfo
            adapter.bussinessStatics(it, item)
            val eventHelper = adapter.eventHelper
            val source = adapter.eventHelper?.sourcePage ?: ""
            ClickStatUtil.track(
                adapter.context,
                ClickStatUtil.buildParams(
                    eventHelper?.pageName ?: "",
                    source,
                    adapter.searchKeyWord,
                    "&${
                        when (adapter.type) {
                            CompositeItemType.categoryType() -> "subName"
                            else -> "manuName"
                        }
                    }=${data.rankPage.name}",
                    "产品综述页",
                    "品牌卡",
                    "${adapter.index + 1}0${position * 3 + 3}",
                    "${item.skuId}",
                    "产品综述页",
                    item.dataSourceInfo?.alg ?: ""
                )
            )
        }

        // Opens the item's mall page and reports the one-click jump.
        fun bussinessStatics(view: View, item: RankListInfo) {
            WebViewShouldUtil(view.context)
                .handleUrl(item.mallNavigateUrl)
            CsgEventTracker.track(
                view.context, "搜索综合列表页一键直达",
                eventHelper?.pageName,
                "京东", "${item.skuId}"
            )
        }

        /**
         * Shows the conference strip of a ranking row. An empty title hides the strip and returns.
         * Type 2 shows the looping live animation with the live status text and colour; every
         * other type shows the static icon with the other status text. The strip opens
         * conferenceInfo.summary as its URL.
         */
        fun setXinPinData(binding: ConferenceBinding, conferenceInfo: ConferenceInfoDTO) {
            if (TextUtils.isEmpty(conferenceInfo.title)) {
                binding.conferenceLayout.visibility = View.GONE
                return
            }
            when (conferenceInfo.type) {
                2 -> {
                    binding.liveAnimation.setAnimation("xinpin_zhibo.json")
                    binding.liveAnimation.repeatCount = -1
                    binding.liveAnimation.v()
                    binding.conferenceLayout.visibility = View.VISIBLE
                    binding.liveAnimation.visibility = View.VISIBLE
                    binding.conferenceIcon.visibility = View.GONE
                    binding.conferenceStatus.text = "直播中"
                    binding.conferenceStatus.setTextColor(binding.conferenceStatus.context.getColor(R.color.color_ff27b2e7))
                }

                else -> {
                    binding.conferenceLayout.visibility = View.VISIBLE
                    binding.liveAnimation.visibility = View.GONE
                    binding.conferenceIcon.visibility = View.VISIBLE
                    binding.conferenceStatus.text = "新品发布"
                    binding.conferenceStatus.setTextColor(binding.conferenceStatus.context.getColor(R.color.color_040F29))
                }
            }

            binding.conferenceTitle.text = conferenceInfo.title
            binding.conferenceLayout.setOnClickListener {
                WebViewShouldUtil(it.context)
                    .handleUrl(conferenceInfo.summary)
            }
        }


        /**
         * Binds one page of up to three rows for whichever of the three layouts the holder has.
         * Rows beyond the list size are hidden and the divider under the last present row is
         * removed: with two entries, row 1 keeps its divider, row 2 loses it and row 3 is hidden.
         * A null or empty list hides all three rows.
         */
        override fun bindData(holder: BindingViewHolder, i: Int, data: RankPageData) {
            if (holder.binding is ItemManuProductRankLayoutBinding) {
                val rankBinding = holder.binding as ItemManuProductRankLayoutBinding
                if (data.rankPage.list.isNullOrEmpty()) {
                    rankBinding.item1.root.visibility = View.GONE
                    rankBinding.item2.root.visibility = View.GONE
                    rankBinding.item3.root.visibility = View.GONE
                } else {

                    if (data.rankPage.list.isNotEmpty()) {
                        rankBinding.item1.setRankInfo(data.rankPage.list[0])
                        if (data.rankPage.list.lastIndex == 0) {
                            rankBinding.item1.divider.visibility = View.GONE
                        } else {
                            rankBinding.item1.divider.visibility = View.VISIBLE
                        }
                        // Brand rows open through MainJumpUtil.goNavigationDe with the entry's
                        // navigationId and eventId under NavigationFlagUtil.getZhuangJi.
                        rankBinding.item1.root.setOnClickListener { view ->
                            MainJumpUtil.goNavigationDe(
                                view.context,
                                NavigationFlagUtil.getZhuangJi,
                                data.rankPage.list[0].navigationId,
                                "",
                                data.rankPage.list[0].eventId
                            )
                        }
                        // Row 1 is made visible only in this non-empty branch; the empty branch
                        // above hides it.
                        rankBinding.item1.root.visibility = View.VISIBLE
                    }

                    if (data.rankPage.list.size > 1) {
                        rankBinding.item2.setRankInfo(data.rankPage.list[1])
                        if (data.rankPage.list.lastIndex == 1) {
                            rankBinding.item2.divider.visibility = View.GONE
                        } else {
                            rankBinding.item2.divider.visibility = View.VISIBLE
                        }
                        rankBinding.item2.root.setOnClickListener { view ->
                            MainJumpUtil.goNavigationDe(
                                view.context,
                                NavigationFlagUtil.getZhuangJi,
                                data.rankPage.list[1].navigationId,
                                "",
                                data.rankPage.list[1].eventId
                            )
                        }
                        rankBinding.item2.root.visibility = View.VISIBLE
                    } else {
                        rankBinding.item2.root.visibility = View.GONE
                    }
                    if (data.rankPage.list.size > 2) {
                        rankBinding.item3.setRankInfo(data.rankPage.list[2])
                        if (data.rankPage.list.lastIndex == 2) {
                            rankBinding.item3.divider.visibility = View.GONE
                        } else {
                            rankBinding.item3.divider.visibility = View.VISIBLE
                        }
                        rankBinding.item3.root.setOnClickListener { view ->
                            MainJumpUtil.goNavigationDe(
                                view.context,
                                NavigationFlagUtil.getZhuangJi,
                                data.rankPage.list[2].navigationId,
                                "",
                                data.rankPage.list[2].eventId
                            )
                        }
                        rankBinding.item3.root.visibility = View.VISIBLE
                    } else {
                        rankBinding.item3.root.visibility = View.GONE
                    }
                }

            } else if (holder.binding is ItemCateProductRankLayoutBinding) {
                val rankBinding = holder.binding as ItemCateProductRankLayoutBinding
                if (data.rankPage.list.isNullOrEmpty()) {
                    rankBinding.item1.root.visibility = View.GONE
                    rankBinding.item2.root.visibility = View.GONE
                    rankBinding.item3.root.visibility = View.GONE
                } else {
                    if (data.rankPage.list.isNotEmpty()) {
                        rankBinding.item1.setRankInfo(data.rankPage.list[0])
                        if (data.rankPage.list.lastIndex == 0) {
                            rankBinding.item1.divider.visibility = View.GONE
                        } else {
                            rankBinding.item1.divider.visibility = View.VISIBLE
                        }
                        // Category rows use NavigationFlagUtil.getBangdan and pass secondLabelId
                        // instead of eventId.
                        rankBinding.item1.root.setOnClickListener { view ->
                            MainJumpUtil.goNavigationDe(
                                view.context,
                                NavigationFlagUtil.getBangdan,
                                data.rankPage.list[0].navigationId,
                                "",
                                data.rankPage.list[0].secondLabelId
                            )
                        }
                        rankBinding.item1.root.visibility = View.VISIBLE
                    }

                    if (data.rankPage.list.size > 1) {
                        rankBinding.item2.setRankInfo(data.rankPage.list[1])
                        if (data.rankPage.list.lastIndex == 1) {
                            rankBinding.item2.divider.visibility = View.GONE
                        } else {
                            rankBinding.item2.divider.visibility = View.VISIBLE
                        }
                        rankBinding.item2.root.setOnClickListener { view ->
                            MainJumpUtil.goNavigationDe(
                                view.context,
                                NavigationFlagUtil.getBangdan,
                                data.rankPage.list[1].navigationId,
                                "",
                                data.rankPage.list[1].secondLabelId
                            )
                        }
                        rankBinding.item2.root.visibility = View.VISIBLE
                    } else {
                        rankBinding.item2.root.visibility = View.GONE
                    }
                    if (data.rankPage.list.size > 2) {
                        rankBinding.item3.setRankInfo(data.rankPage.list[2])
                        if (data.rankPage.list.lastIndex == 2) {
                            rankBinding.item3.divider.visibility = View.GONE
                        } else {
                            rankBinding.item3.divider.visibility = View.VISIBLE
                        }
                        rankBinding.item3.root.setOnClickListener { view ->
                            MainJumpUtil.goNavigationDe(
                                view.context,
                                NavigationFlagUtil.getBangdan,
                                data.rankPage.list[2].navigationId,
                                "",
                                data.rankPage.list[2].secondLabelId
                            )
                        }
                        rankBinding.item3.root.visibility = View.VISIBLE
                    } else {
                        rankBinding.item3.root.visibility = View.GONE
                    }
                }
            } else if (holder.binding is ItemManuProductV2LayoutBinding) {
                val rankBinding = holder.binding as ItemManuProductV2LayoutBinding
                if (data.rankPage.list.isNullOrEmpty()) {
                    rankBinding.item1.productLayout.visibility = View.GONE
                    rankBinding.item2.productLayout.visibility = View.GONE
                    rankBinding.item3.productLayout.visibility = View.GONE
                } else {
                    if (data.rankPage.list.isNotEmpty()) {
                        rankBinding.item1.setRankInfo(data.rankPage.list[0])
                        if (data.rankPage.list.lastIndex == 0) {
                            // This layout uses INVISIBLE rather than GONE for the last divider, so
                            // the row keeps the divider's space.
                            rankBinding.item1.divider.visibility = View.INVISIBLE
                        } else {
                            rankBinding.item1.divider.visibility = View.VISIBLE
                        }
                        // The price is formatted with PriceUtil.formatter; the conference strip is
                        // bound only when the entry has conference info, otherwise the strip keeps
                        // what it showed before.
                        PriceUtil.formatter.format(rankBinding.item1.tvProductPrice, data.rankPage.list[0].price,data.rankPage.list[0].formatStyle)
                        val conferenceInfo = data.rankPage.list[0].conferenceInfo
                        if (conferenceInfo != null)setXinPinData(rankBinding.item1,conferenceInfo)
                        // The product area opens the product detail, while rankLayout opens the
                        // ranking navigation as in the brand layout.
                        rankBinding.item1.productLayout.setOnClickListener { view ->
                            MainJumpUtil.goProductDetail(
                                view.context,
                                data.rankPage.list[0].productId,
                                data.rankPage.list[0].name,

                            )
                        }
                        rankBinding.item1.productLayout.visibility = View.VISIBLE
                        rankBinding.item1.rankLayout.setOnClickListener { view ->
                            MainJumpUtil.goNavigationDe(
                                view.context,
                                NavigationFlagUtil.getZhuangJi,
                                data.rankPage.list[0].navigationId,
                                "",
                                data.rankPage.list[0].eventId
                            )
                        }

                    }

                    if (data.rankPage.list.size > 1) {
                        rankBinding.item2.setRankInfo(data.rankPage.list[1])
                        if (data.rankPage.list.lastIndex == 1) {
                            rankBinding.item2.divider.visibility = View.INVISIBLE
                        } else {
                            rankBinding.item2.divider.visibility = View.VISIBLE
                        }
                        PriceUtil.formatter.format(rankBinding.item2.tvProductPrice, data.rankPage.list[1].price,data.rankPage.list[1].formatStyle)
                        val conferenceInfo = data.rankPage.list[1].conferenceInfo
                        if (conferenceInfo != null){
                            setXinPinData(rankBinding.item2,conferenceInfo)
                        }
                        rankBinding.item2.productLayout.setOnClickListener { view ->
                            MainJumpUtil.goProductDetail(
                                view.context,
                                data.rankPage.list[1].productId,
                                data.rankPage.list[1].name,

                            )
                        }
                        rankBinding.item2.productLayout.visibility = View.VISIBLE
                        rankBinding.item2.rankLayout.setOnClickListener { view ->
                            MainJumpUtil.goNavigationDe(
                                view.context,
                                NavigationFlagUtil.getZhuangJi,
                                data.rankPage.list[1].navigationId,
                                "",
                                data.rankPage.list[1].eventId
                            )
                        }

                    } else {
                        rankBinding.item2.productLayout.visibility = View.GONE
                    }
                    if (data.rankPage.list.size > 2) {
                        rankBinding.item3.setRankInfo(data.rankPage.list[2])
                        if (data.rankPage.list.lastIndex == 2) {
                            rankBinding.item3.divider.visibility = View.INVISIBLE
                        } else {
                            rankBinding.item3.divider.visibility = View.VISIBLE
                        }
                        PriceUtil.formatter.format(rankBinding.item3.tvProductPrice, data.rankPage.list[2].price,data.rankPage.list[2].formatStyle)
                        val conferenceInfo = data.rankPage.list[2].conferenceInfo
                        if (conferenceInfo != null){
                            setXinPinData(rankBinding.item3,conferenceInfo)
                        }
                        rankBinding.item3.productLayout.setOnClickListener { view ->
                            MainJumpUtil.goProductDetail(
                                view.context,
                                data.rankPage.list[2].productId,
                                data.rankPage.list[2].name,

                            )
                        }
                        rankBinding.item3.productLayout.visibility = View.VISIBLE
                        rankBinding.item3.rankLayout.setOnClickListener { view ->
                            MainJumpUtil.goNavigationDe(
                                view.context,
                                NavigationFlagUtil.getZhuangJi,
                                data.rankPage.list[2].navigationId,
                                "",
                                data.rankPage.list[2].eventId
                            )
                        }
                    } else {
                        rankBinding.item3.productLayout.visibility = View.GONE
                    }
                }
            }
        }


    }

}
