package com.obtavel.android.ui.refresh.listener;

/**
 * Gives a refresh header the height it keeps while refreshing.
 */
public interface HeaderHeightListener {

    int getHeaderHeight();
}
