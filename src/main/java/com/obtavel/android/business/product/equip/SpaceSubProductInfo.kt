/*
 * Holds one space's id, name and SubProductInfo list; its last four fields are mutable.
 */
package com.obtavel.android.business.product.equip

data class SpaceSubProductInfo(
    val spaceId: Int,
    val spaceName: String,
    val subList:List<SubProductInfo>,
    var spaceShowStatus: Int,
    var spaceType: Int,
    var iconUrl: String,
    var ashIconUrl: String
)
