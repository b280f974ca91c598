/*
 * Menu callbacks: selection reports new and previous positions; child clicks pass the view and a
 * PriceMainChildMenuItem.
 */
package com.obtavel.android.listener;

import android.view.View;

import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;

public interface PriceMenuListener {
    void onMenuSelected(int position, int lastPosition);
    void onChildMenuClick(View v, PriceMainChildMenuItem item);

}
