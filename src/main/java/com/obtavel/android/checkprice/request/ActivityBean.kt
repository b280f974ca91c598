package com.obtavel.android.checkprice.request

import java.io.Serializable

/**
 * An activity entry or manual banner of a product channel.
 */
data class ActivityBean(
    val name: String? = null,
    val explain: String? = null,
    val bannerIcon: String? = null,
    val path: String? = null
) : Serializable
