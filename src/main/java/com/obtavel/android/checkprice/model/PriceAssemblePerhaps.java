package com.obtavel.android.checkprice.model;

/**
 * Each entry in PriceAssembleConfigType.perhapsList holds one subcategory id and name.
 */
public class PriceAssemblePerhaps {
    private String subcateId;
    private String subcateName;

    public String getSubcateId() {
        return subcateId;
    }

    public String getSubcateName() {
        return subcateName;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    public void setSubcateName(String subcateName) {
        this.subcateName = subcateName;
    }
}
