/*
 * Describes one week of a month: its days, a current-week flag, the month number and a week
 * number.
 */
package com.obtavel.android.business.product.calendar

data class MonthWeekBean(val dayList: List<DayInfo>,//月数据集合
                         val isCurrentWeek: Int,//本周标记 1=当前周
                         val month: Int,//月 1 2 3 
                         val weekNumber: Int)//周一到周日 1 2 3 4 5 6 7
