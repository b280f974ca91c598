/*
 * Immutable pair of a content string and a navigateUrl string.
 */
package com.obtavel.android.searchnew.request

data class RelatedSearch(val content: String, val navigateUrl: String)
