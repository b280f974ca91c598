package com.obtavel.android.common.wheel.listener;

import java.util.Date;

/** Told the date on the time picker's wheels each time a wheel moves. */
public interface TimeSelectCallback {
    void onTimeSelectChanged(Date date);
}
