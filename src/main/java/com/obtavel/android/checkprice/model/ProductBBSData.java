/*
 * Holds six String values (productID, nums, bbs, name, url, boardID) behind plain getters and
 * setters.
 */
package com.obtavel.android.checkprice.model;

public class ProductBBSData {
    /**
     * The fields have package access, so other classes in this package can read or write them
     * directly without going through the setters.
     */
    String productID;
    /**
     * A String, so any numeric use needs parsing by the caller.
     */
    String nums;
    String bbs;
    String name;
    String url;
    String boardID;

    public String getBbs() {
        return bbs;
    }

    public String getBoardID() {
        return boardID;
    }

    public String getName() {
        return name;
    }

    public String getNums() {
        return nums;
    }

    public String getProductID() {
        return productID;
    }

    public String getUrl() {
        return url;
    }

    public void setBbs(String bbs) {
        this.bbs = bbs;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
