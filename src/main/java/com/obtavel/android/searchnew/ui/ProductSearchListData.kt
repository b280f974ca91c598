/*
 * Bundles search history, guess words and rank groups; each list defaults to null.
 */
package com.obtavel.android.searchnew.ui

import com.obtavel.android.db.bean.SearchHistoryBean

data class ProductSearchListData(
    val historyList: List<SearchHistoryBean>? = null,
    val guessWords: List<GuessWord>? = null,
    val rankList: List<RankGroup>? = null
)
