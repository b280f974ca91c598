/*
 * One SKU entry whose nine fields are all required; formatStyle and priceTag are Ints, the rest
 * Strings.
 */
package com.obtavel.android.searchnew.ui

data class FootPrint(
    val JDicon: String,
    val formatPrice: String,
    val formatStyle: Int,
    val mark: String,
    val navigateUrl: String,
    val priceTag: Int,
    val skuName: String,
    val skuPic: String,
    val skuId: String
)
