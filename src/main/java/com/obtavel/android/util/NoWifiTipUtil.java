package com.obtavel.android.util;

import android.content.Context;

/**
 * The user's choice to silence the tip that a video plays over mobile data, kept in "Settings".
 */
public class NoWifiTipUtil {

    public static boolean isTipDisabled(Context context) {
        return context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("no_wifi_tip_disabled", false);
    }
}
