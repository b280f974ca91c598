/*
 * Holds an int type and an SKU name string, each with a plain getter and setter and no checks.
 */
package com.obtavel.android.equip.bean;

public class ShareProdectBean {

    private int type;
    private String skuName;

    public String getSkuName() {
        return skuName;
    }

    public int getType() {
        return type;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
