package com.obtavel.android.personal.personalmain.bean

/**
 * 追评信息
 * [content] 追评内容
 * [picNum] 追评个数
 * [dayNumInfo] 天数信息
 */
data class CommentAppendInfo(
    val content: String?,
    val picNum: String?,
    val dayNumInfo: CommentAppendDayInfo?
)
