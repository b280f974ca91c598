/*
 * Wraps a single CalendarTime chosen at construction. There is no setter, so the held reference
 * never changes.
 */
package com.obtavel.android.personal.wallet.wallet_apply.d;

import com.obtavel.android.personal.wallet.wallet_apply.CalendarTime;

public class CalendarTimeFilter {
    private CalendarTime calendarTime;

    public CalendarTimeFilter(CalendarTime calendarTime) {
        this.calendarTime = calendarTime;
    }

    public CalendarTime getCalendarTime() {
        return calendarTime;
    }
}
