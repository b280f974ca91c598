/*
 * Holds text plus the stitle, id, sdate, saddress, dayInfo, monthInfo, articleNum and status
 * strings in protected fields. The getters and setters store and return these values unchanged.
 */
package com.obtavel.android.personal.bean;

public class TextViewBean {
    /**
     * The fields are protected, so subclasses read them directly. A subclass that overrides the
     * accessors, as NewsFeed does, can leave these fields holding older values than its own
     * getters return.
     */
    protected String text;
    protected String status;
    protected String stitle;
    protected String id;
    protected String sdate;
    protected String saddress;
    protected String dayInfo;
    protected String monthInfo;
    protected String articleNum;

    /**
     * Sets only text; every other field stays null until its setter runs.
     */
    public TextViewBean(String text) {

        this.text = text;
    }

    /**
     * Assigns every field except status, which neither constructor takes, so status stays null
     * until setStatus is called.
     */
    public TextViewBean(String text, String stitle, String id, String sdate, String saddress, String dayInfo, String monthInfo, String articleNum) {
        this.text = text;
        this.stitle = stitle;
        this.id = id;
        this.sdate = sdate;
        this.saddress = saddress;
        this.dayInfo = dayInfo;
        this.monthInfo = monthInfo;
        this.articleNum = articleNum;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }

    public String getSdate() {
        return sdate;
    }

    public String getStatus() {
        return status;
    }

    public String getStitle() {
        return stitle;
    }

    public String getMonthInfo() {
        return monthInfo;
    }

    public String getArticleNum() {
        return articleNum;
    }

    public String getDayInfo() {
        return dayInfo;
    }

    public String getSaddress() {
        return saddress;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMonthInfo(String monthInfo) {
        this.monthInfo = monthInfo;
    }

    public void setSaddress(String saddress) {
        this.saddress = saddress;
    }

    public void setDayInfo(String dayInfo) {
        this.dayInfo = dayInfo;
    }

    public void setArticleNum(String articleNum) {
        this.articleNum = articleNum;
    }
}
