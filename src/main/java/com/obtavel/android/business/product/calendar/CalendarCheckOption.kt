/*
 * Holds one filter tab for the calendar: its label, a conference count, a start/end date range and
 * a checked flag.
 */
package com.obtavel.android.business.product.calendar

data class CalendarCheckOption(val id: Int,//数据id
                               val text: String,//选项卡内容
                               val conferenceNum: Int,//发布会个数
                               val startDate: String,//区间开始日期
                               val endDate: String,//区间结束日期
                               val checked: Int)//是否选中
