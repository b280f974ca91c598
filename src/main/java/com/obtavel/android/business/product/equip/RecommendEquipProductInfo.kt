/*
 * One product line in a bundle, whose subName may be null.
 */
package com.obtavel.android.business.product.equip

data class RecommendEquipProductInfo(
    val subName: String?,
    val skuName: String
)
