/*
 * Groups a list of ListItem entries with a paramsNavigateUrl string; both fields are non-null.
 */
package com.obtavel.android.searchnew.request

data class PkItemInfo(
    val list: List<ListItem>,
    val paramsNavigateUrl: String
)
