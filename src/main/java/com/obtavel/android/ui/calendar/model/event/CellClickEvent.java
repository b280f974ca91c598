/*
 * Posted by a clicked cell while the panel is CLOSE: dayIndex is the bound CalendarDay's index,
 * and cellPosition is the cell's column tag, 0 to 6.
 */
package com.obtavel.android.ui.calendar.model.event;

public class CellClickEvent {

    private int dayIndex;

    private int cellPosition;

    public CellClickEvent(int dayIndex, int cellPosition) {
        this.cellPosition = cellPosition;
        this.dayIndex = dayIndex;
    }

    public int getCellPosition() {
        return cellPosition;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public void setCellPosition(int cellPosition) {
        this.cellPosition = cellPosition;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }
}
