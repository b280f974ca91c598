/*
 * Plain holder of a manufacturer's header data: background, name, logo and product count.
 */
package com.obtavel.android.checkprice.bean;

public class ManuInfo {

    private String background;
    private String manuName;
    private String manuLogo;
    private String productTotal;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getManuName() {
        return manuName;
    }

    public void setManuName(String manuName) {
        this.manuName = manuName;
    }

    public String getManuLogo() {
        return manuLogo;
    }

    public void setManuLogo(String manuLogo) {
        this.manuLogo = manuLogo;
    }

    /**
     * Appends a fixed product-count suffix to the raw string; for example, 12 becomes 12款产品. When
     * productTotal is null, the result starts with the text null rather than being empty.
     */
    public String getProductTotal() {
        return productTotal + "款产品";
    }

    public void setProductTotal(String productTotal) {
        this.productTotal = productTotal;
    }
}
