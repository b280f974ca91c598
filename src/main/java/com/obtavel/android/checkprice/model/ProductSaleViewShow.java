/*
 * Wraps one boolean, isShowView, which must be given at construction and can be changed later with
 * setShowView.
 */
package com.obtavel.android.checkprice.model;

public class ProductSaleViewShow {
    private boolean isShowView;

    public ProductSaleViewShow(boolean isShowView) {
        this.isShowView = isShowView;
    }

    public boolean isShowView() {
        return isShowView;
    }

    public void setShowView(boolean isShowView) {
        this.isShowView = isShowView;
    }
}
