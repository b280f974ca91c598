/*
 * Groups the calendar's day list, its month-navigation flags and a nullable list of filter
 * options.
 */
package com.obtavel.android.business.product.calendar

data class CalendarDateFilter(
    val dateList: List<CalendarResult>,//last-between-next对应的日期数据
    val monthCheck: MonthCheck,//月份选择状态
    val optionList: List<CalendarCheckOption>?//发布会类型分类筛选
)
