/*
 * Pairs a questionId with its title, Serializable so it can be placed in Bundles.
 */
package com.obtavel.android.searchnew.bean

import java.io.Serializable

data class WendaGuessInfo(
    val questionId: String,
    val questionTitle: String
): Serializable
