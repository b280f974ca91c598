/*
 * Mutable value object for one day cell: display text, an index, and flags for selected, mark
 * visible, today and inside the shown month. CalendarGridView.setDateInfo reads every field to
 * choose text, colors, background, mark drawable and clickability.
 */
package com.obtavel.android.ui.calendar.model;

public class CalendarDay {
    private String text;
    private boolean selected;
    private boolean markVisible;
    private boolean today;
    private boolean inMonth;
    /**
     * Copied into the cell's dayIndex; the cell treats -1 or lower as no day and ignores clicks.
     */
    private int index;

    public String getText() {
        return text;
    }

    public int getIndex() {
        return index;
    }

    public boolean isInMonth() {
        return inMonth;
    }

    public boolean isMarkVisible() {
        return markVisible;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isToday() {
        return today;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMarkVisible(boolean markVisible) {
        this.markVisible = markVisible;
    }

    public void setInMonth(boolean inMonth) {
        this.inMonth = inMonth;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
