/*
 * Opens a tapped product and then hides the keyboard. It is a two-argument function object, so it
 * can be passed directly wherever a (product, position) callback is expected.
 */
package com.obtavel.android.business.product.equip

import com.obtavel.android.databinding.ActivityEquipOrderCreateBinding
import com.obtavel.android.util.WebViewShouldUtil

class ProductClickHandler(
    private val binding: ActivityEquipOrderCreateBinding,
    private val viewModel: EquipOrderCreateViewModel
) : (EquipProductInfo, Int) -> Unit {
    override fun invoke(data: EquipProductInfo, position: Int) {
        // Without its own URL, a product-detail navigation URL is built from productId, with skuId
        // filling both the subId and skuId fields.
        if (data.navigateUrl.isNullOrBlank()) {
            WebViewShouldUtil(binding.root.context).handleUrl(
                "zolxb://navigateTo?json={\"page\":\"product.detail\",\"data\":{\"proId\":${data.productId},\"subId\":${data.skuId},\"skuId\":${data.skuId},\"sourcePage\":\"\\u6e05\\u5355\\u7f16\\u8f91\\u9875\"}}"
            )
        } else {
            WebViewShouldUtil(binding.root.context).handleUrl(data.navigateUrl)
        }
        viewModel.hideKeyboard()
    }

}
