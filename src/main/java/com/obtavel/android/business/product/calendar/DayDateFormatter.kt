/*
 * Maps a CalendarResult to its date text, returned unchanged for display.
 */
package com.obtavel.android.business.product.calendar

object DayDateFormatter : (CalendarResult) -> CharSequence {
    override fun invoke(day: CalendarResult): CharSequence {
        return day.date
    }

}
