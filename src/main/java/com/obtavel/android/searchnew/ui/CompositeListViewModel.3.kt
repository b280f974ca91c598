package com.obtavel.android.searchnew.ui

import android.view.LayoutInflater
import android.view.View
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.EventHelper
import com.obtavel.android.csgstatistics.ContentStatistics
import com.obtavel.android.csgstatistics.CsgEventTracker
import com.obtavel.android.databinding.ContentItemBinding
import com.obtavel.android.databinding.ItemEquipTagLineBinding
import com.obtavel.android.databinding.ManuProductCardBinding
import com.obtavel.android.equip.bean.EquipContentNew
import com.obtavel.android.personal.dialog.widget.FlexTags
import com.obtavel.android.searchnew.request.CompositeSearchResult
import com.obtavel.android.searchnew.request.ConferenceItemInfo
import com.obtavel.android.searchnew.request.ContentItemInfo
import com.obtavel.android.searchnew.request.ManuaItemInfo
import com.obtavel.android.searchnew.request.OnMoreProductShowEvent
import com.obtavel.android.searchnew.request.ProductItemInfo
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.WebViewShouldUtil
import org.greenrobot.eventbus.EventBus
import r2.ClickStatUtil
import w5.CompositeBinding

/**
 * View model for the composite search list. Its companion holds the click handlers, and each one
 * opens a URL or posts an event and then reports the click.
 */
class CompositeListViewModel : BaseRefreshModel<CompositeBinding, CompositeSearchResult>() {



    /**
     * Created on the first click from that view's context, then reused by every later handler.
     * Later URLs open through the first clicked view's context.
     */
    private var webViewShouldUtil: WebViewShouldUtil? = null

    private var eventHelper: EventHelper? = null
    /**
     * Passed to ClickStatUtil in the mall-shop branch. It starts empty until it is assigned.
     */
    private var searchKeyWord = ""
    /**
     * Carried by OnMoreProductShowEvent when "more" is tapped. It is kept apart from
     * searchKeyWord.
     */
    private var keyword = ""

    companion object {


        /**
         * Only the first related tag's navigeteUrl is used. If the list is null or that entry has
         * no URL, url stays "" and openUrl is still called.
         */
        private fun bindTagListener(
            mViewModel: CompositeListViewModel,
            binding: ContentItemBinding,
            info: ContentItemInfo
        ) {
            binding.relatedTagView.setOnClickListener { view ->
                if (mViewModel?.webViewShouldUtil == null) {
                    // The helper is created here on first use because the companion has no context
                    // of its own.
                    mViewModel.webViewShouldUtil = WebViewShouldUtil(view?.getContext())
                }
                var url = ""
                       if (info.relatedTag != null && info.relatedTag!![0]?.navigeteUrl != null) {

                    url = info.relatedTag!![0]?.navigeteUrl.toString()

                }
                mViewModel?.webViewShouldUtil?.openUrl(url)
            }
        }


        private fun setRelatedInfo(
            tagLineBinding: ItemEquipTagLineBinding,
            mViewModel: CompositeListViewModel,
            info: EquipContentNew,
            tagList: List<EquipContentNew.ProductListBean>,
            view: FlexTags
        ) {
            // The inflater comes from the tag line's root, so tag views are inflated with that
            // row's context.
            val inflater =
                LayoutInflater.from(tagLineBinding.getRoot().getContext())
            // These are 6dp and 18dp in pixels. The adapter takes the 18dp value first, then the
            // 6dp value.
            val marginSmell = DensityUtil.dip2px(6f)
            val marginBig = DensityUtil.dip2px(18f)
            view.setAdapter(
                RelatedTagAdapter(
                    inflater,
                    marginBig,
                    marginSmell,
                    tagList,
                    mViewModel, info
                )
            )
        }


        /**
         * The four contentClick variants are identical. Each opens contentNavigateUrl and reports
         * the same statistics with a "普通列表" card name.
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
            mViewModel?.webViewShouldUtil?.openUrl(info.contentNavigateUrl)
            // The position code is a string join, not arithmetic: (position + 1) followed by "01".
            // Position 0 gives "101", 4 gives "501", and 9 gives "1001".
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
            mViewModel?.webViewShouldUtil?.openUrl(info.contentNavigateUrl)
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
            mViewModel?.webViewShouldUtil?.openUrl(info.contentNavigateUrl)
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
            mViewModel?.webViewShouldUtil?.openUrl(info.contentNavigateUrl)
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
         * This reports conferenceId as given, with fixed "直播详情"/"直播卡" labels and the item's alg or
         * "".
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
            mViewModel?.webViewShouldUtil?.openUrl(info.navigateUrl)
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
         * This opens the brand's navigateUrl and reports with an empty alg argument, unlike the
         * other brand handlers.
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
            mViewModel?.webViewShouldUtil?.openUrl(info.navigateUrl)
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
         * Nothing is opened here. A subscriber to OnMoreProductShowEvent reacts to the posted
         * keyword, and the click is labelled "点击查看更多".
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

        /**
         * The brand card target depends on isMallInfo. Only the value 1 opens the shop link, and
         * any other value, including 0, opens navigateUrl.
         */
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
                mViewModel.webViewShouldUtil?.openUrl(info.mallShopLink)

                // The shop branch reports through CsgEventTracker and ClickStatUtil rather than
                // itemProductClickStatics. Both receive dataFromName, or "" when it is absent.
                CsgEventTracker.track(
                    view.context,
                    "搜索综合列表页品牌卡进入店铺",
                    mViewModel?.eventHelper?.pageName,
                    info?.dataFromName ?: "",
                    info.manuId.toString()
                )
                ClickStatUtil.send(
                    binding.mallShopView.context,
                    ClickStatUtil.build(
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
                // This branch reports the same labels as manuClick but includes the item's alg.
                mViewModel.webViewShouldUtil?.openUrl(info.navigateUrl)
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
         * This behaves the same as productCardClick: it opens navigateUrl and reports skuId under
         * "产品卡"/"产品综述页".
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
            mViewModel?.webViewShouldUtil?.openUrl(info.navigateUrl)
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
            mViewModel.webViewShouldUtil?.openUrl(info.navigateUrl)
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
         * This opens mallNavigateUrl and tracks the click with a fixed source label. No position
         * or alg is reported.
         */
        private fun productMallClick(
            mViewModel: CompositeListViewModel,
            info: ProductItemInfo,
            view: View
        ) {
            if (mViewModel?.webViewShouldUtil == null) {
                mViewModel.webViewShouldUtil = WebViewShouldUtil(view.context)
            }
            mViewModel?.webViewShouldUtil?.openUrl(info.mallNavigateUrl)
            CsgEventTracker.track(
                view.context,
                "搜索综合列表页一键直达",
                mViewModel?.eventHelper?.pageName,
                "京东",
                info.skuId.toString()
            )

        }


        /**
         * The card and page labels match productClick. Only the target label "产品参数页" and the
         * paramNavigateUrl differ.
         */
        private fun productParamClick(
            mViewModel: CompositeListViewModel,
            info: ProductItemInfo,
            it: BindingViewHolder, position: Int, view: View
        ) {
            if (mViewModel?.webViewShouldUtil == null) {
                mViewModel.webViewShouldUtil = WebViewShouldUtil(view.context)
            }
            mViewModel?.webViewShouldUtil?.openUrl(info.paramNavigateUrl)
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
         * This is the same as productParamClick except the URL is reviewNavigateUrl and the target
         * label is "全网点评页".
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
            mViewModel?.webViewShouldUtil?.openUrl(info.reviewNavigateUrl)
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



}
