/*
 * Holds one SKU's display data as an immutable data class, where only navigateUrl may be null.
 */
package com.obtavel.android.personal.personalmain.bean

data class SkuInfo(
        val productId: Int,
        val spuId: Int,
        val skuId: Int,
        val skuName: String,
        val skuPicUrl: String,
        val formatPrice: String,
        val formatStyle: Int,
        val mark: String,
        val priceTag: Int,
        val priceTagName: String,
        val reviewScoreStarsNumber: Float,
        val reviewSpuStarsNumberText: String,
        val navigateUrl: String?
)
