/*
 * Holds one entry of a related block, with a getter and setter per field and no logic. Nothing
 * here records which kind of entry it is or checks which fields are set, so a view must null-check
 * each field it shows.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.model.ShopItem;

/**
 * An item of a related block: a product, article or question with its picture, price and link.
 */
public class SummaryRelateItem {
    private String id;
    private String name;
    private String pic;
    /**
     * Price, star, review count and attention are all strings, kept as received. Numeric use needs
     * parsing and a fallback for text that is not a number.
     */
    private String price;
    private String subcateId;
    private String attention;
    private String sameResult;
    private String star;
    private String reviewNum;
    private String data;
    /**
     * Stored as given. Nothing here checks that it is present or well formed before a view opens
     * it.
     */
    private String url;
    private String tagName;
    /**
     * The only field that is not a string. It is stored by reference and starts null like the
     * rest.
     */
    private ShopItem shopItem;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubcateId() {
        return subcateId;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getSameResult() {
        return sameResult;
    }

    public void setSameResult(String sameResult) {
        this.sameResult = sameResult;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public ShopItem getShopItem() {
        return shopItem;
    }

    public void setShopItem(ShopItem shopItem) {
        this.shopItem = shopItem;
    }
}
