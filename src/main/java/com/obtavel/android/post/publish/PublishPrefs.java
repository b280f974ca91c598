/*
 * Stores one boolean in a private SharedPreferences file. shouldShow reports true until
 * disableShow has written false, and after that it stays false across launches. Both methods first
 * open the preferences lazily through the application instance.
 */
package com.obtavel.android.post.publish;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtavel.android.MAppliction;

public class PublishPrefs {
    private static final String PREFS_NAME = "8.0.00_guc_post_news";
    private static final String KEY_SHOW = "8.0.00_key_show";

    private static SharedPreferences prefs;

    private static void initPrefs() {
        if (prefs == null) {
            prefs = MAppliction.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    public static void disableShow(){
        initPrefs();
        // commit writes synchronously, so the value is stored before the method returns.
        prefs.edit().putBoolean(KEY_SHOW, false).commit();
    }

    public static boolean shouldShow() {
        initPrefs();
        return prefs.getBoolean(KEY_SHOW, true);
    }
}
