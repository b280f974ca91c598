/*
 * One page of message entries plus total count and page count.
 */
package com.obtavel.android.personal.vm

data class MessageResult(
    val list: List<MessageListInfo>,
    val totalNumber: Int? = 0,
    val totalPage: Int? = 0
)
