/*
 * Pairs a ProductPlain with a boolean isAdd, both set in the constructor; the accessors are
 * isAdd()/setAdd and getmProductPlain/setmProductPlain, and neither setter checks its value.
 */
package com.obtavel.android.checkprice.model;

public class ProductAssembleModel {
    private boolean isAdd;
    private ProductPlain mProductPlain;

    public ProductAssembleModel(boolean isAdd, ProductPlain mProductPlain) {
        this.isAdd = isAdd;
        this.mProductPlain = mProductPlain;
    }

    public ProductPlain getmProductPlain() {
        return mProductPlain;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setmProductPlain(ProductPlain mProductPlain) {
        this.mProductPlain = mProductPlain;
    }
}
