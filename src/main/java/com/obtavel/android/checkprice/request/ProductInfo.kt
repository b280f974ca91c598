package com.obtavel.android.checkprice.request

import java.io.Serializable

/**
 * A product of a channel list. A product without navigateUrl opens the native detail page.
 * isRankData marks the rank entries of the recommend page.
 */
data class ProductInfo(
    val productId: String? = null,
    val productName: String? = null,
    val subId: String? = null,
    val skuId: String? = null,
    val pic: String? = null,
    val price: String? = null,
    val hot: String? = null,
    val navigateUrl: String? = null,
    val isRankData: Boolean = false
) : Serializable
