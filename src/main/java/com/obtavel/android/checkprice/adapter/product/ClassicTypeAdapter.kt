package com.obtavel.android.checkprice.adapter.product

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obtavel.android.R
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem
import com.obtavel.android.checkprice.newBean.ProductClassicTypeBean
import com.obtavel.android.checkprice.ui.ProductMainListActivity
import com.obtavel.android.databinding.CsgProductClassifyV2Binding
import com.obtavel.android.stat.product.ProductEvents
import com.obtavel.android.util.WebViewShouldUtil

/**
 * The categories of a channel. A tap opens the category's link, or without one the product list
 * of its subId.
 */
class ClassicTypeAdapter(data: List<ProductClassicTypeBean>) :
    BaseQuickAdapter<ProductClassicTypeBean, BaseDataBindingHolder<*>>(R.layout.csg_product_classify_v2, data.toMutableList()) {

    override fun convert(helper: BaseDataBindingHolder<*>, item: ProductClassicTypeBean) {
        val binding = helper.dataBinding as CsgProductClassifyV2Binding
        binding.setProductClassicType(item)
        binding.executePendingBindings()
        binding.root.setOnClickListener { view ->
            val url = item.navigateUrl
            if (url.isNullOrBlank()) {
                ProductMainListActivity.start(view.context, PriceMainChildMenuItem().apply {
                    subcateId = item.subId
                })
            } else {
                WebViewShouldUtil(view.context).handleUrl(url)
            }
            ProductEvents.reportProductHome(view.context, "", item.name)
        }
    }
}
