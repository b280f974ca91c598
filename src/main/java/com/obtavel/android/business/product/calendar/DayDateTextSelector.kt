/*
 * Supplies a CalendarResult's date string directly as its display text.
 */
package com.obtavel.android.business.product.calendar

object DayDateTextSelector : (CalendarResult) -> CharSequence {
    override fun invoke(useData: CalendarResult): CharSequence {
        return useData.date
    }
}
