/*
 * Pairs a name and a mutable ProductRankResult1 list with selected tab and rank indexes, both
 * defaulting to 0.
 */
package com.obtavel.android.searchnew.request

data class ProductRankItemInfo(val name: String, val rankList: MutableList<ProductRankResult1>,
                        var selectTabIndex: Int = 0,
                        var selectRankIndex: Int = 0)
