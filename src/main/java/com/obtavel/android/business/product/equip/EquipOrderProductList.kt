/*
 * Pairs a mutable EquipProductInfo list with totalNumber and totalPage counts; none are nullable.
 */
package com.obtavel.android.business.product.equip

data class EquipOrderProductList(
    val list: MutableList<EquipProductInfo>,
    val totalNumber: Int,
    val totalPage: Int,
)
