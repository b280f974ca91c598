/*
 * Empty event posted on attach, just before CalendarAttachEvent.
 */
package com.obtavel.android.ui.calendar.model.event;

public class CalendarInitEvent {
}
