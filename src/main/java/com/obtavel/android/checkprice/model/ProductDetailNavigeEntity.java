/*
 * Pairs a label string with the TrackableView it names; both are set in the constructor and can be
 * replaced through setters, with no null checks.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.checkprice.view.detail.TrackableView;

/**
 * 存放对应的文字以及控件
 */

public class ProductDetailNavigeEntity {

    private String lableName;
    private TrackableView view;

    public ProductDetailNavigeEntity(String lableName, TrackableView view) {
        this.lableName = lableName;
        this.view = view;
    }

    public String getLableName() {
        return lableName;
    }

    public TrackableView getView() {
        return view;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public void setView(TrackableView view) {
        this.view = view;
    }
}
