/*
 * Holds the display data for one product entry: image, logo, mall type and SKU id, title, price
 * and price mark, plus three URLs for navigation, a shop app and the web. All ten fields are
 * Strings, the price included, so no number parsing or formatting happens here. Each accessor
 * stores or returns its value unchanged, leaving unset fields null.
 */
package com.obtavel.android.wenda.bean;

public class ProdectBean {

    private String img;
    private String jdLogo;
    private String mallType;
    private String mallskuId;
    private String navigateUrl;
    /**
     * Kept as text, so any caller that needs arithmetic on the price must parse it first.
     */
    private String price;
    private String priceMark;
    private String shopAppUrl;
    private String title;
    private String webUrl;

    public String getImg() {
        return img;
    }

    public String getJdLogo() {
        return jdLogo;
    }

    public String getMallType() {
        return mallType;
    }

    public String getMallskuId() {
        return mallskuId;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceMark() {
        return priceMark;
    }

    public String getShopAppUrl() {
        return shopAppUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJdLogo(String jdLogo) {
        this.jdLogo = jdLogo;
    }

    public void setMallType(String mallType) {
        this.mallType = mallType;
    }

    public void setMallskuId(String mallskuId) {
        this.mallskuId = mallskuId;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceMark(String priceMark) {
        this.priceMark = priceMark;
    }

    public void setShopAppUrl(String shopAppUrl) {
        this.shopAppUrl = shopAppUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
