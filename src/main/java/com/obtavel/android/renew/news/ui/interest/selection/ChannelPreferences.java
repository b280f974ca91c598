/*
 * Keeps one-way boolean flags in the private "Settings" shared preferences: a flag reads true
 * until clearFlag stores false, and nothing here sets it back to true.
 */
package com.obtavel.android.renew.news.ui.interest.selection;

import android.content.Context;

import com.obtavel.android.MAppliction;

public class ChannelPreferences {

    public enum PrefKey {

        KEY_FIRST_SHOW("key_first_show"),

        KEY_SAVE_OTHER("key_save_other");

        public String key;

        PrefKey(String key) {
            this.key = key;
        }
    }

    /**
     * A null key reads as false, while a key that was never written reads as true.
     */
    public static boolean getFlag(PrefKey prefKey) {
        if(prefKey == null) return false;
        return MAppliction.getInstance().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .getBoolean(prefKey.key, true);
    }

    public static void clearFlag(PrefKey prefKey) {
        if (prefKey == null) return;
        MAppliction.getInstance().getSharedPreferences("Settings", Context.MODE_PRIVATE)
        .edit().putBoolean(prefKey.key, false).apply();
    }
}
