package com.obtavel.android.checkprice.request

import java.io.Serializable

/**
 * A brand shown in the brand banner of the product recommend page.
 */
data class BrandInfo(
    val manuName: String? = null,
    val manuLogo: String? = null
) : Serializable
