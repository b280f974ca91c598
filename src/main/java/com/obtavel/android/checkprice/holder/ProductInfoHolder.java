/*
 * Holds one CSGProductInfo reference that can be read and replaced. The constructor and the setter
 * store the given object itself, and null is accepted.
 */
package com.obtavel.android.checkprice.holder;

import com.obtavel.android.checkprice.bean.CSGProductInfo;

public class ProductInfoHolder {
    private CSGProductInfo productInfo;

    public ProductInfoHolder(CSGProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public CSGProductInfo getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(CSGProductInfo productInfo) {
        this.productInfo = productInfo;
    }
}
