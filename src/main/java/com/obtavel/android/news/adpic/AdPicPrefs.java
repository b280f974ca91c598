package com.obtavel.android.news.adpic;

import android.content.Context;

import com.obtavel.android.MAppliction;

/**
 * Stored settings of the launch pictures: the server's "isDefault" value, which says whether the
 * default launch picture is shown instead of the downloaded ones.
 */
public final class AdPicPrefs {

    private static final String PREFS = "ad_pic";
    private static final String KEY_DEFAULT_INDEX = "default_index";

    private AdPicPrefs() {
    }

    public static void setDefaultIndex(int isDefault) {
        MAppliction.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putInt(KEY_DEFAULT_INDEX, isDefault).apply();
    }

    /** 0 when never stored. */
    public static int getDefaultIndex() {
        return MAppliction.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getInt(KEY_DEFAULT_INDEX, 0);
    }
}
