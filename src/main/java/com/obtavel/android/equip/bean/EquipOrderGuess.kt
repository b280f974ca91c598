package com.obtavel.android.equip.bean

/**
 *
 *description: 装机下单填写页面： 猜你想搜
 * @param list
 */
data class EquipOrderGuess(
    val list:List<EquipOrderGuessInfo>
)
