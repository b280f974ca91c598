package com.obtavel.android.personal.personalmain.bean

/**
 * 个人中心作品列表V2
 */
data class ZuoPinV2Bean(
    val list: List<PersonalZuoPinV2Bean>,
    val totalNumber: Int,
    val totalPage: Int
)
