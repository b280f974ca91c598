/*
 * Holds a titled group of ranked content entries plus a link for the whole group.
 */
package com.obtavel.android.searchnew.ui

data class ContentRankGroup(
    val title: String,
    val list: List<ContentRankInfo>,
    val subjectNavigateUrl: String
)
