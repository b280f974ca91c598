package com.obtavel.android.checkprice.model;

/**
 * Event: clears the browsing history of a type (0 categories, 1 products).
 */
public class ProductHistory {
    private final int type;

    public ProductHistory(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
