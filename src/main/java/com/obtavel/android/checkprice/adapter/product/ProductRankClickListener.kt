/*
 * Click handler for a ranking item that passes the product's navigateUrl to a new
 * WebViewShouldUtil, built from the binding's context on every click.
 */
package com.obtavel.android.checkprice.adapter.product

import android.view.View
import com.obtavel.android.checkprice.request.ProductInfo
import com.obtavel.android.databinding.CsgProductRankBinding
import com.obtavel.android.util.WebViewShouldUtil

/**
 * 排行产品点击。
 */
internal class ProductRankClickListener(
    private val binding: CsgProductRankBinding,
    private val info: ProductInfo
) : View.OnClickListener {
    override fun onClick(view: View) {
        WebViewShouldUtil(binding.root.context).handleUrl(info.navigateUrl)
    }
}
