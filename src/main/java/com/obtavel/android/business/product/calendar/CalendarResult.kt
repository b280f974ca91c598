/*
 * Describes one calendar day and derives a year-month key from its date text.
 */
package com.obtavel.android.business.product.calendar

data class CalendarResult(val date: String,//日期
                          val dateType: String,//星期几
                          val day: String,//计数
                          val isHave: Int ) {//当前日期有无发布会
    val yearMonth: String get() {
        val list = date.split("-")
        // Keeps the first two hyphen-separated parts, so "a-b-c" gives "a-b"; fewer than two parts
        // give an empty string.
        return if (list.size >= 2) "${list[0]}-${list[1]}" else ""
    }
}
