/*
 * Describes one ranked content entry: icon, title, raw and preformatted comment and praise counts,
 * and a link.
 */
package com.obtavel.android.searchnew.ui

data class ContentRankInfo(
    val iconUrl: String,
    val title: String,
    val commentNum: Int,
    val commentNumFormat: String,
    val praiseNum: Int,
    val praiseNumFormat: String,
    val contentNavigateUrl: String
)
