package com.obtavel.android.widget;

/** Told which button of a tip dialog was tapped: 1 cancel, 2 confirm. */
public interface OnActionListener {
    void onAction(int type);
}
