/*
 * Pairs a ViewGroup with an int position; both are set together in the constructor and each can be
 * replaced later.
 */
package com.obtavel.android.checkprice.model;

import android.view.ViewGroup;

public class ParentView {
    private ViewGroup viewGroup;
    private int position;

    /**
     * Arguments come position first, then the ViewGroup, the opposite of the field order.
     */
    public ParentView(int position, ViewGroup viewGroup) {
        this.position = position;
        this.viewGroup = viewGroup;
    }

    public int getPosition() {
        return position;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
