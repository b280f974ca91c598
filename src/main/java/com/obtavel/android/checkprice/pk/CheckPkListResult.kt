/*
 * Pairs an optional list of price changes with a required skuDelete string list.
 */
package com.obtavel.android.checkprice.pk

data class CheckPkListResult(
    val priceChange: List<PriceChange>?,
    val skuDelete: List<String>
)
