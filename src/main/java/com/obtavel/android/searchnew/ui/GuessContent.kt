/*
 * Holds one suggestion entry's icon URL, navigation URL and title.
 */
package com.obtavel.android.searchnew.ui

data class GuessContent(val iconUrl: String, val navigateUrl: String, val title: String)
