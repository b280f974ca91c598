/*
 * Holds a share entry's id, title, count and two links, each stored as a string with no checks.
 * num is text, so it must be parsed before it can be compared numerically.
 */
package com.obtavel.android.checkprice.model;

/**
 * The share entry of a product's evaluation.
 */
public class EvaluateShare {
    private String id;
    private String title;
    private String num;
    /**
     * The article link and the picture link are separate fields, and setting one leaves the other
     * unchanged.
     */
    private String pcArticleUrl;
    private String pcPicUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPcArticleUrl() {
        return pcArticleUrl;
    }

    public void setPcArticleUrl(String pcArticleUrl) {
        this.pcArticleUrl = pcArticleUrl;
    }

    public String getPcPicUrl() {
        return pcPicUrl;
    }

    public void setPcPicUrl(String pcPicUrl) {
        this.pcPicUrl = pcPicUrl;
    }
}
