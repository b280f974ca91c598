/*
 * Holds one review picture's file URL, file name, height and width.
 */
package com.obtavel.android.business.content

data class CommentPicInfo(
    val fileUrl: String,
    val fileName: String,
    val height: Int,
    val width: Int
)
