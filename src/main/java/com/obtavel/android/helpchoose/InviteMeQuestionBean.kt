/*
 * Holds one invited question with raw and preformatted counts, inviter details and link targets;
 * counts, answered state and button stay mutable.
 */
package com.obtavel.android.helpchoose

data class InviteMeQuestionBean(
    val questionId: String,
    val questionTitle: String,
    var discussNum: Int,
    val discussNumFormat: String,
    var answerNum: Int,
    val answerNumFormat: String,
    val userId: String,
    val photo: String,
    val nickName: String,
    val inviteText: String,
    val questionAllotDateFormat: String,
    val navigateUrl: String,
    var isAnswered: Int,
    var buttonText: String,
    var buttonNavigateUrl: String,
    val userNavigateUrl: String ) {
    /**
     * With 0 discussions and 3 answers the description shows but its dot does not; the dot needs
     * both counts positive.
     */
    fun showDesc() = discussNum > 0 || answerNum > 0
    fun showDescDot() = discussNum > 0 && answerNum > 0
}
