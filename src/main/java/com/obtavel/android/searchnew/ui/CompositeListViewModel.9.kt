package com.obtavel.android.searchnew.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import clickstat.ClickStatUtil
import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.R
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.common.EventHelper
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.csgstatistics.CsgEventTracker
import com.obtavel.android.databinding.ConferenceBinding
import com.obtavel.android.publictry.banner.BannerItem
import com.obtavel.android.searchnew.request.CompositeSearchResult
import com.obtavel.android.searchnew.request.ConferenceInfoDTO
import com.obtavel.android.searchnew.request.ProductRankResult
import com.obtavel.android.searchnew.request.RankListInfo
import com.obtavel.android.util.WebViewShouldUtil
import composite.CompositeBinding
import composite.CompositeItemType

class CompositeListViewModel : BaseRefreshModel<CompositeBinding, CompositeSearchResult>() {

    private var eventHelper: EventHelper? = null

    private var searchKeyWord: String = ""


    /**
     * One pager of rank pages. type picks the category card or, for any other value, the brand
     * card. index is the card's place in the list and becomes the leading digits of every reported
     * slot.
     */
    class RankPageAdapter(
        val context: Context,
        val type: Int,
        val  eventHelper: EventHelper?,
        val searchKeyWord: String?,
        val index: Int
    ) : MultiTypeAdapter<RankPageData>() {

        // Opens the first item of a page; the reported slot is the card number, a "0" and the item's place in all pages.
        private fun onRankFirstItemClick(
            data: RankPageData,
            adapter: RankPageAdapter,
            position: Int,
            it: View
        ) {
            // A fast repeat click on the same view id is dropped before the page opens or the stat
            // is sent.
            if (!DoubleUtils.isFastDoubleClick(it.id)) {
                // The page opens before the cast below. If the list is empty this throws at once;
                // if entry 0 is null or not a RankListInfo, the cast throws after the page is
                // already open, so no stat is sent.
                WebViewShouldUtil(it.context).openUrl(data.rankPage.list[0]?.navigateUrl)
                val item = data.rankPage.list[0] as RankListInfo
                val eventHelper = adapter.eventHelper
                val source = adapter.eventHelper?.sourcePage ?: ""

                // A category card reports the page name as "&subName=<name>"; every other type
                // reports it as "&manuName=<name>".
                ClickStatUtil.sendStat(
                    adapter.context, ClickStatUtil.buildStatParams(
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
            // Needs at least two entries. A null entry passes a null URL to openUrl, then the cast
            // throws.
            WebViewShouldUtil(it.context).openUrl(data.rankPage.list[1]?.navigateUrl)
            val item = data.rankPage.list[1] as RankListInfo
            val eventHelper = adapter.eventHelper
            val source = adapter.eventHelper?.sourcePage ?: ""
            // Slot example: adapter index 0, page position 1, second item gives "1" + "0" + "5" =
            // "105". Each page holds three items, so the count runs on across pages: page 0 is
            // 1–3, page 1 is 4–6.
            ClickStatUtil.sendStat(
                adapter.context,
                ClickStatUtil.buildStatParams(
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
            // Needs at least three entries; list[2] throws on a shorter list.
            WebViewShouldUtil(it.context).openUrl(data.rankPage.list[2]?.navigateUrl)
            val item = data.rankPage.list[2] as RankListInfo
            val eventHelper = adapter.eventHelper
            val source = adapter.eventHelper?.sourcePage ?: ""
            // Slot example: adapter index 2, page position 0, third item gives "3" + "0" + "3" =
            // "303". From adapter index 9 the prefix grows to two digits, e.g. "1001".
            ClickStatUtil.sendStat(
                adapter.context,
                ClickStatUtil.buildStatParams(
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

        private fun onRankFirstItemStat(
            data: RankPageData,
            adapter: RankPageAdapter,
            position: Int,
            it: View
        ) {
            // The stat variants open the item's mall link through bussinessStatics rather than its
            // navigateUrl. The stat is sent after that.
            val item = data.rankPage.list[0] as RankListInfo
            adapter.bussinessStatics(it, item)
            val eventHelper = adapter.eventHelper
            val source = adapter.eventHelper?.sourcePage ?: ""
            ClickStatUtil.sendStat(
                adapter.context,
                ClickStatUtil.buildStatParams(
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

        private fun onRankSecondItemClick(
            data: RankPageData,
            adapter: RankPageAdapter,
            position: Int,
            it: View
        ) {
            WebViewShouldUtil(it.context).openUrl(data.rankPage.list[1]?.navigateUrl)
            val item = data.rankPage.list[1] as RankListInfo
            val eventHelper = adapter.eventHelper
            val source = adapter.eventHelper?.sourcePage ?: ""
            ClickStatUtil.sendStat(
                adapter.context,
                ClickStatUtil.buildStatParams(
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
            ClickStatUtil.sendStat(
                adapter.context,
                ClickStatUtil.buildStatParams(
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
            WebViewShouldUtil(it.context).openUrl(data.rankPage.list[2]?.navigateUrl)
            val item = data.rankPage.list[2] as RankListInfo
            val eventHelper = adapter.eventHelper
            val source = adapter.eventHelper?.sourcePage ?: ""
            ClickStatUtil.sendStat(
                adapter.context,
                ClickStatUtil.buildStatParams(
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
            ClickStatUtil.sendStat(
                adapter.context,
                ClickStatUtil.buildStatParams(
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
            // The mall link opens first and the event is tracked after it. If skuId is null, the
            // string template sends the text "null".
            WebViewShouldUtil(view.context)
                .openUrl(item.mallNavigateUrl)
            CsgEventTracker.trackEvent(
                view.context, "搜索综合列表页一键直达",
                eventHelper?.pageName,
                "京东", "${item.skuId}"
            )
        }

        fun setXinPinData(binding: ConferenceBinding, conferenceInfo: ConferenceInfoDTO) {
            // An empty or null title hides the whole block and returns before status, title or
            // click listener are set. Those keep whatever an earlier bind left in them.
            if (TextUtils.isEmpty(conferenceInfo.title)) {
                binding.conferenceLayout.visibility = View.GONE
                return
            }
            when (conferenceInfo.type) {
                // Type 2 is the live state. repeatCount -1 makes the animation loop without end,
                // and the static icon is hidden in its place.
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
                    // Any type other than 2, including unknown values, shows the static icon with
                    // the new-release status and hides the animation.
                    binding.conferenceLayout.visibility = View.VISIBLE
                    binding.liveAnimation.visibility = View.GONE
                    binding.conferenceIcon.visibility = View.VISIBLE
                    binding.conferenceStatus.text = "新品发布"
                    binding.conferenceStatus.setTextColor(binding.conferenceStatus.context.getColor(R.color.color_040F29))
                }
            }

            binding.conferenceTitle.text = conferenceInfo.title
            // Each bind replaces the listener. A click opens whatever URL is held in summary, not
            // a separate link field.
            binding.conferenceLayout.setOnClickListener {
                WebViewShouldUtil(it.context)
                    .openUrl(conferenceInfo.summary)
            }
        }
    }

    /**
     * Wraps one rank page so it can be fed to a banner-style pager. All content comes from
     * rankPage, and the picture methods supply no image of their own.
     */
    open class RankPageData(
        val rankPage: ProductRankResult
    ) : BannerItem {
        override fun pic(): String = ""
        override fun picUrl(): String = ""
    }

}
