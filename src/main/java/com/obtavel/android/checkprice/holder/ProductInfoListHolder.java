/*
 * Holds a reference to a list of CSGProductInfo items. The getter returns that same list object,
 * so changes a caller makes to it are seen by every other user of the holder.
 */
package com.obtavel.android.checkprice.holder;

import com.obtavel.android.checkprice.bean.CSGProductInfo;

import java.util.List;

public class ProductInfoListHolder {
    private List<CSGProductInfo> productList;

    public ProductInfoListHolder(List<CSGProductInfo> productList) {
        this.productList = productList;
    }

    public List<CSGProductInfo> getProductList() {
        return productList;
    }

    public void setProductList(List<CSGProductInfo> productList) {
        this.productList = productList;
    }
}
