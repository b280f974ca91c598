/*
 * Wraps the app's private "Settings" SharedPreferences in static getters and setters; each call
 * fetches the preferences again through MAppliction.getInstance(), so that instance must exist
 * before any use.
 */
package com.obtavel.android.ui.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtavel.android.MAppliction;

/**
 * Small app-wide key/value flags (update info, "download updates on wifi only", guides already
 * shown...) kept in the "Settings" shared preferences.
 */
public final class SpUtil {

    private static final String PREFS = "Settings";

    private SpUtil() {
    }

    private static SharedPreferences sp() {
        return MAppliction.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getStringValueFromSP(String key) {
        // A missing key reads as an empty string, not null.
        return sp().getString(key, "");
    }

    public static void setStringDataIntoSP(String key, String value) {
        // apply() commits in memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBooleanValueFromSP(String key) {
        return getBooleanValueFromSP(key, false);
    }

    public static boolean getBooleanValueFromSP(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void setBooleanDataIntoSP(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getIntValueFromSP(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void setIntDataIntoSP(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
