/*
 * Holds one message's display data: head, name, content, id, time text and type.
 */
package com.obtavel.android.personal.vm

data class SystemInfo(
    val chatHead: String,
    val chatName: String,
    val messageContent: MessageContent,
    val messageId: Int,
    val messageTimeStr: String,
    val messageType: Int
)
