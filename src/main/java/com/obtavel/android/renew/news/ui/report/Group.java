package com.obtavel.android.renew.news.ui.report;

/** A group row of the FAQ list: its title and whether it is open. */
public class Group {
    public String title;
    public boolean isExpend;
}
