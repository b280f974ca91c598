/*
 * Holds a list of Product items; the getter returns the same list object that was passed in or
 * set, not a copy.
 */
package com.obtavel.android.search.bean;

import com.obtavel.android.price.Product;

import java.util.List;

public class ProductListHolder {

    private List<Product> productList;

    public ProductListHolder(List<Product> productList){
        this.productList = productList;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }
}
