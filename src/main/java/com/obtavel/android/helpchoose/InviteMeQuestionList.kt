/*
 * Wraps a list of invited questions with total item and page counts.
 */
package com.obtavel.android.helpchoose

data class InviteMeQuestionList(val list: List<InviteMeQuestionBean>, val totalNumber: Int, val totalPage: Int)
