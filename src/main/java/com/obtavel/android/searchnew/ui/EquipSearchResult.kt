/*
 * Wraps exactly one non-null GuessSearch, the only content of this result.
 */
package com.obtavel.android.searchnew.ui

data class EquipSearchResult(
    val guessSearch: GuessSearch
)
