package com.obtavel.android.login.bean

/**
 *
 *@param graphVerifyToken 验证图片的凭证
 *@param graphVerifyCode 图片验证码
 */
data class ValidateCodeResult(
    val graphVerifyToken: String,
    val graphVerifyCode: String
)
