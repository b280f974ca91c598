/*
 * Extends TextViewBean with a public list of NewsFeed entries and an eventIdList string, both
 * assigned directly since no accessors exist; the constructors only forward to the superclass.
 */
package com.obtavel.android.personal.bean;

import java.util.List;

public class NewsCalender extends TextViewBean{
    public List<NewsFeed> newsFeedList;
    public String eventIdList;
    public NewsCalender(String text) {
        super(text);
    }

    public NewsCalender(String text, String stitle, String id, String sdate, String saddress, String dayInfo, String monthInfo, String articleNum) {
        super(text, stitle, id, sdate, saddress, dayInfo, monthInfo, articleNum);
    }
}
