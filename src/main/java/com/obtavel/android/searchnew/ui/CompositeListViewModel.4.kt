package com.obtavel.android.searchnew.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obtavel.android.R
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.EventHelper
import com.obtavel.android.databinding.BuyGuideBinding
import com.obtavel.android.databinding.EquipContentNewBinding
import com.obtavel.android.databinding.ManuProductCardBinding
import com.obtavel.android.databinding.ProductCardBinding
import com.obtavel.android.databinding.ProductCateRankCardBinding
import com.obtavel.android.databinding.ManuTabItemBinding
import com.obtavel.android.databinding.PkListItemBinding
import com.obtavel.android.equip.bean.EquipContentNew
import com.obtavel.android.publictry.banner.RecyclerViewBannerV2
import com.obtavel.android.searchnew.request.CompositeSearchResult
import com.obtavel.android.searchnew.request.ManuaItemInfo
import com.obtavel.android.searchnew.request.PkItemInfo
import com.obtavel.android.searchnew.request.ProductItemInfo
import com.obtavel.android.searchnew.request.ProductRankItemInfo
import com.obtavel.android.searchnew.request.RelSubListItem
import com.obtavel.android.searchnew.request.TopBannerInfo
import com.obtavel.android.subject.bean.SubjectContentBean
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.DensityUtil

import statistics.ClickStatUtil

import view.CompositeBinding

class CompositeListViewModel() : BaseRefreshModel<CompositeBinding, CompositeSearchResult>() {
    private var eventHelper: EventHelper? = null
    private var webViewShouldUtil: WebViewShouldUtil? = null
    override fun onBindView(holder: BindingViewHolder, binding: ViewDataBinding, item: Any?, position: Int) {
        when(binding) {
            is ProductCardBinding ->{
                if (item is ProductItemInfo){
                    val productItem = item as ProductItemInfo
                    binding.productPicItem.btnDaKa.setOnClickListener {
                        // One WebViewShouldUtil is shared by every card. It is created lazily with
                        // the context of the first clicked view and reused for later clicks.
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(it.context)
                        }
                        webViewShouldUtil?.openUrl(productItem.daKaShuoNavigateUrl)
                        val  context = holder.itemView.context
                        // seq is the 1-based card position followed by "01". For example, position
                        // 2 gives "301".
                        itemProductClickStatics(context,"产品综述页",(position + 1).toString()+"01",productItem.skuId.toString(),"产品卡","大咖评测页",productItem.dataSourceInfo?.alg?:"")
                    }
                    binding.productPic.root.setOnClickListener {
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(it.context)
                        }
                        webViewShouldUtil?.openUrl(productItem.productPicNavigateUrl)
                        val  context = holder.itemView.context
                        itemProductClickStatics(context,"产品综述页",(position + 1).toString()+"01",productItem.skuId.toString(),"产品卡","产品图片列表页",productItem.dataSourceInfo?.alg?:"")
                    }
                }
            }

