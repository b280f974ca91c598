package com.obtavel.android.ui.recycler.listener;

import android.view.View;

/**
 * Clicks on the items of an LRecyclerViewAdapter; the position is the item's, headers left out.
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
