/*
 * Returns true when a second or more has passed since the previous call, and true on the first
 * call; every call resets the clock, including a rejected one.
 */
package com.obtavel.android.util;

/**
 * 防快速点击工具
 */
public class ClickThrottle {
    private static final int INTERVAL_MS = 1000;

    private static long lastTime;

    public static boolean isIntervalElapsed() {
        long now = System.currentTimeMillis();
        boolean result = (now - lastTime) >= INTERVAL_MS;
        lastTime = now;
        return result;
    }
}
