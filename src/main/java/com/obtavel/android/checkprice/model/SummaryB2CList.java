/*
 * Groups SummaryB2CItem offers into a shop list and a b2c list under a type string; both lists
 * stay null until set.
 */
package com.obtavel.android.checkprice.model;

import java.util.List;

public class SummaryB2CList {
    /**
     * A free-form String whose values are not checked in this class.
     */
    private String type;
    private List<SummaryB2CItem> shopDetail;
    private List<SummaryB2CItem> b2cDetail;

    public List<SummaryB2CItem> getB2cDetail() {
        return b2cDetail;
    }

    public List<SummaryB2CItem> getShopDetail() {
        return shopDetail;
    }

    public String getType() {
        return type;
    }

    public void setB2cDetail(List<SummaryB2CItem> b2cDetail) {
        this.b2cDetail = b2cDetail;
    }

    public void setShopDetail(List<SummaryB2CItem> shopDetail) {
        this.shopDetail = shopDetail;
    }

    public void setType(String type) {
        this.type = type;
    }
}
