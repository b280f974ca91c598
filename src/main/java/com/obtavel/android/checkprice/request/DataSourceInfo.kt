/*
 * Data-source fields: nullable, but default to empty strings when omitted.
 */
package com.obtavel.android.checkprice.request

data class DataSourceInfo(
    val alg: String? = "",
    val score: String? = "",
    val factor: String? = "",
)
