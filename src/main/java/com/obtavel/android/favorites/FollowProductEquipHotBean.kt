/*
 * Holds a list of equipment content items with total item and page counts.
 */
package com.obtavel.android.favorites

import com.obtavel.android.equip.bean.EquipContentNew

data class FollowProductEquipHotBean(
    val list: List<EquipContentNew>,
    val totalNumber: Int,
    val totalPage: Int
)
