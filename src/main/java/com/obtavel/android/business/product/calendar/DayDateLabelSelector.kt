/*
 * Label selector that yields a CalendarResult's date field as is.
 */
package com.obtavel.android.business.product.calendar

object DayDateLabelSelector : (CalendarResult) -> CharSequence {
    override fun invoke(day: CalendarResult): CharSequence {
        return day.date
    }

}
