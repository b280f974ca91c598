/*
 * Immutable holder for a SKU's price text, display style and mark.
 */
package com.obtavel.android.checkprice.pk

data class PriceChange(
    val formatPrice: String,
    val formatStyle: Int,
    val mark: String,
    val skuId: String
)
