/*
 * Wraps the app's default SharedPreferences, created lazily on first use and kept in a public
 * static field, with string and long accessors that write synchronously through commit.
 */
package com.obtavel.android.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obtavel.android.MAppliction;

public class PrefUtil {

  public static SharedPreferences prefs;

  private PrefUtil() {
    // 私有构造方法
  }

  public static SharedPreferences getPrefs() {
    if (prefs == null) {
      prefs = PreferenceManager.getDefaultSharedPreferences(MAppliction.getInstance());
    }
    return prefs;
  }

  public static long getLong3(String key) {
    // A missing key returns the current time, so two reads of the same absent key can differ.
    return getPrefs().getLong(key, System.currentTimeMillis());
  }

  public static String getString3(String key) {
    return getPrefs().getString(key, "");
  }

  public static void putLong3(String key, Long value) {
    getPrefs().edit().putLong(key, value).commit();
  }

  public static void putString3(String key, String value) {
    getPrefs().edit().putString(key, value).commit();
  }
}
