package com.obtavel.android.searchnew.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.EventHelper
import com.obtavel.android.csgstatistics.ContentStatistics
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
import com.obtavel.android.databinding.ItemSearchSubjectEquipViewBinding
import com.obtavel.android.databinding.ItemSearchSubjectNormalViewBinding
import com.obtavel.android.databinding.ItemSearchSubjectPicViewBinding
import com.obtavel.android.databinding.ItemSearchSubjectPkViewBinding
import com.obtavel.android.databinding.ItemSearchSubjectProductViewBinding
import com.obtavel.android.databinding.ItemSearchSubjectVideoViewBinding
import com.obtavel.android.databinding.ItemSearchSubjectZuowenViewBinding
import com.obtavel.android.searchnew.request.CompositeSearchResult
import com.obtavel.android.searchnew.request.ManuaItemInfo
import com.obtavel.android.subject.adapter.SubjectItemBinder
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.PriceUtil
import r2.BrandStatisticsTracker
import w5.CompositeBinding
import w5.CompositeItemType

/**
 * Binds every row type of the composite search result list. Every row reports its position as the
 * banner-adjusted index plus one, followed by "01", and the top banner is fixed at "001".
 */
class CompositeListViewModel : BaseRefreshModel<CompositeBinding,CompositeSearchResult>() {

    /**
     * This may be null. The trackers then receive empty pageName and sourcePage through orEmpty
     * rather than a null.
     */
    private var eventHelper: EventHelper? = null
    var manuBean: ManuaItemInfo? = null
    /**
     * Holds the currently selected tab inside a spuList row. It is only meaningful between a bind
     * and the next bind, which resets it to 0.
     */
    private var spuIndex = 0
    var searchKeyWord = ""
    /**
     * This is -1 until a spuList row is bound, and then holds that row's banner-adjusted index.
     */
    private var spuSkuListPosition = -1
    var subId = MutableLiveData<String>()

