package com.obtavel.android.video.presenter;

import com.obtavel.android.video.videoFloat.bean.ProductInfo;

import java.util.List;

/**
 * A named group of products. The list is stored as passed, so later changes to it by the caller
 * show here.
 */
public class ProductGroup {
    private String name;
    private List<ProductInfo> items;

    public ProductGroup(String name, List<ProductInfo> items) {
        this.name = name;
        this.items = items;
    }

    public List<ProductInfo> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public void setItems(List<ProductInfo> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }
}
