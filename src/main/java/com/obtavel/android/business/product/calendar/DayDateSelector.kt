/*
 * Returns the date of the given CalendarResult with no formatting applied.
 */
package com.obtavel.android.business.product.calendar

object DayDateSelector : (CalendarResult) -> CharSequence {
    override fun invoke(dayInfo: CalendarResult): CharSequence {
        return dayInfo.date
    }

}
