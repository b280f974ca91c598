package com.obtavel.android.checkprice.request

import java.io.Serializable

/**
 * One sku of a product rank list.
 */
data class RankInfo(
    val skuName: String? = null,
    val skuPrice: String? = null,
    val skuPic: String? = null
) : Serializable
