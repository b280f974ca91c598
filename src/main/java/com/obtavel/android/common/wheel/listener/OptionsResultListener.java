package com.obtavel.android.common.wheel.listener;

import android.view.View;

/** Gets the positions the options picker returns: one for each of its up to three wheels. */
public interface OptionsResultListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