            is PkListItemBinding ->{
            //对比卡
                if (item is PkItemInfo){
                    val pkItem = item as PkItemInfo
                    // alg comes from the first pkRecyclerview entry. It stays empty when that list
                    // is null or empty.
                    var alg = ""
                    val pkRecyclerview = pkItem.pkRecyclerview
                    if (pkRecyclerview != null){
                        if (pkRecyclerview.size>0){
                            alg = pkRecyclerview[0].dataSourceInfo?.alg?:""
                        }
                    }
                    binding.btnPk.setOnClickListener {
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(it.context)
                        }
                        webViewShouldUtil?.openUrl(pkItem.paramsNavigateUrl)
                        // A click sends the ClickStatUtil event and then the
                        // itemProductClickStatics event.
                        ClickStatUtil.report(
                            binding.root.context,
                            ClickStatUtil.buildEvent(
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
                    binding.root.setOnClickListener {
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(it.context)
                        }
                        webViewShouldUtil?.openUrl(equipContent.navigateUrl)
                        itemContentClickStatics(it.context,"清单详情",(position + 1).toString()+"01",equipContent.contentId.toString(),"普通列表","清单详情","")
                    }
                    // The name opens the user link and sends no statistics event.
                    binding.equipName.setOnClickListener { view ->
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(view.context)
                        }
                        webViewShouldUtil?.openUrl(equipContent.userNavigateUrl)
                    }
                }
            }
            is BuyGuideBinding ->{
                if (item is TopBannerInfo){
                    val info = item as TopBannerInfo
                    binding.buyGuideContainer.setOnClickListener {
                        if (webViewShouldUtil == null) {
                            webViewShouldUtil = WebViewShouldUtil(it.context)
                        }
                        webViewShouldUtil?.openUrl(info.defaultBanner?.navigateUrl)
                        ClickStatUtil.report(
                            it.context,
                            ClickStatUtil.buildEvent(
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
    private var subId = MutableLiveData<String>()
    private var searchKeyWord = ""

    private fun onItemClick(view: View, navigateUrl: String) {
        view.setOnClickListener { itemView ->
            jumpNavigate(itemView.context, navigateUrl)
        }
    }

    private fun onSubjectItemClick(view: View, url: String, seq: String, bean: SubjectContentBean) {
        view.setOnClickListener { itemView ->
            jumpNavigate(itemView.context, url)
            itemContentClickStatics(itemView.context, bean.kejiKeyContentType ?: "", seq, bean.subjectId.toString(), "普通列表", bean.kejiKeyContentType ?: "", bean.dataSourceInfo?.alg ?: "")
        }
    }
    private fun setImageScale(
        view: ImageView,
        imgUrl: String?,
        imgScale: String,
        deviceWidth: Int
    ) {
        // Unknown or unlisted ratios fall back to 3:2. The multiplication comes before the
        // division so the integer rounding only truncates at the end. For example, with
        // deviceWidth 1080, 16:9 gives 607, 3:4 gives 1440 and 3:1 gives 360.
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
        // The view must already have layout params, because they are changed in place and then set
        // back.
        val para = view.layoutParams
        para.width = deviceWidth
        para.height = viewHeight
        view.layoutParams = para
        setImageUrl(view, imgUrl, para.width, para.height)
    }

    private fun setImageUrl(view: ImageView, imgUrl: String?, width: Int, height: Int) {
        Glide.with(view.context)
            .load(imgUrl)
            .override(width, height)
            .error(R.drawable.shape_grey_bg)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(view)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun setManuProductCard5(binding: ManuProductCardBinding, position: Int, info: ManuaItemInfo) {
        // The banner must be the first child of bannerContainer. If it is not, the card is left
        // uninitialized.
        val viewPager: RecyclerViewBannerV2? = if (binding.bannerContainer.getChildAt(0) is RecyclerViewBannerV2) {
            binding.bannerContainer.getChildAt(0) as RecyclerViewBannerV2
        } else {
            null
        }
        viewPager?.let {
            // A view with no positive id gets position + 1, so position 0 gets id 1. An id that is
            // already set is kept.
            if (it.id <= 0) {
                it.id = position + 1
            }
            val rankList = info.relSubList
            val list = info.rankList
            showLog("==CSG 品牌 排行榜 初始化开始 ${info.selectTabIndex}")
            // relSubList drives the tabs and rankList the pages. get() throws if selectTabIndex is
            // outside relSubList, and a null relSubList passes null.
            initRankViewPage(list, rankList?.get(info.selectTabIndex), binding, it, info)
            initTabList(binding, info, binding.root.context, rankList?.toList(), false)
        }
    }

    private fun initTabList(
        binding: ManuProductCardBinding,
        info: ManuaItemInfo,
        context: Context,
        list: List<RelSubListItem>?,
        isReset: Boolean
    ) {
        showLog("排行榜 2 标签数据显示初始化")
        // The tabs are rebuilt only when isReset is true. On a normal rebind the existing tabs are
        // kept, so a recycled holder does not add a second row of tabs.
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
                    tabBinding.root.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The tapped tab's index is found by comparing it with each child of
                            // tabContainer.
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
                                    // subId carries the id of the newly selected tab.
                                    subId.value = item.id
                                    updateManuAreaLink(info)
                                    initTabList(binding, info, context, list, true)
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
                        // The first tab has a 12dp start margin and the others 4dp. Every tab has
                        // a 4dp end margin.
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

    private fun updateManuAreaLink(info: ManuaItemInfo) {
        var realUrl = ""
        try {
            // An out-of-range selectTabIndex throws here and is caught, which leaves realUrl
            // empty.
            realUrl = info.relSubList?.get(info.selectTabIndex)?.manuNavigateUrl ?: ""
        } catch (e: Exception) {
            // 选中下标越界时保留空链接
        }
        // A blank link keeps the previous navigateUrl instead of clearing it.
        if (realUrl.isNotBlank()) {
            info.navigateUrl = realUrl
        }
    }
    private fun setProductCateRankCard(
        binding: ProductCateRankCardBinding,
        position: Int,
        info: ProductRankItemInfo,
        triggerSource: String
    ) {
        // Here the banner must be the child at index 2 of rankContainer. Otherwise nothing is
        // bound.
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

}
