package com.obtavel.android.checkprice.newBean

import java.io.Serializable

/**
 * A category of the channel's category pager. The layout shows icon under the name image.
 */
class ProductClassicTypeBean : Serializable {
    var icon: String? = null
    var name: String? = null
    var subId: String? = null
    var navigateUrl: String? = null

    val image: String?
        get() = icon
}
