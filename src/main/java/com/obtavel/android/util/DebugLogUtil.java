package com.obtavel.android.util;

/**
 * Debug output of the network and view code, at debug level through {@link Logger}.
 */
public class DebugLogUtil {

    public static void d(String tag, String msg) {
        Logger.logDebug(tag, msg);
    }

    public static void log(String tag, String msg) {
        Logger.logDebug(tag, msg);
    }
}
