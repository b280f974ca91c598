package com.obtavel.android.searchnew.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obtavel.android.MAppliction
import com.obtavel.android.R
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.EventHelper
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.ItemCompositeListProductRankV2LayoutBinding
import com.obtavel.android.databinding.ManuProductCardBinding
import com.obtavel.android.publictry.banner.BannerItem
import com.obtavel.android.publictry.banner.RecyclerViewBannerV2
import com.obtavel.android.publictry.ui.hotsort.base.myspan.SpanAlignment
import com.obtavel.android.publictry.ui.hotsort.base.myspan.SpanUtils
import com.obtavel.android.publictry.ui.hotsort.base.myspan.TagSpan
import com.obtavel.android.searchnew.request.CompositeSearchData
import com.obtavel.android.searchnew.request.CompositeSearchListResult
import com.obtavel.android.searchnew.request.CompositeSearchResult
import com.obtavel.android.searchnew.request.ManuaItemInfo
import com.obtavel.android.searchnew.request.ProductRankResult
import com.obtavel.android.searchnew.request.RankItemInfo
import com.obtavel.android.searchnew.request.RankListInfo
import com.obtavel.android.searchnew.request.TopBannerInfo
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.image.CacheUtil
import com.obtavel.android.widget.CenterImageSpan
import statistics.ContentStatistics
import composite.CompositeBinding
import composite.CompositeItemType
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * description ：综合搜索列表
 */
