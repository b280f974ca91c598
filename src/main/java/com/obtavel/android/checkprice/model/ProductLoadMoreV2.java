/*
 * Bundles string query values (manuId, paramVal, orderValues, price, stop, search, subcateId) and
 * two flags (isUserAction, isUpdateSubcateId) into one mutable holder. Values are stored exactly
 * as given, with no checks, and can be changed afterwards through the setters. Three constructors
 * fill different subsets of the fields, so which getters can return null depends on the
 * constructor that was used.
 */
package com.obtavel.android.checkprice.model;

public class ProductLoadMoreV2 {
    private String manuId;
    private String paramVal;
    private String orderValues;
    private String price;

    /**
     * Leaves subcateId null and isUpdateSubcateId false.
     */
    public ProductLoadMoreV2(String manuId, String paramVal, String orderValues, String price, String stop, String search, boolean isUserAction) {
        this.manuId = manuId;
        this.paramVal = paramVal;
        this.orderValues = orderValues;
        this.price = price;
        this.stop = stop;
        this.search = search;
        this.isUserAction = isUserAction;
    }

    /**
     * These are ordinary instance fields even though they are declared after the first
     * constructor; where they are placed has no effect on initialization.
     */
    private String stop;
    private String search;
    private boolean isUserAction;

    /**
     * Sets only paramVal, orderValues and isUserAction. manuId, price, stop, search and subcateId
     * stay null and isUpdateSubcateId stays false, so readers of those getters must handle null.
     */
    public ProductLoadMoreV2(String paramVal, String orderValues, boolean isUserAction) {
        this.paramVal = paramVal;
        this.orderValues = orderValues;
        this.isUserAction = isUserAction;
    }

    public String getManuId() {
        return manuId;
    }

    public void setManuId(String manuId) {
        this.manuId = manuId;
    }

    public String getParamVal() {
        return paramVal;
    }

    public void setParamVal(String paramVal) {
        this.paramVal = paramVal;
    }

    public String getOrderValues() {
        return orderValues;
    }

    public void setOrderValues(String orderValues) {
        this.orderValues = orderValues;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public boolean isUserAction() {
        return isUserAction;
    }

    public void setUserAction(boolean userAction) {
        isUserAction = userAction;
    }

    /**
     * Only the full constructor or the setters fill these; the other two constructors leave them
     * null and false.
     */
    private String subcateId;
    private boolean isUpdateSubcateId;

    /**
     * The only constructor that fills every field. Seven string arguments sit side by side,
     * starting with subcateId, so swapped arguments still compile.
     */
    public ProductLoadMoreV2(String subcateId, String manuId, String paramVal, String orderValues, String price, String stop, String search, boolean isUserAction, boolean isUpdateSubcateId) {
        this.subcateId = subcateId;
        this.manuId = manuId;
        this.paramVal = paramVal;
        this.orderValues = orderValues;
        this.price = price;
        this.stop = stop;
        this.search = search;
        this.isUserAction = isUserAction;
        this.isUpdateSubcateId = isUpdateSubcateId;
    }

    public String getSubcateId() {
        return subcateId;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    public boolean isUpdateSubcateId() {
        return isUpdateSubcateId;
    }

    public void setUpdateSubcateId(boolean updateSubcateId) {
        isUpdateSubcateId = updateSubcateId;
    }
}
