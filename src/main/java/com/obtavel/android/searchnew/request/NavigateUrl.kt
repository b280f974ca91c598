/*
 * Pairs a display name with a navigate string; both are required and non-null.
 */
package com.obtavel.android.searchnew.request

data class NavigateUrl(
    val name: String,
    val navigate: String
)
