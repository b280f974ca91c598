package com.obtavel.android.searchnew.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.R
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.common.EventHelper
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.ManuProductCardBinding
import com.obtavel.android.databinding.RankListItemBinding
import com.obtavel.android.publictry.banner.BannerItem
import com.obtavel.android.searchnew.request.Banner
import com.obtavel.android.searchnew.request.CompositeSearchResult
import com.obtavel.android.searchnew.request.ManuaItemInfo
import com.obtavel.android.searchnew.request.ProductRankResult
import com.obtavel.android.searchnew.request.RankListInfo
import com.obtavel.android.searchnew.request.TopBannerInfo
import com.obtavel.android.util.WebViewShouldUtil
import statistics.ClickStatUtil
import composite.CompositeBinding
import composite.CompositeItemType

class CompositeListViewModel : BaseRefreshModel<CompositeBinding, CompositeSearchResult>() {
    lateinit var manuBinding: ManuProductCardBinding

    private var enablePullRefresh: Boolean = false
    var webViewShouldUtil: WebViewShouldUtil? = null
    var searchKeyWord = ""
    var keyword = ""

    var lastRankIndex: Int = 0
    /**
     * The source is read as a local file path. If it cannot be decoded, createFromPath returns
     * null and d!! throws.
     */
    var imgGetter =
        Html.ImageGetter { source ->
            val d = Drawable.createFromPath(source)
            //这一步必须要做,否则不会显示.
            d!!.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
            d
        }
    private var eventHelper: EventHelper? = null
    var subId = MutableLiveData<String>()
    private val topBannerInfo = MutableLiveData<TopBannerInfo>()

    var lastManuIndex: Int = 0
    var manuBean: ManuaItemInfo? = null
    var page = 1

    /**
     * Replaces any earlier listener on root. When webViewShouldUtil is null, the tap does nothing.
     */
    fun onItemClick(root: View, navigateUrl: String) {
        root.setOnClickListener {
            webViewShouldUtil?.handleUrl(navigateUrl)
        }
    }

    /**
     * Only stores the flag. Nothing else in this class reads it.
     */
    override fun setEnablePullRefresh(hasPull: Boolean) {
        this.enablePullRefresh = hasPull

    }

    /**
     * Maps each composite item type to its layout. With a null adapter nothing is registered, and
     * rows of these types have no layout.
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
        // Does nothing while manuBean is null. The list is assigned as given, including null.
        manuBean?.rankList=rrankList;
    }

    /**
     * Removes the first banner row, if any, then puts the sub-banner whose subId matches at
     * position 0. If no entry matches, the old banner is still gone. An empty or null list leaves
     * everything untouched and posts no refresh.
     */
    fun updateBanner(subId: String) {
        val list = this.adapter?.data
        if (!list.isNullOrEmpty()) {
            //判断有没有显示topBanner
            for (i in list.indices) {
                if (CompositeItemType.bannerType() == list[i].type) {
                    // Stops after the first banner, because removeAt shifts the later indices and
                    // would skip the next row.
                    list.removeAt(i)
                    break
                }
            }

            // The loop bound reads topBannerInfo.value again. It relies on the emptiness check
            // just above for the !! on size.
            val value = topBannerInfo.value
            if(!value?.subRelBanner.isNullOrEmpty()) {
                loop@for (i in 0 until topBannerInfo.value?.subRelBanner?.size!!) {
                    val banner = value?.subRelBanner?.get(i)
                    if (banner != null) {
                        if (subId == banner.subId) {
                            // The new TopBannerInfo carries only the matched banner and an empty
                            // sub-banner list.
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
            // has one. Only position 0 is refreshed. If notifying throws, the whole list is
            // rebound instead.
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
     * A pager item that wraps one ProductRankResult. The picture accessors return empty strings,
     * so the page content comes only from rankPage.
     */
    open class RankPageData(val rankPage: ProductRankResult) : BannerItem {
        override fun picUrl(): String {
            return ""
        }

        override fun pic(): String {
            return ""
        }

    }
    /**
     * Every page uses rank_list_view. The bound view must be a LinearLayout whose first child is a
     * RankListItemBinding root. index is the card's position, and i is the page position, both
     * used in the click position code.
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

        override fun bindData(rankPageData: RankPageData, i: Int, view: View) {
            (view as LinearLayout).run {

                val binding = RankListItemBinding.bind(view.getChildAt(0))

                // For productRankType all three rows get handlers. For other types only itemOne
                // gets one, which is reported as 品牌卡.
                if (type == CompositeItemType.productRankType()) {
                    binding?.itemOne?.run {
                        // 列表中各个选项点击事件
                        setOnClickListener { v ->
                            if (!DoubleUtils.isFastDoubleClick(v.id)) {
                                // Needs rankPage.list to hold at least three RankListInfo entries.
                                // A shorter list throws when the row is tapped. Navigation runs
                                // before the non-null cast below, so it happens even if that cast
                                // fails.
                                WebViewShouldUtil(v.context).handleUrl((rankPageData.rankPage.list[0] as RankListInfo?)?.navigateUrl)
                                val rankPageInfo = rankPageData.rankPage.list[0] as RankListInfo
                                val alg = rankPageInfo.dataSourceInfo?.alg
                                ClickStatUtil.trackClick(this@RankPageAdapter.context,
                                    ClickStatUtil.buildClickEvent(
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
                    // Unlike itemOne, this tap is not filtered by isFastDoubleClick, so quick
                    // repeat taps each navigate and log.
                    binding?.itemTwo?.run {
                        // 列表中各个选项点击事件
                        setOnClickListener { v ->
                            WebViewShouldUtil(v.context).handleUrl((rankPageData.rankPage.list[1] as RankListInfo?)?.navigateUrl)
                            val rankPageInfo = rankPageData.rankPage.list[1] as RankListInfo
                            val alg = rankPageInfo.dataSourceInfo?.alg
                            ClickStatUtil.trackClick(this@RankPageAdapter.context,
                                ClickStatUtil.buildClickEvent(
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
                            ClickStatUtil.trackClick(this@RankPageAdapter.context,
                                ClickStatUtil.buildClickEvent(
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
                                ClickStatUtil.trackClick(this@RankPageAdapter.context,
                                    ClickStatUtil.buildClickEvent(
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
    }
}
