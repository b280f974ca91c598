package com.obtavel.android.personal.walletv2

/**
 * description ： 保存用户实名信息 result
 */
data class SaveAuthInfoResult(
    val id: String
)
