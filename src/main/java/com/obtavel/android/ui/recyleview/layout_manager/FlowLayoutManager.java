package com.obtavel.android.ui.recyleview.layout_manager;

/**
 * The flowing layout manager under the package some pages import it from.
 */
public class FlowLayoutManager extends com.obtavel.android.ui.recyleview.recyclerview.FlowLayoutManager {

    public FlowLayoutManager() {
        super();
    }

    public FlowLayoutManager(boolean autoMeasure) {
        super(autoMeasure);
    }
}
