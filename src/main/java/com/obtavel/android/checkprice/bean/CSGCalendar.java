/*
 * Plain holder for a calendar entry's date, id, time and title, all kept as unparsed strings; it
 * has no logic, and each field stays null until its setter runs.
 */
package com.obtavel.android.checkprice.bean;

public class CSGCalendar {

    /**
     * Date and time are separate strings, and nothing here combines, parses or validates them.
     */
    private String calendarDate;
    private String calendarId;
    private String calendarTime;
    private String calendarTitle;

    public String getCalendarDate() {
        return calendarDate;
    }

    public void setCalendarDate(String calendarDate) {
        this.calendarDate = calendarDate;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public String getCalendarTitle() {
        return calendarTitle;
    }

    public void setCalendarTitle(String calendarTitle) {
        this.calendarTitle = calendarTitle;
    }
}
