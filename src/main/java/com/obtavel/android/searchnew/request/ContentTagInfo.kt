/*
 * Content tag pairing a display name with its id.
 */
package com.obtavel.android.searchnew.request

data class ContentTagInfo(
    val tagName:String,//标签名称
    val tagId:String//标签id
)
