/*
 * Pairs a suggested search word with an integer tag value.
 */
package com.obtavel.android.searchnew.ui

data class GuessWord(val tag: Int, val word: String)
