package com.obtavel.android.personal.personalmain.bean

/**
 * 用户信息
 *[sid] 用户id
 *[nickName] 用户名
 *photo: 用户头像
 *[userId]用户id
 */
data class UserInfo(
    val nickName: String,
    val sid:Int,
    val userId:String,
    val photo:String,
)
