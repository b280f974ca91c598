/*
 * Mutable holder for one article row. The text fields are kept as strings as given, typeLayout is
 * an int the list reads to choose a row layout, and status and shopItems hold nested objects by
 * reference. Nothing is validated or defaulted beyond Java's own defaults: references start null
 * and typeLayout starts at 0.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.model.ShopItem;

import java.util.ArrayList;

/**
 * An article of a product's evaluation list; typeLayout picks its row layout.
 */
public class EvaluateArticle {
    private String docId;
    private String title;
    private String date;
    private String reviewNum;
    private String pic;
    private String url;
    /**
     * Reads as 0 until setTypeLayout is called, so a row whose layout was never set reports 0.
     */
    private int typeLayout;
    private EvaluateStatus status;
    private ArrayList<ShopItem> shopItems;

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTypeLayout() {
        return typeLayout;
    }

    public void setTypeLayout(int typeLayout) {
        this.typeLayout = typeLayout;
    }

    public EvaluateStatus getStatus() {
        return status;
    }

    public void setStatus(EvaluateStatus status) {
        this.status = status;
    }

    public ArrayList<ShopItem> getShopItems() {
        return shopItems;
    }

    /**
     * Stores the caller's list object itself rather than a copy, so later changes to that list
     * show through getShopItems.
     */
    public void setShopItems(ArrayList<ShopItem> shopItems) {
        this.shopItems = shopItems;
    }
}
