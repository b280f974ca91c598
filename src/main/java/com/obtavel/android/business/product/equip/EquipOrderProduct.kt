/*
 * Holds one product record as an immutable value: price, review and SKU fields, with no behaviour
 * beyond what a Kotlin data class generates.
 */
package com.obtavel.android.business.product.equip

/**
 * equals, hashCode, toString and copy cover all 24 properties; none is nullable or has a default,
 * so every constructor call must pass each one.
 */
data class EquipOrderProduct(
    val centPrice: Int,
    val formatStyle: Int,
    val isBought: Int,
    val mark: String,
    val navigateUrl: String,
    val price: Int,
    val priceTag: Int,
    val priceTagName: String,
    val productId: Int,
    val reviewContent: String,
    val reviewGoodRate: String,
    val reviewNum: Int,
    val reviewScore: Int,
    val reviewScoreName: String,
    val reviewTag: String,
    val skuCollectNum: String,
    val skuId: Int,
    val skuImportNumStr: String,
    val skuName: String,
    val skuPic: String,
    val skuStatus: Int,
    val spuId: Int,
    val subId: Int,
    val useContentId: Int
)
