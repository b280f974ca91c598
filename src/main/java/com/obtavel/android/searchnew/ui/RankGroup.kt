/*
 * One ranking: its id, name, target URL and ranked products.
 */
package com.obtavel.android.searchnew.ui

data class RankGroup(
    val rankId: String,
    val rankName: String,
    val navigateUrl: String,
    val rankPro: List<RankProduct>
)
