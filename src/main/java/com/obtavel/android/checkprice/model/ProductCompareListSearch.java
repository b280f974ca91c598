package com.obtavel.android.checkprice.model;

/**
 * Event: the product list searches for keyword.
 */
public class ProductCompareListSearch {
    private final String keyword;

    public ProductCompareListSearch(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
