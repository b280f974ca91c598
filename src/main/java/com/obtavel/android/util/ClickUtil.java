package com.obtavel.android.util;

import android.os.SystemClock;

/**
 * Guards against double taps: a click is allowed only when the previous allowed click was at
 * least {@link #MIN_INTERVAL_MS} ago.
 */
public final class ClickUtil {

    public static final long MIN_INTERVAL_MS = 800;

    private static long lastClickTime;

    private ClickUtil() {
    }

    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isClickAllowed() {
        return canClick();
    }
}
