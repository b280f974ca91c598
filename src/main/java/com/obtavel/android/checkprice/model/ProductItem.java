/*
 * Holds one product for series and list rows: text fields, a float star rating, an int isStop, a
 * label list, an optional local inquiry entry and an index flag. Text and lists are stored by
 * reference, as given. Before any setter runs, star is 0.0, isStop is 0, index is false and all
 * references are null.
 */
package com.obtavel.android.checkprice.model;

import java.util.ArrayList;

/**
 * A product of a series or list. isStop is 1 for a product no longer sold; index marks the entry picked.
 */
public class ProductItem {
    private String id;
    private String name;
    private String title;
    private String pic;
    private String price;
    private String reviewNum;
    private String focusNum;
    /**
     * The only float field, unlike the string counts around it; an unrated product reads 0.0.
     */
    private float star;
    /**
     * An int rather than a boolean. Per the class comment 1 marks a product no longer sold, but
     * any other int can still be stored here.
     */
    private int isStop;
    /**
     * Held by reference without a copy; it is null, not empty, when never set.
     */
    private ArrayList<String> labelArray;
    private ProductLocalInquiry productLocalInquiry;
    /**
     * Picked-entry flag that starts false; it changes only through setIndex, and only on this
     * instance.
     */
    private boolean index;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public String getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(String focusNum) {
        this.focusNum = focusNum;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public int getIsStop() {
        return isStop;
    }

    public void setIsStop(int isStop) {
        this.isStop = isStop;
    }

    public ArrayList<String> getLabelArray() {
        return labelArray;
    }

    public void setLabelArray(ArrayList<String> labelArray) {
        this.labelArray = labelArray;
    }

    public ProductLocalInquiry getProductLocalInquiry() {
        return productLocalInquiry;
    }

    public void setProductLocalInquiry(ProductLocalInquiry productLocalInquiry) {
        this.productLocalInquiry = productLocalInquiry;
    }

    public boolean isIndex() {
        return index;
    }

    public void setIndex(boolean index) {
        this.index = index;
    }
}
