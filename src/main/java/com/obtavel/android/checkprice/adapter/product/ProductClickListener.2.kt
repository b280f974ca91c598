package com.obtavel.android.checkprice.adapter.product

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.obtavel.android.checkprice.model.ProductPlain
import com.obtavel.android.checkprice.request.ProductInfo
import com.obtavel.android.databinding.ProductItemBinding
import com.obtavel.android.util.WebViewShouldUtil

class ProductClickListener(
    private val info: ProductInfo,
    private val adapter: NewsBestChoiceAdapter,
    private val binding: ProductItemBinding?
) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        var sourcePage = adapter.getSourcePage()
        // With no binding, the adapter's sourcePage is used as is.
        binding?.let { bd ->
            if (adapter.webViewUtil == null)
                adapter.webViewUtil = WebViewShouldUtil(bd.root.context)
            adapter.webViewUtil!!.apply {
                val source = parseUrlParams(info.navigateUrl)
                if (null != source) {
                    // a sourcePage carried by the link replaces the adapter's one
                    val page = source.optString("sourcePage")
                    if (!page.isNullOrBlank())
                        sourcePage = page
                }
            }
        }
        // Without a link, opens the native detail page instead of a web page.
        if (info.navigateUrl.isNullOrBlank()) {
            val data = ProductPlain()
            data.apply {
                proID = info.productId
                name = info.productName
                subcateID = info.subId
                pic = info.pic
            }

            val bundle = Bundle()
            bundle.putString("productId", info.productId)
            bundle.putString("subcateId", info.subId)
            // A missing skuId is sent as "0".
            bundle.putString("skuId", info.skuId ?: "0")
            bundle.putParcelable("intent_extra_data", data)
            bundle.putString(
                "sourcePage", sourcePage
            )
            ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation()

        } else
            adapter.webViewUtil!!.openUrlWithSource(info.navigateUrl, sourcePage)
    }
}
