/*
 * Starts NewCalenderActivity from the given context, and ignores a null context without error.
 */
package com.obtavel.android.follow.api;

import android.content.Context;
import android.content.Intent;

import com.obtavel.android.personal.ui.NewCalenderActivity;

/**
 * 打开“新品日历”页面的启动类
 */
public class NewCalendarLauncher {
    public static void startCalendar(Context context) {
        if(context != null) {
            Intent intent = new Intent(context, NewCalenderActivity.class);
            context.startActivity(intent);
        }
    }
}
