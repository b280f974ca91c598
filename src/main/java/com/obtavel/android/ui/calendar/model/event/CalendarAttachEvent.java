/*
 * Empty event the flipper posts each time it attaches to a window.
 */
package com.obtavel.android.ui.calendar.model.event;

public class CalendarAttachEvent {
}
