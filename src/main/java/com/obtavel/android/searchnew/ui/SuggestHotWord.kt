/*
 * Wraps the single, possibly null, word getComAd returns.
 */
package com.obtavel.android.searchnew.ui

data class SuggestHotWord(
        val word: String?
)
