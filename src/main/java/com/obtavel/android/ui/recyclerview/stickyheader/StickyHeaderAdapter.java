package com.obtavel.android.ui.recyclerview.stickyheader;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The sticky header adapter under the package some lists import it from.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> extends com.obtavel.android.ui.recycler.sticky.StickyHeaderAdapter<T> {
}
