/*
 * Carries one feed entry built on TextViewBean, adding a parentPostPosition index. Every accessor
 * except getText and setText is served from this class's own fields.
 */
package com.obtavel.android.personal.bean;

/**
 * Redeclares the TextViewBean fields as private copies. The overridden getters and setters below
 * use these copies, which the full constructor and the setters assign. Constructor arguments reach the superclass
 * fields, which only getText or direct protected access reads from here.
 */
public class NewsFeed extends TextViewBean {
    private int parentPostPosition;
    private String id;
    private String sdate;
    private String stitle;
    private String status;
    private String saddress;
    private String dayInfo;
    private String monthInfo;
    private String articleNum;

    /**
     * Only text reaches the object here. Every private copy stays null and parentPostPosition
     * stays 0, so all getters but getText return null until the setters run.
     */
    public NewsFeed(String text) {
        super(text);
    }

    public NewsFeed(String text, String stitle, String id, String sdate, String saddress, String dayInfo, String monthInfo, String articleNum, int parentPostPosition) {
        // The superclass constructor and the assignments below receive the same values, so both
        // field sets agree right after construction; later setter calls update only the private
        // copies. For example, after setStitle("b") on an entry built with stitle "a", getStitle
        // returns "b" while the inherited protected stitle still holds "a".
        super(text, stitle, id, sdate, saddress, dayInfo, monthInfo, articleNum);
        this.stitle = stitle;
        this.id = id;
        this.sdate = sdate;
        this.saddress = saddress;
        this.dayInfo = dayInfo;
        this.monthInfo = monthInfo;
        this.articleNum = articleNum;
        this.parentPostPosition = parentPostPosition;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getSdate() {
        return sdate;
    }

    @Override
    public String getStatus() {
        // status has no constructor argument, so it remains null until setStatus is called.
        return status;
    }

    @Override
    public String getStitle() {
        return stitle;
    }

    public int getParentPostPosition() {
        // parentPostPosition is an int, so an unset value reads as 0 rather than null.
        return parentPostPosition;
    }

    @Override
    public String getMonthInfo() {
        return monthInfo;
    }

    @Override
    public String getArticleNum() {
        return articleNum;
    }

    @Override
    public String getDayInfo() {
        return dayInfo;
    }

    @Override
    public String getSaddress() {
        return saddress;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    @Override
    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void setMonthInfo(String monthInfo) {
        this.monthInfo = monthInfo;
    }

    @Override
    public void setSaddress(String saddress) {
        this.saddress = saddress;
    }

    @Override
    public void setDayInfo(String dayInfo) {
        this.dayInfo = dayInfo;
    }

    @Override
    public void setArticleNum(String articleNum) {
        this.articleNum = articleNum;
    }

    public void setParentPostPosition(int parentPostPosition) {
        this.parentPostPosition = parentPostPosition;
    }
}
