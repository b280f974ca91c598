package com.obtavel.android.equip.currency.cartlayoutlist

/** Takes the id of the best product of the configuration; empty when there is none (SearchModel.loadOptimalProduct). */
interface CartLayoutHelper {
    fun setOptimalProductId(productId: String?)
}
