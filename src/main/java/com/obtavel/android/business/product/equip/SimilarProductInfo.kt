/*
 * Display data for a similar product: SKU details, price and price tag, good-review rate and
 * advantage. Only navigateUrl can be reassigned.
 */
package com.obtavel.android.business.product.equip

data class SimilarProductInfo(
    val similarTitle: String,
    val skuId: Int,
    val skuName: String,
    val skuPic: String,
    val formatStyle: Int,
    val mark: String,
    val price: String,
    val priceTag: Int,
    val priceTagName: String,
    val reviewGoodRate: String,
    val advantage: String,
    var navigateUrl :String
)
