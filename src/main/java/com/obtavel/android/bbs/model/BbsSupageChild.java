package com.obtavel.android.bbs.model;

/**
 * A board of the bbs sub page: its board, brand and product ids, name, type and picture.
 */
public class BbsSupageChild {

    private String boardid;
    private String brandid;
    private String name;
    private String pinpaiid;
    private String productid;
    private String type;
    private String url;

    public void setBoardid(String boardid) {
        this.boardid = boardid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setUrl(String url) {
        this.url = url;
    }
}
