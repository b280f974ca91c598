package com.obtavel.android.searchnew.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.obtavel.android.MAppliction
import com.obtavel.android.R
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.common.EventHelper
import com.obtavel.android.common.AppLogger
import com.obtavel.android.databinding.ManuProductCardBinding
import com.obtavel.android.databinding.SubjectNormalBinding
import com.obtavel.android.databinding.SpuListBinding
import com.obtavel.android.databinding.NineImageBinding
import com.obtavel.android.databinding.CardProductBinding
import com.obtavel.android.databinding.PromoListBinding
import com.obtavel.android.personal.personalmain.view.NineGridView
import com.obtavel.android.searchnew.request.CompositeSearchListResult
import com.obtavel.android.searchnew.request.CompositeSearchResult
import com.obtavel.android.searchnew.request.ManuaItemInfo
import com.obtavel.android.searchnew.request.OnMoreProductShowEvent
import com.obtavel.android.searchnew.request.RankListInfo
import com.obtavel.android.searchnew.request.SkuInfo
import com.obtavel.android.searchnew.request.TopBannerInfo
import com.obtavel.android.subject.adapter.NineImageAdapter
import com.obtavel.android.subject.adapter.SubjectCardBinder
import com.obtavel.android.subject.bean.PicItemInfo
import com.obtavel.android.subject.bean.ProductItemInfo
import com.obtavel.android.subject.bean.SubjectContentBean
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.PriceFormatter
import com.obtavel.android.util.image.CacheUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.StringUtil
import statistics.BrandStatisticsTracker
import statistics.ClickStatUtil
import org.greenrobot.eventbus.EventBus
import base.CompositeBinding
import base.OnItemClickListener2
import java.util.ArrayList

