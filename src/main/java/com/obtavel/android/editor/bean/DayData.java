package com.obtavel.android.editor.bean;

/**
 * The register-day reply: how many days ago the user registered.
 */
public class DayData {
    private int day;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
