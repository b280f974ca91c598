package com.obtavel.android.api;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Reports the app's foreground state changes: {@link #STATE_FOREGROUND} when the user comes back,
 * {@link #STATE_BACKGROUND} when a page is left for the home screen.
 */
public final class ApiStatistics {

    public static final int STATE_FOREGROUND = 1;
    public static final int STATE_BACKGROUND = 2;

    /** Analytics event carrying the state as its label. */
    public static final String EVENT_APP_STATE = "app_state";

    private ApiStatistics() {
    }

    public static void sendState(Context context, int state) {
        if (context == null) {
            return;
        }
        try {
            MobclickAgent.onEvent(context.getApplicationContext(), EVENT_APP_STATE, String.valueOf(state));
        } catch (Throwable ignored) {
            // analytics must never break the page
        }
    }
}
