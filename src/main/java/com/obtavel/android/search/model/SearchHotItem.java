/*
 * Plain holder for one hot-search entry: ad id, two image fields, a hot flag, a name, an int sign
 * and a URL, each with a getter and setter.
 */
package com.obtavel.android.search.model;

public class SearchHotItem {

    /**
     *  广告ID
     */
    private String adId;
    /**
     *  图片地址
     */
    private String imageUrl;
    /**
     * Separate from imageUrl; each has its own getter and setter.
     */
    private String imgsrc;
    /**
     * 是否是热点
     */
    private String isHot;
    /**
     * 名称
     */
    private String name;

    /**
     * An int, so it reads 0 when never set, while the String fields read null.
     */
    private int sign;

    /**
     * url地址
     */
    private String url;

    public String getAdId() {
        return adId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    /**
     * Returns the flag as a String, so callers compare its text rather than test a boolean.
     */
    public String getIsHot() {
        return isHot;
    }

    public String getName() {
        return name;
    }

    public int getSign() {
        return sign;
    }

    public String getUrl() {
        return url;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
