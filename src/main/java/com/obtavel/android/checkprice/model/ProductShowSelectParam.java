package com.obtavel.android.checkprice.model;

/**
 * Event: the value at childPosition of the filter parameter at position was picked.
 */
public class ProductShowSelectParam {
    private final int position;
    private final int childPosition;

    public ProductShowSelectParam(int position, int childPosition) {
        this.position = position;
        this.childPosition = childPosition;
    }

    public int getPosition() {
        return position;
    }

    public int getChildPosition() {
        return childPosition;
    }
}
