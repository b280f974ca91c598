/*
 * Bundles optional search history, guessed content and ranked subject groups; every list defaults
 * to null, and the type is marked deprecated.
 */
package com.obtavel.android.searchnew.ui

import com.obtavel.android.db.bean.SearchHistoryBean

@Deprecated(message = "1201 delete")
data class ContentSearchListData(
    val historyList: List<SearchHistoryBean>? = null,
    val guess: List<GuessContent>? = null,
    val subject: List<ContentRankGroup>? = null
)
