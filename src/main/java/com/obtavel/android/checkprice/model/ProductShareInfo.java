/*
 * Plain holder of a title and two code Strings, miniCode and wapCode, each with a getter and
 * setter and null until set.
 */
package com.obtavel.android.checkprice.model;

/**
 * 分享
 */
public class ProductShareInfo {
    private String title;
    private String miniCode;
    private String wapCode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMiniCode() {
        return miniCode;
    }

    public void setMiniCode(String miniCode) {
        this.miniCode = miniCode;
    }

    public String getWapCode() {
        return wapCode;
    }

    public void setWapCode(String wapCode) {
        this.wapCode = wapCode;
    }
}