    /**
     * The outer when chooses the row type, and each branch binds only if the holder's binding
     * class matches that type. A mismatched binding or a null bean leaves the row untouched. Click
     * listeners are set again on every bind, so they always capture the current item.
     */
    override fun onBindView(holder: BindingViewHolder, listData: ListDataBean<CompositeSearchResult>, i: Int) {
        super.onBindView(holder, listData, i)

        // the top banner occupies the first row, so item positions start one lower
        var index = i
        // The emptiness check keeps dataList[0] from being read on an empty list. For example,
        // with a banner first, adapter row 3 gets index 2 and reports "301", and without a banner
        // it reports "401".
        if (dataList.isNotEmpty() && dataList[0].type == CompositeItemType.topBanner) {
            index = i - 1
        }

        when (listData.type) {
            CompositeItemType.product -> {
                if (holder.binding is ItemCompositeListProductLayoutBinding) {
                    val productLayoutBinding = holder.getBinding() as ItemCompositeListProductLayoutBinding
                    listData.bean?.productItemInfo?.let { productItemInfo ->

                        productLayoutBinding.productItemInfo = productItemInfo
                        // The price text is formatted according to formatStyle by PriceUtil.
                        PriceUtil.bindPrice(productLayoutBinding.tvProductPrice,productItemInfo.price,productItemInfo.formatStyle)

                        productLayoutBinding.productLayout.setOnClickListener {
                            // The dollar signs are escaped so they appear literally as field
                            // separators between key=value pairs. Index 0 produces Position=101.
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

                        // The collect statistic is sent only for a logged-in user, while
                        // ProductCollectStatisticsEvent runs after the branch. It therefore fires
                        // on every tap, including the one that redirects to login.
                        productLayoutBinding.collectBtn.setOnClickListener {
                            //加入收藏
                            if (Global.getLogStatus()) {
                                // A fresh AboutProductViewModel is made per tap and given the sku
                                // id plus the item's current userCollect flag.
                                val aboutProductViewModel = AboutProductViewModel()
                                aboutProductViewModel.getAddcollect(
                                    productItemInfo.skuId.toString(),
                                    productItemInfo.userCollect
                                )
                                // This builds the same separator format as the product-card click
                                // string, adding the sku id as ObjId and a collect ObjType.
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
                        // The alg may be null here, and pageName and eventCode come from the base
                        // model.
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

                        // This call sits outside every click listener, so it runs each time the
                        // product row is bound, not when the user taps it.
                        BrandStatisticsTracker.trackClick(
                            holder.itemView.context,
                            BrandStatisticsTracker.createParams(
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

                // spuIndex is one field shared by every spuList row and is reset on each bind.
                // Rebinding a row therefore always shows the first tab again, not the last one
                // picked.
                spuIndex = 0

                if (holder.binding is ItemCompositeListProductLayoutV2Binding) {
                    val spuListBinding = holder.getBinding() as ItemCompositeListProductLayoutV2Binding
                    listData.bean?.productCollectionItemInfo?.let { productCollectionItemInfo ->

                        this@CompositeListViewModel.spuSkuListPosition = index

                        if (productCollectionItemInfo.isNotEmpty()) {
                            // The tab picker appears only when there are two or more collections.
                            // A single collection is shown directly with the picker hidden.
                            if (productCollectionItemInfo.size > 1) {
                                spuListBinding.popContainer.visibility = View.VISIBLE
                                // A null tabName becomes an empty string so the tab array stays
                                // the same length as the collection list. The selected tab
                                // position can then index straight into productCollectionItemInfo.
                                val tab = productCollectionItemInfo.map { item -> item.tabName ?: "" }.toTypedArray()

                                // The callback stores the chosen tab before rendering, so spuIndex
                                // always matches the page on screen.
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
                        itemBinding.tvTitle.text = matcherSearchText(conferenceItemInfo.conferenceTitle,keyword)
                        // The conference background is forced to a 3:1 ratio at VIDEO_WIDTH.
                        setImageScale(itemBinding.img,conferenceItemInfo.backgroundPicUrl,"3:1", VIDEO_WIDTH)
                        itemBinding.root.setOnClickListener {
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

                        // Exposure is logged at bind time with the conference id, and a missing
                        // alg is sent as an empty string.
                        itemContentShowStatics(holder.itemView.context,"直播详情","${index + 1}01",
                            conferenceItemInfo.conferenceId,"直播卡",conferenceItemInfo.dataSourceInfo?.alg?:"")
                    }
                }
            }

            CompositeItemType.manuProductV3 -> {
                if (holder.binding is ItemCompositeListManuProductV3LayoutBinding) {
                    // The binding is stored on the model as well as used locally, so the most
                    // recently bound brand row stays reachable outside this method.
                    manuBinding = holder.binding as ItemCompositeListManuProductV3LayoutBinding
                    val manuaBinding = holder.binding as ItemCompositeListManuProductV3LayoutBinding
                    listData.bean?.manuaItemInfo?.let { manuaItemInfo ->

                        manuaBinding.manuaItemInfo = manuaItemInfo

                        manuaBinding.tvMoreProduct.text = "查看更多“${manuaItemInfo.name}”产品"
                        // The listeners below read manuBean when tapped, not the captured
                        // manuaItemInfo. A tap therefore uses whichever brand item was bound most
                        // recently.
                        manuBean = manuaItemInfo

                        // A null or empty rankList hides the list, its divider and its footer
                        // together. They are shown again as a group, so a recycled row never keeps
                        // a stale partial state.
                        manuaItemInfo.rankList.let {
                            if (it.isNullOrEmpty()) {
                                manuaBinding.list.visibility = View.GONE
                                manuaBinding.listLine.visibility = View.GONE
                                manuaBinding.listBottom.visibility = View.GONE
                            } else {

                                manuaBinding.list.visibility = View.VISIBLE
                                manuaBinding.listLine.visibility = View.VISIBLE
                                manuaBinding.listBottom.visibility = View.VISIBLE

                                // The card builder receives the raw adapter position i, not the
                                // banner-adjusted index used by the click statistics.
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
                        // The null check guards against manuBean being cleared between bind and
                        // tap.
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

                        // Like the product card, this runs on every bind of the brand row. When
                        // the item has no alg, the tracker gets "" instead of null.
                        BrandStatisticsTracker.trackClick(
                            holder.itemView.context,
                            BrandStatisticsTracker.createParams(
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
                        initTagLine(equipBinding.llTagList, equipmentInfo)
                        equipBinding.root.setOnClickListener {
                            // 清单跳转
                            EventHelper.statistics(
                                "OperateType=CLICK\$ActivityName=$searchKeyWord\$ModuleName=呼号产品列表\$Position=${i+1}01\$ObjId=${equipmentInfo.contentId}\$ObjType=评测\$EventName=zsn_jz_cdjkandianji"
                            )
                            LjUrlParseUtil.LjUrlParse(
                                it.context,
                                equipmentInfo.equipmentListUrl,
                                "noAlg"
                            )
                        }
                        // Tapping the user view logs the same event but with no Position field,
                        // then opens the same list url.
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

                        // Equipment rows always report an empty alg.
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
                            productRankV2Binding.tvRankName.text = matcherSearchText(it, keyword)
                        }

                        rankItemInfo.rankList.let {
                            if (it.isNullOrEmpty()) {
                                productRankV2Binding.rankList.visibility = View.GONE
                                // The third child of the title layout is shown and hidden along
                                // with the list. This depends on the child order in the layout
                                // file.
                                productRankV2Binding.rankTitleLayout.getChildAt(2).visibility = View.GONE
                                productRankV2Binding.rankMore.visibility = View.GONE
                                productRankV2Binding.rankBottom.visibility = View.GONE
                            } else {

                                productRankV2Binding.rankList.visibility = View.VISIBLE
                                productRankV2Binding.rankTitleLayout.getChildAt(2).visibility = View.VISIBLE
                                productRankV2Binding.rankMore.visibility = View.VISIBLE
                                productRankV2Binding.rankBottom.visibility = View.VISIBLE

                                setProductRankCard5(productRankV2Binding, i,rankItemInfo)
                            }
                        }
                    }
                }

            }
            // The banner always reports position "001" and alg "noAlg". A null banner still binds
            // null and tracks with a null objId, and its click then does nothing.
            CompositeItemType.topBanner -> {
                if (holder.binding is ItemCompositeItemBannerLayoutBinding){
                    val itemBinding = holder.binding as ItemCompositeItemBannerLayoutBinding
                    val banner = listData.bean?.topBannerInfo
                    itemBinding.banner = banner?.defaultBanner
                    itemBinding.bannerImage.setOnClickListener {
                        // A missing banner url is passed as an empty string, and the source page
                        // name is left empty for this jump.
                        banner?.defaultBanner?.let {defaultBanner-> it.context.jump2BuyGuide(defaultBanner.url?:"",defaultBanner.dataSourceInfo?.alg,"",eventCode) }
                    }

                    BrandStatisticsTracker.trackClick(
                        itemBinding.bannerImage.context,
                        BrandStatisticsTracker.createParams(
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
                                // This also relies on the third child of the title layout being
                                // the element tied to the rank list.
                                productRankV2Binding.rankTitleLayout.getChildAt(2).visibility = View.GONE
                                productRankV2Binding.rankMore.visibility = View.GONE
                                productRankV2Binding.rankBottom.visibility = View.GONE
                            } else {

                                productRankV2Binding.rankList.visibility = View.VISIBLE
                                productRankV2Binding.rankTitleLayout.getChildAt(2).visibility = View.VISIBLE
                                productRankV2Binding.rankMore.visibility = View.VISIBLE
                                productRankV2Binding.rankBottom.visibility = View.VISIBLE

                                // The rank name is passed alongside the item, and the raw position
                                // i is used here too.
                                setProductCateRankCard(productRankV2Binding,
                                    i,rankItemInfo,rankItemInfo.name)
                            }
                        }
                    }
                }

            }

            CompositeItemType.subject -> {
                val subjectInfo = listData.bean?.subjectItemInfo
                // A null subject or card type falls back to 1, the normal card. Card types without
                // a branch here, such as 6, bind nothing.
                when(subjectInfo?.itemCardType ?: 1){
                    1 -> { //普通
                        if (holder.binding is ItemSearchSubjectNormalViewBinding) {
                            val normalSubjectLayout =
                                (holder.binding as ItemSearchSubjectNormalViewBinding).subjectLayout
                            if (subjectInfo != null) {
                                initNormalView(normalSubjectLayout.subjectNormalView, subjectInfo)
                                subjectInfo.normalItemInfo?.let{
                                    normalSubjectLayout.normalItemInfo = it
                                    // The discuss url is hooked up first, and the call with
                                    // navigateUrl on the same root view always comes after it.
                                    onSubjectItemClick(normalSubjectLayout.root,it.discussNavigateUrl,"${index+1}01",subjectInfo)
                                }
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
                                    // The image scale and discuss link are set only when a video
                                    // object is present. Otherwise only the navigate link is
                                    // bound.
                                    if (subjectInfo.videoItemInfo?.video != null){
                                        initImageScale(videoSubjectLayout.singleImg,subjectInfo.videoItemInfo?.video?.scaleValue)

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
                                        // Exactly one picture uses the single image view at that
                                        // picture's own scale. Any other count, including an empty
                                        // list, hides the single image and fills the nine-grid.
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
                // A null show style falls back to "0", the no-image layout. Style "5" and unknown
                // styles bind nothing.
                when(listData.bean?.contentItemInfo?.contentShowStyle ?: "0"){
                    "3" -> { //三图
                        if (holder.binding is ItemCompositeListImage3Binding) {
                            val itemBinding = holder.binding as ItemCompositeListImage3Binding
                            listData.bean?.contentItemInfo?.let { contentItemInfo ->
                                itemBinding.contentItemInfo = contentItemInfo
                                itemBinding.userView.contentItemInfo = contentItemInfo
                                initTagLine(i, itemBinding.llTagList, contentItemInfo)
                                // The title honours the isBiJi flag, while the description always
                                // passes 0.
                                itemBinding.tvTitle.text = setTagTextView(contentItemInfo.contentTitleHighlight,contentItemInfo.contentTitle,contentItemInfo.isBiJi)
                                itemBinding.tvDesc.text = setTagTextView(contentItemInfo.contentHighlight,contentItemInfo.contentDesc,0)
                                // All three thumbnails are forced to 3:2 at IMG_WIDTH, whatever
                                // the source image's own shape.
                                setImageScale(itemBinding.img1,contentItemInfo.picUrl(),"3:2", IMG_WIDTH)
                                setImageScale(itemBinding.img2,contentItemInfo.picUrl1(),"3:2", IMG_WIDTH)
                                setImageScale(itemBinding.img3,contentItemInfo.picUrl2(),"3:2", IMG_WIDTH)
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
                                initTagLine(i, itemBinding.llTagList, contentItemInfo)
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
                                initTagLine(i, itemBinding.llTagList, contentItemInfo)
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
                                initTagLine(i, itemBinding.llTagList, contentItemInfo)
                                itemBinding.tvTitle.text = setTagTextView(contentItemInfo.contentTitleHighlight,contentItemInfo.contentTitle,contentItemInfo.isBiJi)
                                val scaleValue = contentItemInfo.video?.scaleValue
                                // A scale above 1 uses the normal container at VIDEO_WIDTH. A
                                // scale above 0 up to 1 uses the big container sized from 217dp. A
                                // missing or non-positive scale falls back to the normal container
                                // at 1.78, roughly 16:9.
                                if (scaleValue != null && scaleValue > 0){
                                    if(scaleValue > 1){
                                        itemBinding.rlBig.visibility = View.GONE
                                        itemBinding.rlNormal.visibility = View.VISIBLE
                                        // The video picture goes through toString, so a null
                                        // picture url arrives as the text "null".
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
                    listData.bean?.relatedSearch?.let { tagListBean ->
                        loadRelatedSearchData(bottomBinding,tagListBean,"${index + 1}01")
                    }
                    // This exposure statistic sits outside the null check, so it is logged even
                    // when relatedSearch is null.
                    itemContentShowStatics(holder.itemView.context,"搜索关键词","${index + 1}01",
                        "","相关搜索卡","")
                }
            }
            CompositeItemType.pk -> {
                if (holder.binding is ItemCompositePkListViewBinding) {
                    val itemBinding = holder.binding as ItemCompositePkListViewBinding
                    listData.bean?.pkItemInfo?.let { pkItemInfo ->
                        val list = pkItemInfo.list
                        // The pk card reads the first two entries of the list as the left and
                        // right products. Every price, badge and tracking value below is taken
                        // from these two slots.
                        itemBinding.leftItem = list?.get(0)
                        itemBinding.rightItem = list?.get(1)
                        val priceUtil = PriceUtil
                        priceUtil.bindPrice(itemBinding.leftPrice, list?.get(0)?.price, list?.get(0)?.formatStyle)
                        priceUtil.bindPrice(itemBinding.rightPrice, list?.get(1)?.price, list?.get(1)?.formatStyle)

                        val leftAlg = list?.get(0)?.dataSourceInfo?.alg
                        val rightAlg = list?.get(1)?.dataSourceInfo?.alg

                        // Merges the two sides' alg values without repeating one. Left "a", right
                        // "b" gives "a,b". Left "a", right "a" gives "a". Left empty, right "b"
                        // gives "b". Both empty leaves "", which goes to both the compare listener
                        // and the tracker.
                        var alg = ""
                        if (!leftAlg.isNullOrEmpty()) {
                            alg = leftAlg
                        }
                        if (!rightAlg.isNullOrEmpty() && rightAlg != alg) {
                            // The negated isNotEmpty means alg is still empty here, so the right
                            // value stands alone instead of getting a leading comma.
                            alg = if (!alg.isNotEmpty()) rightAlg else "$alg,$rightAlg"
                        }

                        // The listener receives the banner-adjusted index and the merged alg, so
                        // its click statistics match the tracker below.
                        itemBinding.compareBtn.setOnClickListener(PkItemClickListener(this, pkItemInfo,itemBinding,index,alg))

                        // The score row is made visible first so a recycled row starts shown. Only
                        // the keji block below may hide it again.
                        itemBinding.scoreLayout.visibility = View.VISIBLE
                        // The review score decides the review badges. The higher side gets its
                        // badge, and equal scores hide both.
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

                        // A missing keji score counts as "0", so a scored side beats an unscored
                        // one. For example, "8.5" against null shows the left badge and keeps the
                        // score row. On a tie, both badges hide, and the whole score row hides too
                        // if either score is empty. Any parse failure also hides the score row.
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

                        // objId joins both sku ids with a comma, left first, for example "11,22".
                        // The alg is the merged value built above.
                        BrandStatisticsTracker.trackClick(
                            itemBinding.root.context,
                            BrandStatisticsTracker.createParams(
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

}