class CompositeListViewModel() :
    BaseRefreshModel<CompositeBinding, CompositeSearchResult>() {

    private var enablePullRefresh: Boolean = false
    private var eventHelper: EventHelper? = null


    private var manuBean: ManuaItemInfo? = null
    lateinit var manuBinding: ManuProductCardBinding
    private var lastManuIndex = 0
    private var lastRankIndex = 0

    private var mRequestOptions: RequestOptions? = null
    private var mDrawableTransitionOptions: DrawableTransitionOptions? = null


    var webViewShouldUtil: WebViewShouldUtil? = null


    var searchKeyWord: String = ""
    private var paramData: String = ""

    private var spuSkuListPosition: Int = -1

    private var spuIndex = 0


    /**
     * Screen width minus 32dp of horizontal padding.
     */
    private val VIDEO_WIDTH: Int =
        CacheUtil.getScreenWidth(MAppliction.getContext()) - DensityUtil.dp(32f)

    /**
     * Three images fit across the screen after 32dp of side padding and 10dp of gaps. On a 1080px
     * screen at density 3: (1080 - 96 - 30) / 3 = 318px, with integer division truncating.
     */
    private val IMG_WIDTH = (CacheUtil.getScreenWidth(MAppliction.getContext()) - DensityUtil.dp(
        32f
    ) - DensityUtil.dp(
        10f
    )) / 3

    private val manuProductData = MutableLiveData<List<RankListInfo>>()

    var subId = MutableLiveData<String>()

    val searchResult = MutableLiveData<CompositeSearchListResult>()

    val topBannerInfo = MutableLiveData<TopBannerInfo>()


    var keyword = ""
    var page = 1


    private fun addProductView(
        info: ProductItemInfo,
        promoBinding: PromoListBinding,
        context: Context
    ) {
        AppLogger.info("\u5c55\u793a\u4ea7\u54c1\u4fe1\u606f\u4e3a" + GsonUtil.toJson(info))
        // Clears the rows first so that binding the same container again does not stack duplicate
        // product rows.
        promoBinding.promoContainer.removeAllViews()
        for (i in info.goodsPromoList.indices) {
            val action = info.goodsPromoList[i]
            //绑定view
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_subject_product_detail, null)
            // The cast throws unless item_subject_product_detail generates CardProductBinding.
            val binding = DataBindingUtil.bind<ViewDataBinding>(view)!!
            binding as CardProductBinding
            binding.info = action
            // With no final price, both the price and its mark are hidden.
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

            // The score block is shown only when pingCeData exists and has a non-empty total score
            // title; its click opens pingCeData.navigateUrl.
            if (action.pingCeData != null && StringUtil.isNotEmpty(action.pingCeData.totalScoreTitle)) {
                binding.layoutScore.visibility = View.VISIBLE
                binding.tvScoreTitle.text = action.pingCeData.totalScoreTitle
                binding.tvScoreValue.text = action.pingCeData.totalScoreValue
                binding.tvRankingTitle.text = "\u00b7" + action.pingCeData.rankingTitle
                binding.tvRankingValue.text = action.pingCeData.rankingValue + " " + action.pingCeData.performance

                binding.layoutScore.setOnClickListener {
                    jumpNavigate(it.context, action.pingCeData.navigateUrl)
                }
            } else {
                binding.layoutScore.visibility = View.GONE
            }


            // Replaces a null or empty mark with "", overriding the text set above.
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
            // Applies the pending `info` binding right away rather than on the next frame.
            binding.executePendingBindings()
        }
    }


    /**
     * The source string is ignored: every image tag gets the same icon. Bounds must be set, or
     * Html draws the drawable at zero size.
     */
    private var imgGetter: Html.ImageGetter = Html.ImageGetter { s ->
        val drawable: Drawable =
            MAppliction.getContext().getDrawable(R.drawable.icon_composite_pingce)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable
    }

    /**
     * Height is derived from the width already in the layout params, which must be
     * FrameLayout.LayoutParams. With width 300, a scale of 1.5 gives height 200 and a scale of 0.5
     * gives height 150.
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
     * Leaves the grid untouched when the list is null or empty. Tapping any cell opens the same
     * discussNavigateUrl.
     */
    private fun initNineImage(
        binding: NineImageBinding,
        list: List<PicItemInfo.PicListInfoDTO>?,
        context: Context,
        discussNavigateUrl: String
    ) {
        val nineGridView: NineGridView = binding.layoutNine
        // Cell size is fixed at 200 by 200 whatever the image count.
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

            // Grid width is the screen width minus 12dp on each side.
            val width = DensityUtil.getInstance().getScreenWidth() - DensityUtil.dp(12F) * 2
            nineGridView.setLayoutParams(FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
        }


    }

    private fun initNormalView(
        binding: SubjectNormalBinding?,
        bean: SubjectContentBean?
    ) {
        // A no-op unless both the binding and the bean are present.
        if (bean != null && binding != null) {
            binding.bean = bean
            setTitle(
                binding.tvTitle.context, bean.subjectName, "0",
                binding.tvTitle,
                bean.activityType
            )
        }
    }

    private fun initPageInfo(
        binding: SpuListBinding,
        productItem: com.obtavel.android.searchnew.request.ProductItemInfo,
        position: Int
    ) {
        val context = binding.layoutProduct.context
        binding.product = productItem

        // Clicks inside the card pass either a SkuInfo or a ProductItemInfo. The two branches open
        // different URLs but report the same card position.
        binding.itemClickListener = object : OnItemClickListener2 {
            override fun onClick(view: View, data: Any) {
                // Created lazily from the first clicked view's context, then shared by every
                // listener on this model.
                if (webViewShouldUtil == null) {
                    webViewShouldUtil = WebViewShouldUtil(view.context)
                }
                if (data is SkuInfo) {
                    webViewShouldUtil?.loadUrl(data.navigateUrl)
                    // Without an eventHelper, page name and source page go out as empty strings.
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
                            "\u4ea7\u54c1\u7efc\u8ff0\u9875",
                            productItem.dataSourceInfo.alg
                        )
                    )

                } else if (data is com.obtavel.android.searchnew.request.ProductItemInfo) {
                    // A null kejiEvaluation passes an empty URL to loadUrl.
                    webViewShouldUtil?.loadUrl(data.kejiEvaluation?.navigateUrl ?: "")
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
        // The parameter rows are built only for a non-empty list.
        if (paramList != null && paramList.isNotEmpty()) {
            initParamsList(binding, productItem.paramList)
        }

        val skuList = productItem.skuList
        // The sub-SKU list is built only when there are two or more SKUs; a single SKU gets no
        // sub-list.
        if (skuList != null && skuList.isNotEmpty() && productItem.skuList.size > 1) {
            initSubSkuList(binding, productItem.skuList)
        }

        // Falls back to the search keyword when jumpButton or its content is null. The same key is
        // shown in the label and posted in the event.
        val productKey = productItem.jumpButton?.content ?: keyword
        binding.tvMoreProduct.text = "\u67e5\u770b\u66f4\u591a\u201c$productKey\u201d\u4ea7\u54c1"
        binding.tvMoreProduct.setOnClickListener {
            // The event is posted before the click statistics are recorded.
            EventBus.getDefault().post(OnMoreProductShowEvent(productKey))


            // Card position joins the 1-based item position, a literal 0 and the 1-based spuIndex.
            // For example, position 2 with spuIndex 0 gives "301". The same formula is repeated in
            // every listener and in the exposure event below, so change them together.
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

        // PriceFormatter writes the price text according to formatStyle.
        PriceFormatter.format(binding.tvProductPrice, productItem.price, productItem.formatStyle)


        binding.layoutProduct.setOnClickListener {
            if (webViewShouldUtil == null) {
                webViewShouldUtil = WebViewShouldUtil(it.context)
            }
            webViewShouldUtil?.loadUrl(productItem.navigateUrl)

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

        // Does nothing when kejiEvaluation is null, and unlike the other entries it records no
        // click statistics.
        binding.layoutEvaluation.setOnClickListener {
            if (productItem.kejiEvaluation != null) {
                if (webViewShouldUtil == null) {
                    webViewShouldUtil = WebViewShouldUtil(it.context)
                }
                webViewShouldUtil?.loadUrl(productItem.kejiEvaluation.navigateUrl)
            }
        }
        binding.layoutDetail.setOnClickListener {
            if (webViewShouldUtil == null) {
                webViewShouldUtil = WebViewShouldUtil(it.context)
            }
            webViewShouldUtil?.loadUrl(productItem.navigateUrl)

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
            webViewShouldUtil?.loadUrl(productItem.paramNavigateUrl)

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
            webViewShouldUtil?.loadUrl(productItem.reviewNavigateUrl)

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

        // Sub-entry and bottom-entry clicks are handled by separate functions that receive the
        // same card position.
        binding.layoutSubEntry.setOnClickListener {
            onSubEntryClick(productItem, context, position, it)
        }

        binding.layoutBottomEntry.setOnClickListener {
            onBottomEntryClick(productItem, context, position, it)
        }


        val pageName = eventHelper?.pageName ?: ""
        val sourcePage = eventHelper?.sourcePage ?: ""
        // This local copy shadows the property and takes the keyword at bind time.
        val searchKeyWord = this.searchKeyWord
        // Built with the same formula as the click events, so exposure and click records for one
        // card carry the same position string.
        val cardPosition = "${position + 1}0${spuIndex + 1}"
        val skuId = productItem.skuId.toString()
        val dataSourceInfo = productItem.dataSourceInfo
        // This exposure event fires each time initPageInfo runs, so a card that is bound again is
        // reported again.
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

}
