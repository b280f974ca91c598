/*
 * Callback pair: one reports a position, the other a view, type and position.
 */
package com.obtavel.android.listener;

import android.view.View;

public interface ItemViewListener {
    void onItemSelected(int position);
    void onItemViewClick(View item_view, int viewType, int position);
}
