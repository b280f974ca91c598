/*
 * Holds one board row as plain Strings that are stored unchanged. Only bbs and id can be read
 * back, through getBbs and getId; the other fields have setters only.
 */
package com.obtavel.android.bbs.model;

/**
 * A board of a bbs list: its id, bbs, name, brand and product ids, type and date.
 */
public class BBSBoardItem {

    /**
     * bbs and id are separate fields, so setBbs never changes id and setId never changes bbs.
     */
    private String bbs;
    private String id;
    private String bbsname;
    private String createTime;
    private String pinpaiid;
    private String productid;
    private String type;

    public String getBbs() {
        return bbs;
    }

    public void setBbs(String bbs) {
        this.bbs = bbs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBbsname(String bbsname) {
        this.bbsname = bbsname;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPinpaiid(String pinpaiid) {
        this.pinpaiid = pinpaiid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
