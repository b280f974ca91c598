/*
 * Holds a list of WendaGuessInfo entries as one payload.
 */
package com.obtavel.android.searchnew.bean

data class WendaGuess(
    val list: List<WendaGuessInfo>
)
