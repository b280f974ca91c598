package com.obtavel.android.business.product.calendar

/**
 * PPC商品列表响应结果
 */
data class PPCProductListResult(
    val list: List<PPCProductBean>,
    val totalNumber: String,
    val totalPage: Int
)
