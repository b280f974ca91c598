/*
 * Shared, mutable panel state, starting at OPEN; grid cells read it on every click.
 */
package com.obtavel.android.ui.calendar.model;

public class CalendarStateHolder {

    public static CalendarPanelState state = CalendarPanelState.OPEN;
}
