/*
 * Wraps one page of interview items, with totalPage defaulting to 1.
 */
package com.obtavel.android.business.main.news

data class PersonInterviewResult(
    val list: List<PersonInterviewInfo>,
    val totalPage: Int? = 1
)
