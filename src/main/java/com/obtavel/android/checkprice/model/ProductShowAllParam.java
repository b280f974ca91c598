package com.obtavel.android.checkprice.model;

/**
 * Event: the filter shows all values of the parameter at position.
 */
public class ProductShowAllParam {
    private final int position;

    public ProductShowAllParam(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
