/*
 * Month change direction; NONE or null makes the flipper skip any page change.
 */
package com.obtavel.android.ui.calendar.model;

public enum MonthDirection {
    NONE,
    LAST_MONTH,
    NEXT_MONTH
}
