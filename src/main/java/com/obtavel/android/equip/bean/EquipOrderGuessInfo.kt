package com.obtavel.android.equip.bean

import java.io.Serializable

/**
 *
 *description:装机下单填写页面： 猜你想搜
 * @param contentId 商品id
 * @param contentTitle 商品标题
 */
data class EquipOrderGuessInfo(
    val contentId:String,
    val contentTitle:String
):Serializable
