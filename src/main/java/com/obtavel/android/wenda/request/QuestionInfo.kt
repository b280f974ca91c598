/*
 * Gathers one question's text, sub id and name, and optional picture, product and topic lists into
 * one mutable value.
 */
package com.obtavel.android.wenda.request

import com.obtavel.android.business.content.CommentPicInfo
import com.obtavel.android.editor.bean.RelatedProductInfo
import com.obtavel.android.editor.bean.SubjectItem
import java.util.ArrayList

/**
 * Strings default to empty and lists to null.
 */
data class QuestionInfo(
    var questionTitle: String? = "",
    var questionContent: String? = "",
    var subId: String? = "",
    var subName: String? = "",
    var picList: ArrayList<CommentPicInfo>? = null,
    var productList: ArrayList<RelatedProductInfo>? = null,
    var topicList: ArrayList<SubjectItem>? = null
)
