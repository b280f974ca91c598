package com.obtavel.android.business.product.calendar

/**
 * Each flag uses 1 for clickable and 2 for blocked, so don't test it as a Boolean.
 */
data class MonthCheck(
    val beforeCheck: Int,//1 可点 2 上月不可点
    val afterCheck: Int//1 可点 2 下月不可点
)
