/*
 * Holds one banner's subId, pic and navigateUrl as immutable values.
 */
package com.obtavel.android.searchnew.request

data class Banner(
    val subId: String,
    val pic: String,
    val navigateUrl: String
)
