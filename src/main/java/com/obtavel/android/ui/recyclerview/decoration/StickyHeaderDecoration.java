package com.obtavel.android.ui.recyclerview.decoration;

import com.obtavel.android.ui.recycler.sticky.StickyHeaderAdapter;

/**
 * A HeaderDecoration whose first visible group keeps its header pinned at the start of the list
 * until the next group's header pushes it out.
 */
public class StickyHeaderDecoration extends HeaderDecoration {

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        super(adapter, true);
    }
}
