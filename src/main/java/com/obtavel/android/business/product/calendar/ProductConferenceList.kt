/*
 * Holds one page of ProductConferenceDay entries plus paging totals and slide-tip settings.
 */
package com.obtavel.android.business.product.calendar

data class ProductConferenceList(
    val list: List<ProductConferenceDay>,
    val slideTipsShow: Int,
    val slideTipsText: String = "",
    val homeDataKey: Int,
    val totalNumber: Int,
    val totalPage: Int
)
