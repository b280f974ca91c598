/*
 * The staggered-grid form of the same scroll switch, with the flag gating both canScroll checks on
 * top of the orientation test.
 */
package com.obtavel.android.checkprice.ui.view.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class NestedStaggeredGridLayoutManager extends StaggeredGridLayoutManager implements ScrollEnabledSetter {

    public NestedStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NestedStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * Starts enabled, so the manager behaves like a plain StaggeredGridLayoutManager until told
     * otherwise.
     */
    private boolean scrollEnabled = true;

    @Override
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
