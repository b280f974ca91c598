/*
 * Request for the previous or next month, posted by the flipper on a fling; the page only moves
 * once a switched CalendarDatesEvent arrives.
 */
package com.obtavel.android.ui.calendar.model.event;

import com.obtavel.android.ui.calendar.model.MonthDirection;

public class MonthSwitchEvent {

    private MonthDirection direction;

    public MonthDirection getDirection() {
        return direction;
    }

    public void setDirection(MonthDirection direction) {
        this.direction = direction;
    }
}
