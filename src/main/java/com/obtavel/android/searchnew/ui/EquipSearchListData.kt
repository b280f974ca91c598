/*
 * Joins search history with EquipRecommendWord guesses; both lists default to null when absent.
 */
package com.obtavel.android.searchnew.ui

import com.obtavel.android.db.bean.SearchHistoryBean

data class EquipSearchListData(
    val historyList: List<SearchHistoryBean>? = null,
    val guessWords:List<EquipRecommendWord>? =null
)
