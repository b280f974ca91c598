/*
 * Groups EquipProductInfo items under one sub entry; similarList is null when omitted.
 */
package com.obtavel.android.business.product.equip

data class SubProductInfo(
    val subId: Int,
    val subName: String,
    val subIconUrl: String,
    val productList:List<EquipProductInfo>,
    val similarList:List<SimilarProductInfo>? =null
)
