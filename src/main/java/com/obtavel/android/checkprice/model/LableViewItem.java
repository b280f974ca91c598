package com.obtavel.android.checkprice.model;

/**
 * Event: the label at labelIndex of the list row at parentPosition was tapped.
 */
public class LableViewItem {
    private final int parentPosition;
    private final int labelIndex;

    public LableViewItem(int parentPosition, int labelIndex) {
        this.parentPosition = parentPosition;
        this.labelIndex = labelIndex;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getLabelIndex() {
        return labelIndex;
    }
}
