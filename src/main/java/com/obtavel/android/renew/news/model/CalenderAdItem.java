/*
 * Holds five string fields (id, image source, title, date and downTime) with plain getters and
 * setters and no validation, so each field is null until its setter runs.
 */
package com.obtavel.android.renew.news.model;

public class CalenderAdItem {
    private String id;
    private String imgsrc;
    private String title;
    /**
     * date and downTime are kept as raw strings; nothing here parses or checks their format, so
     * any caller comparing them must parse them itself.
     */
    private String date;
    private String downTime;

    public String getDate() {
        return date;
    }

    public String getDownTime() {
        return downTime;
    }

    public String getId() {
        return id;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
