/*
 * A LinearLayoutManager with a scroll switch: setScrollEnabled(false) makes both canScroll checks
 * report false, so the RecyclerView stops scrolling by drag; CSGSubFragment uses it for its list.
 */
package com.obtavel.android.checkprice.ui.view.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NestedLinearLayoutManager extends LinearLayoutManager implements ScrollEnabledSetter {

    public NestedLinearLayoutManager(Context context) {
        super(context);
    }

    public NestedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NestedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Starts enabled; the flag can be flipped at any time and takes effect on the next scroll
     * check.
     */
    private boolean scrollEnabled = true;

    @Override
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Both conditions must hold: scrolling is enabled, and the axis matches the orientation.
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
