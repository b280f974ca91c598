/*
 * Holds content, subject and product details; every field is nullable, so readers must null-check
 * each.
 */
package com.obtavel.android.business.product.equip

data class EquipOrderDetail(
    val equipId: Int?,
    val contentId: Int?,
    val contentTitle: String?,
    val contentDesc: String?,
    val subjectId: Int?,
    val subjectName: String?,
    val productList: MutableList<EquipProductInfo>?,
)
