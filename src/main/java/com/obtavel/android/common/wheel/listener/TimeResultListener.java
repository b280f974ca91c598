package com.obtavel.android.common.wheel.listener;

import android.view.View;

import java.util.Date;

/** Gets the date the time picker returns. */
public interface TimeResultListener {
    void onTimeSelect(Date date, View v);
}
