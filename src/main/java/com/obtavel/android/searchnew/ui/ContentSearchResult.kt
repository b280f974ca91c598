/*
 * Carries content search state: defaultWord defaults to empty and every list to null, so readers
 * must null-check each list.
 */
package com.obtavel.android.searchnew.ui

import com.obtavel.android.db.bean.SearchHistoryBean

data class ContentSearchResult(
    val defaultWord: String="",
    val historyList: List<SearchHistoryBean>?=null,
    val guessList: List<GuessContent>?=null,
    val footPrint: List<FootPrint>?=null,
    val buyDiversionList: List<BuyDiversion>?=null,
)
