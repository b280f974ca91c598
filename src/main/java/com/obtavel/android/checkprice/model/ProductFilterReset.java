/*
 * Carries a boolean reset flag together with a manuId string as one mutable value, set by the
 * constructor or the setters and returned unchanged.
 */
package com.obtavel.android.checkprice.model;

public class ProductFilterReset {
    private boolean isRestData;
    private String manuId;

    public ProductFilterReset(boolean isRestData, String manuId) {
        this.isRestData = isRestData;
        this.manuId = manuId;
    }


    public String getManuId() {
        return manuId;
    }

    public boolean isRestData() {
        return isRestData;
    }

    public void setManuId(String manuId) {
        this.manuId = manuId;
    }

    public void setRestData(boolean restData) {
        isRestData = restData;
    }
}
