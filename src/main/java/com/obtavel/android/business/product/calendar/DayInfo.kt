/*
 * Serializable record of one calendar day: its day number, date text and a today flag.
 */
package com.obtavel.android.business.product.calendar

import java.io.Serializable

data class DayInfo(val day: Int,//1 2 3 16 18
                   val date: String,//yyyy-MM-dd
                   val isToday: Int): Serializable //1=今天，0=非今天
