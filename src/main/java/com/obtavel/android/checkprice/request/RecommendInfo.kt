package com.obtavel.android.checkprice.request

import java.io.Serializable

/**
 * One channel of the product home page. sourcePage is the page name the channel reports under.
 */
data class RecommendInfo(
    val channelId: String?,
    val name: String?,
    val sourcePage: String? = null
) : Serializable
