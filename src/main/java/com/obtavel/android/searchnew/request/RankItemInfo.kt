/*
 * Pairs a name and a read-only ProductRankResult list with selected tab and rank indexes, both
 * defaulting to 0.
 */
package com.obtavel.android.searchnew.request

data class RankItemInfo(val name: String, val rankList: List<ProductRankResult>,
                        var selectTabIndex: Int = 0,
                        var selectRankIndex: Int = 0)
