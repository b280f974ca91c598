/*
 * Holds one day's sign-in state and formats its points as a signed label.
 */
package com.obtavel.android.business.sign

/**
 * 签到数据模型（每日签到状态）
 */
data class UserSignData(
    val isSign: Int,
    val day: String,
    val integral: String,
    val signDate: String,
    val signType: Int,
    val icon: String
){
    /**
     * 分数展示文案
     */
    fun getScoreInfo(): String{
        // A blank integral gives an empty label rather than a bare plus sign.
        if(integral.isNullOrBlank()) return ""
        return "+${integral}"
    }
}
