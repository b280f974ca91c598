package com.obtavel.android.personal.personalmain.bean

/**
 * comment_append_info后天的信息
 *[dayNum] 天数 例如有效期100天，抹去100 尾部文字[dayNumSuffixText] 尾部的文字
 */
data class CommentAppendDayInfo(
    val dayNum: String,
    val dayNumSuffixText: String
)
