/*
 * Wraps nullable equipment info with an integer dataType; FollowProductEquipResult keeps these in
 * its mutable list.
 */
package com.obtavel.android.favorites

import com.obtavel.android.equip.mysave.bean.MyEquipmentResultInfo

data class MineProductEquipBean(val equipData: MyEquipmentResultInfo?, val dataType: Int)
