/*
 * Carries one integer index, set at construction and changeable afterwards.
 */
package com.obtavel.android.ui.calendar.model.event;

public class PositionEvent {

    private int index;

    public PositionEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
