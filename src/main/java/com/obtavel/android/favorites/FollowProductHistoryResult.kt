/*
 * Groups three history beans for collected products, browsing history and hot products.
 */
package com.obtavel.android.favorites

/**
 * Each of the three sections can be null on its own.
 */
data class FollowProductHistoryResult(
    var collectProductInfo: FollowProductHistoryBean?,
    var historyProductInfo: FollowProductHistoryBean?,
    var hotProductInfo: FollowProductHistoryBean?,
)
