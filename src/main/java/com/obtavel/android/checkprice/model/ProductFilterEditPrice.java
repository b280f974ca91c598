/*
 * Pairs a ProductFilterItem with an int position, both supplied to the constructor and replaceable
 * through setters. The item is kept by reference, so edits made to it elsewhere show through
 * getProductFilterItem.
 */
package com.obtavel.android.checkprice.model;

//主要接收编辑最低最高价格之后的数据
public class ProductFilterEditPrice {

    private ProductFilterItem productFilterItem;
    private int position;

    public ProductFilterEditPrice(ProductFilterItem productFilterItem, int position) {
        this.productFilterItem = productFilterItem;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public ProductFilterItem getProductFilterItem() {
        return productFilterItem;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProductFilterItem(ProductFilterItem productFilterItem) {
        this.productFilterItem = productFilterItem;
    }
}
