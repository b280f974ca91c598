/*
 * Holds display, price and navigation fields for one SPU; price is a string.
 */
package com.obtavel.android.business.product.calendar

/**
 * Its last six properties are var and can be reassigned after construction.
 */
data class SpuInfo(
    val skuPic: String,
    val name: String,
    val mark: String,
    val price: String,
    val formatStyle: Int,
    val priceTag: Int,
    val priceTagName: String,
    val hot: String,
    val navigateUrl: String,
    var productNavUrl: String,
    var subjectNavUrl: String,
    var JDicon: String,
    var mallNavUrl: String,
    var promoTypeName: String,
    var promoType: String
)
