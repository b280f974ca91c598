/*
 * Holds a paramVal string and a price range as low and high strings, kept as text with no parsing
 * and no check that low is below high.
 */
package com.obtavel.android.checkprice.newcheckprice.bean;

public class FilterParamBean {
    private String paramVal;

    private String priceLow;

    private String priceHigh;

    /**
     * Leaves all three fields null.
     */
    public FilterParamBean() {
    }


    /**
     * Sets only paramVal; both price bounds stay null.
     */
    public FilterParamBean(String paramVal) {
        this.paramVal = paramVal;
    }

    public FilterParamBean(String paramVal, String priceLow, String priceHigh) {
        this.paramVal = paramVal;
        this.priceLow = priceLow;
        this.priceHigh = priceHigh;
    }

    public String getParamVal() {
        return paramVal;
    }

    public String getPriceHigh() {
        return priceHigh;
    }

    public String getPriceLow() {
        return priceLow;
    }

    public void setParamVal(String paramVal) {
        this.paramVal = paramVal;
    }

    public void setPriceHigh(String priceHigh) {
        this.priceHigh = priceHigh;
    }

    public void setPriceLow(String priceLow) {
        this.priceLow = priceLow;
    }
}
