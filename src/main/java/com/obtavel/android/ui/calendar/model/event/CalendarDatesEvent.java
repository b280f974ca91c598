/*
 * Carries one row of days to the flipper along with a switched flag and a direction. When
 * switched, the flipper fills its other page and slides to it in that direction.
 */
package com.obtavel.android.ui.calendar.model.event;

import com.obtavel.android.ui.calendar.model.CalendarDay;
import com.obtavel.android.ui.calendar.model.MonthDirection;

public class CalendarDatesEvent {

    /**
     * Seven slots to match CalendarCelingView's columns, whose setDatas ignores arrays of any
     * other length.
     */
    private CalendarDay[] days = new CalendarDay[7];
    private boolean switched;
    private MonthDirection direction;

    public CalendarDay[] getDays() {
        return days;
    }

    public MonthDirection getDirection() {
        return direction;
    }

    public boolean isSwitched() {
        return switched;
    }

    public void setDays(CalendarDay[] days) {
        this.days = days;
    }

    public void setDirection(MonthDirection direction) {
        this.direction = direction;
    }

    public void setSwitched(boolean switched) {
        this.switched = switched;
    }
}
