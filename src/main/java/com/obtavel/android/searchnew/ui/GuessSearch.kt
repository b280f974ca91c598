/*
 * A named card holding a non-null list of EquipRecommendWord entries, which may still be empty.
 */
package com.obtavel.android.searchnew.ui

data class GuessSearch(
    val cardName: String,
    val cardWordList: List<EquipRecommendWord>
)
