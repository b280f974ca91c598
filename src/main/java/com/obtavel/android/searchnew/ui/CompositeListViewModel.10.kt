package com.obtavel.android.searchnew.ui

import android.view.View
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.databinding.ItemManuProductRankLayoutBinding
import com.obtavel.android.databinding.ItemCateProductRankLayoutBinding
import com.obtavel.android.databinding.ItemManuProductV2LayoutBinding
import com.obtavel.android.databinding.ConferenceBinding
import com.obtavel.android.publictry.banner.BannerItem
import com.obtavel.android.searchnew.request.CompositeSearchResult
import com.obtavel.android.searchnew.request.ConferenceInfoDTO
import com.obtavel.android.searchnew.request.ProductRankResult
import com.obtavel.android.searchnew.request.RankListInfo
import com.obtavel.android.util.PriceUtil
import refresh.CompositeBinding

/**
 * View model for the composite search list, typed on CompositeBinding and CompositeSearchResult
 * through BaseRefreshModel.
 */
class CompositeListViewModel : BaseRefreshModel<CompositeBinding, CompositeSearchResult>() {



    /**
     * Wraps one ProductRankResult so a ranking page can be passed wherever a BannerItem is
     * expected. The rows come from rankPage.list, so pic and picUrl carry nothing for this item.
     */
    open class RankPageData(
        val rankPage: ProductRankResult
    ) : BannerItem {
        /**
         * The adapter below never reads this.
         */
        override fun pic(): String {
            return ""
        }

        override fun picUrl(): String {
            return ""
        }
    }


    // Binds up to three ranking rows per page for the manufacturer, category and manufacturer v2 layouts.
    class RankPageAdapter : MultiTypeAdapter<RankPageData>() {

        /**
         * The layout is chosen by the holder's concrete binding type, and any other binding type
         * is left untouched. Only list entries 0 to 2 are shown, so a list of five entries still
         * fills just three rows. Each row's visibility is set on every bind because a recycled
         * holder may still show rows from an earlier, longer page.
         */
        override fun bindData(holder: BindingViewHolder, i: Int, data: RankPageData) {
            if (holder.binding is ItemManuProductRankLayoutBinding) {
                val rankBinding = holder.binding as ItemManuProductRankLayoutBinding
                // A null or empty list hides all three rows, including a recycled holder's item1.
                if (data.rankPage.list.isNullOrEmpty()) {
                    rankBinding.item1.root.visibility = View.GONE
                    rankBinding.item2.root.visibility = View.GONE
                    rankBinding.item3.root.visibility = View.GONE
                } else {

                    if (data.rankPage.list.isNotEmpty()) {
                        rankBinding.item1.setRankInfo(data.rankPage.list[0])
                        // A lastIndex of 0 means this is the only entry, so no divider is drawn
                        // below it. For a two-entry list, lastIndex is 1, so item1 keeps its
                        // divider and item2 drops it.
                        if (data.rankPage.list.lastIndex == 0) {
                            rankBinding.item1.divider.visibility = View.GONE
                        } else {
                            rankBinding.item1.divider.visibility = View.VISIBLE
                        }
                        // The listener reads list[0] only when tapped and does not copy the ids
                        // now. Setting it on every bind replaces the listener left by the holder's
                        // previous page.
                        rankBinding.item1.root.setOnClickListener { view ->
                            MainJumpUtil.goNavigationDe(
                                view.context,
                                NavigationFlagUtil.getZhuangJi,
                                data.rankPage.list[0].navigationId,
                                "",
                                data.rankPage.list[0].eventId
                            )
                        }
                        rankBinding.item1.root.visibility = View.VISIBLE
                    }

                    // Row two appears only when there are two or more entries. Otherwise it is
                    // hidden so a recycled holder does not keep a stale row.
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
                    // Row three appears only when there are three or more entries. Any entries
                    // past index 2 are never shown.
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
                // Each row in this layout has two tap targets. productLayout opens the product
                // detail, and rankLayout opens the ranking with getZhuangJi and eventId.
                val rankBinding = holder.binding as ItemManuProductV2LayoutBinding
                if (data.rankPage.list.isNullOrEmpty()) {
                    rankBinding.item1.productLayout.visibility = View.GONE
                    rankBinding.item2.productLayout.visibility = View.GONE
                    rankBinding.item3.productLayout.visibility = View.GONE
                } else {
                    if (data.rankPage.list.isNotEmpty()) {
                        rankBinding.item1.setRankInfo(data.rankPage.list[0])
                        if (data.rankPage.list.lastIndex == 0) {
                            // INVISIBLE keeps the divider's space, unlike GONE in the other two
                            // layouts, so the last row keeps the same height as the rows above it.
                            rankBinding.item1.divider.visibility = View.INVISIBLE
                        } else {
                            rankBinding.item1.divider.visibility = View.VISIBLE
                        }
                        // The price text is written through PriceUtil.formatter using the entry's
                        // own formatStyle.
                        PriceUtil.formatter.format(rankBinding.item1.tvProductPrice, data.rankPage.list[0].price,data.rankPage.list[0].formatStyle)
                        val conferenceInfo = data.rankPage.list[0].conferenceInfo
                        // setXinPinData runs only when the entry has conference info.
                        if (conferenceInfo != null)setXinPinData(rankBinding.item1,conferenceInfo)
                        // Product detail is opened with the entry's productId and name, read when
                        // the row is tapped.
                        rankBinding.item1.productLayout.setOnClickListener { view ->
                            MainJumpUtil.goProductDetail(
                                view.context,
                                data.rankPage.list[0].productId,
                                data.rankPage.list[0].name,

                            )
                        }
                        rankBinding.item1.productLayout.visibility = View.VISIBLE
                        // The ranking part of the row navigates separately from the product part,
                        // using the same ids as the manufacturer layout.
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
