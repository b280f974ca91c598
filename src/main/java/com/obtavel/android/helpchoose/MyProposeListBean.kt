/*
 * Holds one question-and-answer list row and derives its display text and visibility flags; the
 * unread flags turn off whenever the derived answer text is blank.
 */
package com.obtavel.android.helpchoose

import java.util.ArrayList

data class MyProposeListBean(
    val questionId: String,
    val authorId: String,
    val answerId: String,
    var answerDate: String,
    val answerAuthorId: String,
    val answerNumber: Int,
    var questionContainPic: String,
    var photoList: ArrayList<String>,
    var questionTitle: String,
    val publishDate: String,
    val answerNickName: String,
    var answerContent: String,
    val isSelfAnswer: Int,
    var unreadNumber: Int,
    var questionStatus: Int,
    var rejectReason: String,
    val navigateUrl: String,
    val messageId: Int,
) {


    /**
     * For someone else's answer, nickname and content join with a full-width colon only when both
     * are non-blank, and blank content yields an empty string.
     */
    fun answerInfo() = if (isSelfAnswer == 1)
        answerContent
    else
        if (answerNickName.isNotBlank() && !answerContent.isBlank())
            "$answerNickName：$answerContent"
        else
            if (answerContent.isNotBlank()) answerContent else ""

    fun unReaderCount() = unreadNumber.toString()

    fun showPhoto() = questionContainPic.isBlank()

    /**
     * With 120 unread and non-blank answer text, both this and showUnReadNumber are true.
     */
    fun showDot() = !showDesc() && unreadNumber > 99

    fun showUnReadNumber() = !showDesc() && unreadNumber > 0

    fun showDesc() = answerInfo().isBlank()

    fun showReason() = questionStatus == 3

    fun showDate() = !showReason() && answerDate.isNotBlank()
}