class CompositeListViewModel :
    BaseRefreshModel<CompositeBinding, CompositeSearchResult>() {

    var lastManuIndex = 0
        private set
    var lastRankIndex = 0
        private set

    lateinit var manuBinding: ManuProductCardBinding

    var manuBean: ManuaItemInfo? = null

    override val enablePullRefresh: Boolean = false
    private var eventHelper: EventHelper? = null

    override fun initAdapter() {
        // These options are set before the adapter is created, so image loads from bound rows find
        // them ready.
        mRequestOptions = RequestOptions().centerCrop()
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
        adapter = object :
            com.obtavel.android.common.MultiTypeAdapter<ListDataBean<CompositeSearchResult>>(
                dataList, { }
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
                onBindView(holder, item, position)
            }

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
                        // The view type is the item type's digits followed by the card type's
                        // digits, so type 12 with card type 3 gives 123. A missing itemCardType
                        // counts as 1. This return leaves getType directly, skipping the shared
                        // return below.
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
                        // Same digit joining as the subject card, with a missing style counting as
                        // "0". A contentShowStyle that is not made of digits makes toInt throw
                        // NumberFormatException.
                        return (item.type.toString() + s).toInt()
                    }
                    else -> {
                        // Any item type not listed above falls back to view type 89.
                        89
                    }
                }
                return type
            }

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
     * loadList and the statistics read these values. Before this call the keyword and params are
     * empty and eventHelper is null.
     */
    fun initManager(searchKeyWord: String, eventHelper: EventHelper, paramData: String) {
        this.searchKeyWord = searchKeyWord
        this.eventHelper = eventHelper
        this.paramData = paramData
    }


    var webViewShouldUtil: WebViewShouldUtil? = null
        private set
    var searchKeyWord: String = ""
        private set
    private var paramData = ""
    private var mRequestOptions: RequestOptions? = null
    private var mDrawableTransitionOptions: DrawableTransitionOptions? = null

    /**
     * Screen width minus a 16dp margin on each side.
     */
    val VIDEO_WIDTH =
        CacheUtil.getScreenWidth(MAppliction.getInstance()) - DensityUtil.dp2px(16 * 2f)
    /**
     * Three images share the width left after the margins and 10dp of total gap. At 1080px and 3x
     * density: (1080 - 96 - 30) / 3 = 318.
     */
    val IMG_WIDTH =
        (CacheUtil.getScreenWidth(MAppliction.getInstance()) - DensityUtil.dp2px(16 * 2f) - DensityUtil.dp2px(
            10f
        )) / 3

    /**
     * Hands Html an empty LevelListDrawable at once and fills it when Glide finishes. Setting the
     * bounds and level, then refreshing the adapter, makes the text redraw with the image. Sources
     * not ending in .png or .jpg keep the empty drawable.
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

    val manuProductData = MutableLiveData<List<RankListInfo>>()
    var subId = MutableLiveData<String>()
        private set
    val searchResult = MutableLiveData<CompositeSearchListResult>()
    val topBannerInfo = MutableLiveData<TopBannerInfo>()
    var keyword: String = ""
        private set
    var page = 1
        private set

    private fun setTagTextView(
        m_Sources: String?,
        sources: String?,
        isBJ: Int
    ): SpannableStringBuilder {
        // A null or blank m_Sources falls back to sources, and to "" when both are null. HTML is
        // parsed only when the text contains "<span".
        return if (m_Sources == null || m_Sources.isBlank()) {
            SpannableStringBuilder(sources ?: "")
        } else {
            var text: String = m_Sources
            if (isBJ == 1) {
                // Together with the space that setTextBijiTag adds, this places two spaces before
                // the text. The first one is replaced by the icon.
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

    private fun setTextBijiTag(content: CharSequence): SpannableStringBuilder {
        // The image span covers index 0 to 1, which is the leading space, so the icon takes that
        // character's place ahead of the content.
        val str = SpannableStringBuilder(" $content")
        val drawable = MAppliction.getInstance().resources.getDrawable(R.drawable.icon_composite_biji)
        drawable.run {
            setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            str.setSpan(CenterImageSpan(drawable, 0, DensityUtil.dp2px(6f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return str
    }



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
        // The topic tag always comes first. "1" to "4" add a second tag, and any other m_tag,
        // including null, adds none.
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
        // The red-packet tag is added only when isHaveRed is exactly 1.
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
        val width = VIDEO_WIDTH
        // Height follows the source aspect ratio. A width of 1000 with Sca 1.6 gives a height of
        // 625. The overlay layout gets the same size as the image.
        var CurrentSca = width / Sca
        try {
            val mp = imageView.layoutParams
            val rp = rl_video_pop.layoutParams
            mp.width = width
            mp.height = CurrentSca.toInt()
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
        val list = bean.resultList
        // An empty or missing rank list collapses the pager and hides the card.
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
        // Tabs appear only when there is more than one rank list. The pager starts on the first
        // list.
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
            // A click on the tab that is already selected changes nothing. Any other tab resets
            // the row start to 0, reloads that rank and rebuilds the tabs, so every tab's selected
            // state follows selectTabIndex.
            tab.setOnClickListener { view ->
                val childCount = binding.tabLayout.childCount
                if (childCount > 0) {
                    var selectIndex = -1
                    for (i in 0 until childCount) {
                        if (binding.tabLayout.getChildAt(i) == view) {
                            view.isSelected = true
                            selectIndex = i
                        } else {
                            view.isSelected = false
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
        // Posted so the work runs after the root view has been laid out. One row is measured with
        // unspecified specs and the pager height is set to three rows: a 120px row gives 360px.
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
        // Collapses the pager to zero height. It is posted for the same reason as
        // showRankViewPager.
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


    private fun initRankViewPage(
        binding: ItemCompositeListProductRankV2LayoutBinding,
        viewModel: CompositeListViewModel,
        viewPager: RecyclerViewBannerV2,
        bean: RankItemInfo,
        productRank: ProductRankResult?
    ) {
        // A null or empty rankData collapses the pager and leaves its items unchanged.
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
        when (index) {
            0 -> {
                // Picks the first of three rows shown for the selected rank. For tab 0, a start
                // past size - 3 moves back by 3: size 10 and start 8 gives 5. For other tabs the
                // start is kept within 0..1 or 0..2.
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
        // Reads rankData[position] through rankData[position + 2], so rankData must hold at least
        // position + 3 entries or this throws IndexOutOfBoundsException.
        for (i in firstIndex until firstIndex + 3) {
            rankPageDataList.add(RankPageData(rankData[i]))
        }

        val pageSize = rankData.size
        var isRemove = false
        // A page belongs to the first start p where p <= pageIndex <= p + 2. The loop breaks at
        // that first match, so page 4 maps to p = 2.
        viewPager.addPageChangeCallBack { pageIndex ->
            for (position in rankData.indices) {
                if (pageIndex in position..position + 2) {
                    if (productRank != rankData[position]) {
                        // Marks that a change was reported, so returning to this rank later
                        // reports the row once more and clears the mark.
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
        setProductRankList(viewPager, CompositeItemType.rankCard(), rankPageDataList, binding.rankChnnel)
    }


    private fun setProductRankList(
        v: RecyclerViewBannerV2,
        requestFromType: Int,
        dataList: List<RankPageData>,
        rankChannelType: Int
    ) {
        v.setAdapterFactory(
        ) { context, list, _ ->
            val items = ArrayList<RankPageData>()
            // Only RankPageData entries reach the page adapter. Any other banner items are
            // dropped.
            list.forEach {
                if (it is RankPageData) {
                    items.add(it)
                }
            }
            RankPageAdapter(
                context, items, requestFromType, eventHelper, searchKeyWord, rankChannelType
            ) { }.apply {
                // The row layout is chosen by the request type. Any type other than the two listed
                // uses the rank layout.
                if (requestFromType == CompositeItemType.cateProductRank()) {
                    defaultLayout = R.layout.item_cate_product_rank_layout
                } else if (requestFromType == CompositeItemType.manuProductV2()) {
                    defaultLayout = R.layout.item_manu_product_v2_layout
                } else {
                    defaultLayout = R.layout.item_manu_product_rank_layout
                }
            }
        }
        v.setItems(
            dataList
        ) {
        }
    }

    //----------通栏 end--------

    /**
     * 设置图片
     */
    private fun setImageUrl(view: ImageView, url: String?, width: Int, height: Int) {
        // Decodes at the target size and shows the default icon both while loading and on failure.
        Glide.with(MAppliction.getInstance())
            .setDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.default_more_theme_icon)
                    .error(R.drawable.default_more_theme_icon).override(width, height)
            ).load(
                url
            ).into(view)
    }



    /**
     * Only one listener is held. Registering another replaces it, and after unregistering, rank
     * page changes notify no one.
     */
    private var notifyDataChangedListener: ((Int) -> Unit)? = null

    fun registerNotifyListener(listener: (Int) -> Unit) {
        notifyDataChangedListener = listener
    }

    fun unRegisterNotifyListener() {
        notifyDataChangedListener = null
    }
    private fun updateBanner() {
        adapter?.notifyDataSetChanged()
    }

    fun itemContentClickStatics(
        context: Context,
        contentType: String,
        seq: String,
        contentId: String,
        location: String,
        clickType: String,
        dataFrom: String
    ) {
        // Without an eventHelper, page names are sent as empty strings.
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
        // The page is recorded before the request. On error, only a log is written and
        // searchResult keeps its last value.
        this.page = page
        val data = CompositeSearchData(paramData)
        observe(iRequest.compositeSearch(searchKeyWord, page, data))
            .subscribe({ result ->
                searchResult.value = result.data
            }, { e ->
                showLog("loadList error: ${e.message}")
            })
    }

    /**
     * 高亮文本中与关键词相同的部分
     */
    fun matcherSearchText(text: String, keyword: String?): SpannableString? {
        val string = SpannableString(text)
        try {
            // Pattern.quote makes regex symbols in the keyword match literally. Matching is
            // case-sensitive. A null keyword throws inside the try, so the text comes back without
            // highlights.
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
        // Always returns a SpannableString, never null.
        return string
    }

    /**
     * Wraps one ProductRankResult as a page for RecyclerViewBannerV2.
     */
    open class RankPageData(val rankPage: ProductRankResult) : BannerItem{
        override fun pic(): String {
            return ""
        }
        override fun picUrl(): String {
            return ""
        }

    }

}
