/*
 * Panel states; grid cells accept clicks only while the state is CLOSE.
 */
package com.obtavel.android.ui.calendar.model;

public enum CalendarPanelState {

    NONE,
    OPEN,
    CLOSE
}
