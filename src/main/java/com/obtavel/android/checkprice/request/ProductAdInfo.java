package com.obtavel.android.checkprice.request;

/**
 * Event of the floating activity button: its picture and whether it shows. The empty event hides it.
 */
public class ProductAdInfo {
    private String picSrc;
    private boolean show;

    public ProductAdInfo() {
    }

    public ProductAdInfo(String picSrc, boolean show) {
        this.picSrc = picSrc;
        this.show = show;
    }

    public String getPicSrc() {
        return picSrc;
    }

    public boolean isShow() {
        return show;
    }
}
