package com.obtavel.android.common.wheel.listener;

import android.view.View;

/** Given the time picker's custom layout once it is inflated, to find and wire its views. */
public interface CustomLayoutListener {
    void customLayout(View v);
}
