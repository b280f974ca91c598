/*
 * Click handler for a product list item that either opens the native detail page or hands the
 * item's URL to a web handler. It first settles the sourcePage: it takes the host's value and
 * overrides it with a non-blank sourcePage field from the URL's JSON when a binding exists. The
 * WebViewShouldUtil is created once and cached on the host for later clicks.
 */
package com.obtavel.android.checkprice.adapter.product

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.obtavel.android.checkprice.model.ProductPlain
import com.obtavel.android.checkprice.request.ProductInfo
import com.obtavel.android.databinding.ItemCsgNewProductListBinding
import com.obtavel.android.util.WebViewShouldUtil

/**
 * 产品列表点击分发。
 */
internal class ProductClickListener(
    private val info: ProductInfo,
    private val host: PagerHost,
    private val binding: ItemCsgNewProductListBinding?,
    private val extraInfo: ProductInfo
) : View.OnClickListener {

    override fun onClick(view: View) {
        var sourcePage = host.sourcePage()
        binding?.let { b ->
            val util = host.getUtil() ?: WebViewShouldUtil(b.root.context).also {
                host.setUtil(it)
            }
            val obj = util.parseJson(info.navigateUrl)
            obj?.optString("sourcePage")?.let {
                if (!it.isNullOrBlank()) sourcePage = it
            }
        }
        // A blank navigateUrl routes to the detail screen, and skuId falls back to "0" when it is
        // null.
        if (info.navigateUrl.isNullOrBlank()) {
            val proPlain = ProductPlain().apply {
                proID = info.productId
                name = info.productName
                subcateID = info.subId
                pic = info.pic
            }
            val bundle = Bundle().apply {
                putString("productId", info.productId)
                putString("subcateId", info.subId)
                putString("skuId", info.skuId ?: "0")
                putParcelable("intent_extra_data", proPlain)
                putString("sourcePage", sourcePage)
            }
            ARouter.getInstance().build("/product/newDetail")
                .withBundle("bundle", bundle)
                .navigation()
        } else {
            // Otherwise the URL is handled with the resolved sourcePage through the host's cached
            // util.
            host.getUtil()!!.handleUrlWithSource(info.navigateUrl, sourcePage)
        }
    }
}
