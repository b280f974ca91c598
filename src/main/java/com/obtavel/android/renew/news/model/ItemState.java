/*
 * Mutable pair of a count and a selected flag. The no-argument constructor leaves count at 0 and
 * selected false; the two-argument constructor sets both.
 */
package com.obtavel.android.renew.news.model;

public class ItemState {
    private int count;
    private boolean selected = false;

    public ItemState() {
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ItemState(int count, boolean selected) {

        this.count = count;
        this.selected = selected;
    }
}
