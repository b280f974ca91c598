/*
 * Plain holder of six String values (manuName, manuImage, detailUrl, proNumber, price, hot), each
 * with a getter and setter. Nothing is parsed or checked, so numeric-looking values stay as
 * whatever text was set, and all start out null.
 */
package com.obtavel.android.checkprice.model;

public class ProductRankManuItem {
    private String manuName;
    private String manuImage;
    private String detailUrl;
    /**
     * Count and price are text here. Callers that need numbers must parse them and handle null or
     * non-numeric values.
     */
    private String proNumber;
    private String price;
    private String hot;
    public String getManuName() {
        return manuName;
    }

    public void setManuName(String manuName) {
        this.manuName = manuName;
    }

    public String getManuImage() {
        return manuImage;
    }

    public void setManuImage(String manuImage) {
        this.manuImage = manuImage;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getProNumber() {
        return proNumber;
    }

    public void setProNumber(String proNumber) {
        this.proNumber = proNumber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

}
