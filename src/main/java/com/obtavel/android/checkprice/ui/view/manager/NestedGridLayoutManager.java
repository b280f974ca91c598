/*
 * A GridLayoutManager whose scrolling can be switched off through ScrollEnabledSetter, and which
 * lays out items far beyond the visible area.
 */
package com.obtavel.android.checkprice.ui.view.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NestedGridLayoutManager extends GridLayoutManager implements ScrollEnabledSetter {

    public NestedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NestedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NestedGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Starts enabled; while false, the grid scrolls on neither axis.
     */
    private boolean scrollEnabled = true;

    @Override
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        // super still decides by orientation, so a vertical grid never scrolls horizontally even
        // when enabled.
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Extra layout space in pixels; a value this large makes the grid create and bind views
        // well outside the viewport, so many more views are held at once.
        return 200000;
    }
}
