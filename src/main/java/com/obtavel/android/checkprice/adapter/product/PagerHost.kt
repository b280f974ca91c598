package com.obtavel.android.checkprice.adapter.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.obtavel.android.checkprice.bean.CSGBanner
import com.obtavel.android.checkprice.bean.CSGProductListItem
import com.obtavel.android.checkprice.newBean.MyClassicData
import com.obtavel.android.checkprice.newBean.ProductClassicTypeBean
import com.obtavel.android.checkprice.request.ActivityBean
import com.obtavel.android.checkprice.request.BrandInfo
import com.obtavel.android.checkprice.request.ProductInfo
import com.obtavel.android.checkprice.request.ProductListData
import com.obtavel.android.checkprice.ui.view.manager.NestedGridLayoutManager
import com.obtavel.android.checkprice.vm.CSGProductChannelViewModel
import com.obtavel.android.databinding.CsgProductActivityChannelBinding
import com.obtavel.android.databinding.CsgProductBannerV3Binding
import com.obtavel.android.databinding.CsgProductBrandBinding
import com.obtavel.android.databinding.CsgProductClassRootV2BannerBinding
import com.obtavel.android.databinding.CsgProductClassRootV2Binding
import com.obtavel.android.databinding.CsgProductModuleV2Binding
import com.obtavel.android.databinding.CsgProductRankBinding
import com.obtavel.android.databinding.ItemCsgNewProductListBinding
import com.obtavel.android.databinding.ItemCsgProductBrandLayoutBinding
import com.obtavel.android.stat.product.ProductEvents
import com.obtavel.android.util.WebViewShouldUtil

/**
 * The rows of a product channel (see CSGProductListItem for the types). Products (4) and rank
 * products (10) take one of the two columns; every other row spans both.
 */
class PagerHost(
    private val items: List<CSGProductListItem>,
    private val fragmentManager: FragmentManager,
    private val channelName: String
) : RecyclerView.Adapter<PagerHost.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: CSGProductChannelViewModel? = null
    private var webViewUtil: WebViewShouldUtil? = null
    private var page = 1

    fun setListener(listener: CSGProductChannelViewModel) {
        this.listener = listener
    }

    fun sourcePage(): String = channelName

    fun getUtil(): WebViewShouldUtil? = webViewUtil

    fun setUtil(util: WebViewShouldUtil) {
        webViewUtil = util
    }

    /**
     * Called with each page before its items join the list. A first page replaces the rows, so the
     * category pages built for the old rows go.
     */
    fun bindData(data: ProductListData, currentPage: Int) {
        page = currentPage
        if (page == 1) {
            categoryPages.clear()
        }
    }

    private val categoryPages = mutableMapOf<Int, List<MyClassicData>>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = when (viewType) {
            0 -> CsgProductClassRootV2Binding.inflateFrom(inflater, parent, false)
            5 -> CsgProductClassRootV2BannerBinding.inflate(inflater, parent, false)
            1 -> CsgProductBannerV3Binding.inflate(inflater, parent, false)
            2 -> CsgProductModuleV2Binding.inflate(inflater, parent, false)
            3, 6 -> CsgProductActivityChannelBinding.inflateAttached(inflater, parent, false)
            9 -> CsgProductBrandBinding.inflate(inflater, parent, false)
            10 -> CsgProductRankBinding.inflate(inflater, parent, false)
            else -> ItemCsgNewProductListBinding.inflate(inflater, parent, false)
        }
        return Holder(binding)
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        val params = holder.itemView.layoutParams
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            params.isFullSpan = holder.itemViewType != 4 && holder.itemViewType != 10
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = items[position].data
        when (val binding = holder.binding) {
            is CsgProductClassRootV2Binding -> bindCategories(binding, data as List<ProductClassicTypeBean>)
            is CsgProductClassRootV2BannerBinding ->
                bindCategoryPages(binding, position, data as List<ProductClassicTypeBean>)
            is CsgProductBannerV3Binding -> bindBanner(binding, data as List<CSGBanner>)
            is CsgProductModuleV2Binding -> binding.setViewModel(listener)
            is CsgProductActivityChannelBinding -> bindActivities(binding, data as List<ActivityBean>)
            is CsgProductBrandBinding -> bindBrands(binding, data as List<BrandInfo>)
            is CsgProductRankBinding -> {
                val info = data as ProductInfo
                binding.setProductInfo(info)
                binding.root.setOnClickListener(ProductRankClickListener(binding, info))
            }
            is ItemCsgNewProductListBinding -> {
                val info = data as ProductInfo
                binding.setProductInfo(info)
                binding.root.setOnClickListener(ProductClickListener(info, this, binding, info))
            }
        }
        holder.binding.executePendingBindings()
    }

    private fun bindCategories(binding: CsgProductClassRootV2Binding, list: List<ProductClassicTypeBean>) {
        binding.itemGridRv.layoutManager = NestedGridLayoutManager(binding.root.context, 5)
        binding.itemGridRv.adapter = ClassicTypeAdapter(list)
    }

    /**
     * Ten categories a page, each page a ClassicTypeFragment; the pager is two category rows high.
     */
    private fun bindCategoryPages(
        binding: CsgProductClassRootV2BannerBinding,
        position: Int,
        list: List<ProductClassicTypeBean>
    ) {
        val pages = categoryPages.getOrPut(position) {
            list.chunked(10).map { MyClassicData(ArrayList(it)) }
        }
        binding.bannerPager.adapter = object : FragmentStatePagerAdapter(fragmentManager) {
            override fun getCount(): Int = pages.size

            override fun getItem(index: Int): Fragment = ClassicDataMapper(pages[index])
        }
        binding.pagerIndicator.setCount(pages.size)
        binding.pagerIndicator.selectItem(0)
        binding.bannerPager.clearOnPageChangeListeners()
        binding.bannerPager.addOnPageChangeListener(PageSelectListener(binding))
        binding.root.post(LayoutHeightAdjuster(binding))
    }

    private fun bindBanner(binding: CsgProductBannerV3Binding, banners: List<CSGBanner>) {
        binding.banner.setAdapterCreator(BannerFactory)
        binding.banner.setDataWithListener(banners) { index ->
            val path = banners.getOrNull(index)?.path
            if (!path.isNullOrBlank()) {
                val util = webViewUtil ?: WebViewShouldUtil(binding.root.context).also { webViewUtil = it }
                util.handleUrlWithSource(path, channelName)
                ProductEvents.reportProductHome(binding.root.context, path, channelName)
            }
        }
    }

    private fun bindActivities(binding: CsgProductActivityChannelBinding, list: List<ActivityBean>) {
        val binder = ActiveBannerBinder(list)
        val views = listOf(binding.firstItem, binding.secondItem, binding.thirdItem, binding.fourthItem)
        views.forEachIndexed { index, view ->
            val bean = list.getOrNull(index)
            view.root.visibility = if (bean == null) android.view.View.GONE else android.view.View.VISIBLE
            if (bean != null) binder.bind(view, bean)
        }
    }

    private fun bindBrands(binding: CsgProductBrandBinding, brands: List<BrandInfo>) {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun getItemCount(): Int = brands.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
                Holder(ItemCsgProductBrandLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: Holder, position: Int) {
                (holder.binding as ItemCsgProductBrandLayoutBinding).setBrandInfo(brands[position])
                holder.binding.executePendingBindings()
            }
        }
    }
}
