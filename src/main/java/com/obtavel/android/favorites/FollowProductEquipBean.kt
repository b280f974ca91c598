/*
 * Holds a list of equipment results with total item and page counts.
 */
package com.obtavel.android.favorites

import com.obtavel.android.equip.mysave.bean.MyEquipmentResultInfo

data class FollowProductEquipBean(
    val list: List<MyEquipmentResultInfo>,
    val totalNumber: Int,
    val totalPage: Int
)
