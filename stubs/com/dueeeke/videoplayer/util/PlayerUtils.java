// Stand-in for DKPlayer's utilities (com.dueeeke.videoplayer, not served).
package com.dueeeke.videoplayer.util;

import java.util.Locale;

public final class PlayerUtils {
    private PlayerUtils() {
    }

    /** Milliseconds as m:ss text, or h:mm:ss from an hour up. */
    public static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
