/*
 * Bundles the followed and recommended equipment blocks, the totals and two content lists.
 */
package com.obtavel.android.favorites

import com.obtavel.android.equip.bean.EquipContentNew

/**
 * Every field is a nullable var, so each read needs a null check.
 */
data class FollowProductEquipResult(
    var followList: FollowProductEquipBean?,
    var recommendList: FollowProductEquipHotBean?,
    var totalNumber: Int?,
    var totalPage: Int?,
    var list2: List<EquipContentNew>?,
    var list: MutableList<MineProductEquipBean>?,
)
