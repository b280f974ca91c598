/*
 * Sent-message result: a page of commented entries with totals.
 */
package com.obtavel.android.personal.vm

data class MessageSendResult(
    val list: ArrayList<CommentedInfo>,
    val totalNumber: Int? = 0,
    val totalPage: Int? = 0
)
