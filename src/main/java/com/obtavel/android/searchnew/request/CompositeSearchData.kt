/*
 * Request body carrying the composite search parameters as one string.
 */
package com.obtavel.android.searchnew.request

import com.obtavel.android.business.product.equip.BaseRequestBody

data class CompositeSearchData(
    val paramData: String,
) : BaseRequestBody()
