/*
 * Reads and writes one string in the "user_notification_info" store, using the store name as its
 * key. A read gives "" when the value is unset and null if the lookup throws. Push-prompt code
 * compares it with "1" to suppress the prompt.
 */
package com.obtavel.android.ui.active;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtavel.android.MAppliction;

public class NotificationInfoStore {
    private static final String PREFS_NAME = "user_notification_info";

    public static String getNotificationInfo() {
        String info = null;
        try {
            SharedPreferences prefs = MAppliction.getInstance().getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE);
            info = prefs.getString(PREFS_NAME, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static void saveNotificationInfo(String info) {
        SharedPreferences prefs = MAppliction.getInstance().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(PREFS_NAME, info);
        // apply() writes asynchronously, but a later read in the same process sees the new value
        // at once.
        edit.apply();
    }
}
