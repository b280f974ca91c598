/*
 * Binds a fixed item position to a click listener, so one callback can serve many views and still
 * learn which position was clicked.
 */
package com.obtavel.android.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final int position;
    final ItemClickCallback listener;

    public PositionClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Passes the position captured at construction, not one looked up at click time, so a view
        // reused for another position needs a new listener.
        listener.onItemClick(position, v);
    }

    /**
     * 点击事件回调接口
     */
    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
