/*
 * Plain data holder for one calendar entry: an int id plus date, time and title strings, each with
 * a getter and setter and no other logic.
 */
package com.obtavel.android.lookAround.bean;

/**
 * 日历
 */
public class LookAroundCalendar {
    /**
     * 活动期号
     */
    private int calendarId;
    /**
     * 期号对应日期
     */
    private String calendarDate;
    /**
     * 期号对应时间
     */
    private String calendarTime;
    /**
     * 期号名称
     */
    private String calendarTitle;

    /**
     * Date and time are returned as the strings that were set; nothing here parses or checks their
     * format.
     */
    public String getCalendarDate() {
        return calendarDate;
    }

    public int getCalendarId() {
        return calendarId;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public String getCalendarTitle() {
        return calendarTitle;
    }

    public void setCalendarDate(String calendarDate) {
        this.calendarDate = calendarDate;
    }

    public void setCalendarId(int calendarId) {
        this.calendarId = calendarId;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setCalendarTitle(String calendarTitle) {
        this.calendarTitle = calendarTitle;
    }
}
