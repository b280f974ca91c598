/*
 * Holds one ranking product: navigation URL, SKU id, name, picture, price, score and star, each
 * with a getter and setter.
 */
package com.obtavel.android.search.model;

/**
 * description:排行榜产品信息
 */
public class SearchHotProductInfo {
    private String navigateUrl;
    /**
     * A boxed Integer, so it can be null. Unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer skuId;
    private String skuName;
    private String skuPic;
    /**
     * Price, score and star are stored as Strings and must be parsed before any numeric use.
     */
    private String skuPrice;
    private String skuScore;
    private String skuStar;

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public Integer getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public String getSkuScore() {
        return skuScore;
    }

    public String getSkuStar() {
        return skuStar;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public void setSkuScore(String skuScore) {
        this.skuScore = skuScore;
    }

    public void setSkuStar(String skuStar) {
        this.skuStar = skuStar;
    }
}
