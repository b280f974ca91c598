/*
 * Plain holder of one shop's offer for a product, with a getter and setter per field and no logic.
 * Every field is a string that starts null, price included.
 */
package com.obtavel.android.checkprice.model;

/**
 * A shop that sells a product: its price, tag, description and sale info.
 */
public class ShopInfo {
    private String shopId;
    private String shopName;
    private String shopDesc;
    /**
     * Kept as text, not as a number. Sorting or comparing shops by price means parsing it and
     * deciding what to do with text that is not a number.
     */
    private String price;
    private String specialTag;
    private String saleInfo;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpecialTag() {
        return specialTag;
    }

    public void setSpecialTag(String specialTag) {
        this.specialTag = specialTag;
    }

    public String getSaleInfo() {
        return saleInfo;
    }

    public void setSaleInfo(String saleInfo) {
        this.saleInfo = saleInfo;
    }
}
