/*
 * Holds one entry as plain data, with separate navigate URLs for a comment, its content and a
 * user.
 */
package com.obtavel.android.personal.vm

/**
 * equals, hashCode and copy use all twenty-nine fields, including the only var, isPraise, so
 * changing isPraise makes two otherwise equal entries compare unequal.
 */
data class CommentedInfo(
    val businessType: Int,
    val commentId: Int,
    val commentNavigateUrl:String,
    val commentStatus: Int,
    val contentId: Int,
    val contentIndexPic:String,
    val contentNavigateUrl: String,
    val contentStatus: Int,
    val createdAt: String,
    val followStatus: Int,
    val fromComment:String,
    val isDisPraise: Int,
    var isPraise: Int,
    val msgType: Int,
    val nickName: String,
    val photo: String,
    val tagName: String,
    val timeExplain: String,
    val toComment: String,
    val userId: String,
    val userNavigateUrl: String,
    val options: String,
    val toastMsg: String,
    val mainTitle: String,
    val mainType: Int,
    val mainLabel: String,
    val userGrade: String,
    val toNickName: String,
    val isExpend: Boolean,
)
