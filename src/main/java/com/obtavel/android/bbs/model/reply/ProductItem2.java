/*
 * Plain string holder with no checks. Four setters are named differently from the fields they
 * write: setPic fills imageUrl, setEnName fills merchantType, setSeriesId fills seriesProId and
 * setWebUrl fills url.
 */
package com.obtavel.android.bbs.model.reply;

/**
 * A product offered on another platform under a question: name, picture, price, platform (enName,
 * e.g. jd), web address and its product, series and category ids.
 */
public class ProductItem2 {

    /**
     * Picture address, written by setPic.
     */
    private String imageUrl;
    private String merchantType;
    private String name;
    /**
     * Price kept as text; no number parsing or formatting happens here.
     */
    private String price;
    private String proId;
    /**
     * Written by setSeriesId.
     */
    private String seriesProId;
    private String subcateId;
    /**
     * Web address, written by setWebUrl.
     */
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setPic(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setEnName(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getSeriesProId() {
        return seriesProId;
    }

    public void setSeriesId(String seriesProId) {
        this.seriesProId = seriesProId;
    }

    public String getSubcateId() {
        return subcateId;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    public String getUrl() {
        return url;
    }

    public void setWebUrl(String url) {
        this.url = url;
    }
}
