/*
 * Empty marker event with no fields or behaviour.
 */
package com.obtavel.android.ui.calendar.model.event;

public class CalendarPlaceholderEvent {
}
