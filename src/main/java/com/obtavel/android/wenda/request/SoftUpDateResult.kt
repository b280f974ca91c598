/*
 * Holds software type, picture URL and score; multiScore stays null unless given.
 */
package com.obtavel.android.wenda.request

data class SoftUpDateResult(
    val softwareType: String,
    val picUrl: String,
    val score: String,
    val multiScore: String? = null
)
