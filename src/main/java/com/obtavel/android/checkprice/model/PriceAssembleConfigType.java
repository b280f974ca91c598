/*
 * Describes one configuration category with its subcategory ID, name, image URL, ad text, compare
 * flag, must flag, maximum count, a product list and a list of PriceAssemblePerhaps entries. It
 * implements Serializable, so Java serialization also writes both lists and needs every element in
 * them to be Serializable.
 */
package com.obtavel.android.checkprice.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PriceAssembleConfigType implements Serializable {
    /**
     * Stored as a raw ArrayList, but getList returns it as ArrayList<ProductPlain> without a
     * check; an element of another type fails with ClassCastException only when a caller reads it
     * as ProductPlain.
     */
    private ArrayList list;
    private String subcateID;
    private String name;
    private boolean isShowCompare;
    /**
     * A String flag, not a boolean; nothing here interprets it.
     */
    private String isMust;
    /**
     * Starts at 0 until setMaxNum is called.
     */
    private int maxNum;
    private ArrayList<PriceAssemblePerhaps> perhapsList; // 同名词商品
    private String imageUrl;
    private String adInfo;

    public String getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(String adInfo) {
        this.adInfo = adInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ArrayList<PriceAssemblePerhaps> getPerhapsList() {
        return perhapsList;
    }

    public void setPerhapsList(ArrayList<PriceAssemblePerhaps> perhapsList) {
        this.perhapsList = perhapsList;
    }

    public String getIsMust() {
        return isMust;
    }

    public void setIsMust(String isMust) {
        this.isMust = isMust;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public ArrayList<ProductPlain> getList() {
        return list;
    }

    public void setList(ArrayList list) {
        this.list = list;
    }

    public String getSubcateID() {
        return subcateID;
    }

    public void setSubcateID(String subcateID) {
        this.subcateID = subcateID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowCompare() {
        return isShowCompare;
    }

    public void setShowCompare(boolean showCompare) {
        isShowCompare = showCompare;
    }
}
