/*
 * Wraps the PK product list, as a single String, into a request body.
 */
package com.obtavel.android.wenda.request

import com.obtavel.android.business.product.equip.BaseRequestBody

data class PkCreateData(
    var pkProductList: String
) : BaseRequestBody()
