package com.obtavel.android.checkprice.model;

/**
 * Event: the compare table's rows scroll to left, top.
 */
public class SyncHorizontalSxrollViewPosition {
    private final int left;
    private final int top;

    public SyncHorizontalSxrollViewPosition(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }
}
