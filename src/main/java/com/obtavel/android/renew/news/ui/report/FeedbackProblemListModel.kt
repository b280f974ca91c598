/*
 * Holds one frequently asked question as its title and content text.
 */
package com.obtavel.android.renew.news.ui.report

data class FeedbackProblemListModel(
    val faq_title: String,
    val faq_content: String
)
