/*
 * Id and name are fixed; only showStatus is var and may change in place.
 */
package com.obtavel.android.business.product.equip

data class EquipSaveSpaceInfo(
    val spaceId: Int,
    val spaceName: String,
    var showStatus: Int
)
