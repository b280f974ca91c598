/*
 * Static helpers over the single SharedPreferences file named by PREF_NAME, reached through the
 * application instance captured in a static field. The ...2 readers return fixed defaults when a
 * key is missing: false, 0, 0L, 0.0f or an empty string. Every write uses commit, which blocks
 * until the value is written. getValuesByType and putAll dispatch on a value's exact boxed class:
 * String, Integer, Boolean, Long or Float. Some methods open the file in MODE_MULTI_PROCESS
 * instead of MODE_PRIVATE, but all of them name the same file.
 */
package com.obtavel.android.ui.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtavel.android.MAppliction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigPrefs {

    private static final String TAG = "SpUtil";
    /**
     * Set during class loading, so MAppliction.getInstance() must already return the application
     * before any member here is first used.
     */
    public static Context context = MAppliction.getInstance();
    /* 删除配置文件所有键值对 */
    public static void clearAll() {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().clear().commit();
    }

    /**
     * When the key is absent no editor is opened, so removing a missing key writes nothing.
     */
    public static void remove2(String key) {
        SharedPreferences p = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        if (p.contains(key)) {
            p.edit().remove(key).commit();
        }
    }

    public static Map<String, ?> getAll2() {
        return context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE).getAll();
    }

    /**
     * 获取
     */

    public static boolean getBoolean2(String key) {
        return getBooleanWithDefault(key, false);
    }

    /**
     * A null defaultValue throws NullPointerException when it is unboxed for getBoolean.
     */
    public static boolean getBooleanWithDefault(String key, Boolean defaultValue) {
        return context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static Float getFloat2(String key) {
        return getFloatWithDefault(key, 0.0f);
    }

    /**
     * A null defaultValue throws NullPointerException when it is unboxed for getFloat.
     */
    public static Float getFloatWithDefault(String key, Float defaultValue) {
        return context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).getFloat(key, defaultValue);
    }

    public static int getInt2(String key) {
        return getIntWithDefault(key, 0);
    }

    public static int getIntWithDefault(String key, int defaultValue) {
        return context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static Long getLong2(String key) {
        return getLongWithDefault(key, 0L);
    }

    /**
     * Unlike the other boxed overloads, a null default becomes 0L here instead of failing on
     * unboxing.
     */
    public static Long getLongWithDefault(String key, Long defaultValue) {
        return context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).getLong(key, defaultValue != null ? defaultValue : 0L);
    }

    public static String getString2(String key) {
        return getStringWithDefault(key, "");
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        return context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * The map's values are Class objects that pick the getter for each key; they are not defaults.
     * The result follows HashMap key order, not insertion order, and keys mapped to any other
     * class add nothing, so the list can be shorter than the map. Example: {"a": Integer.class}
     * yields [0] when a is unset. A key stored under another type makes the getter throw
     * ClassCastException.
     */
    public static List<Object> getValuesByType(HashMap<String, Object> typeMap) {

        List<Object> res = new ArrayList<Object>();

        SharedPreferences options = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);

        if (typeMap == null || typeMap.isEmpty())
            return res;

        for (String key : typeMap.keySet()) {
            Object defaultVlue = typeMap.get(key);

            if (defaultVlue == String.class) {
                res.add(options.getString(key, ""));
            } else if (defaultVlue == Integer.class) {
                res.add(options.getInt(key, 0));
            } else if (defaultVlue == Boolean.class) {
                res.add(options.getBoolean(key, false));
            } else if (defaultVlue == Long.class) {
                res.add(options.getLong(key, 0L));
            } else if (defaultVlue == Float.class) {
                res.add(options.getFloat(key, 0.0f));
            }
        }
        return res;
    }

    public static boolean contains2(String key) {
        return context.getSharedPreferences(PREF_NAME,
                Context.MODE_MULTI_PROCESS).contains(key);
    }

    /**
     * Like putFloat2 and putLong2, a null boxed value fails when it is unboxed for the editor.
     */
    public static void putBoolean2(String key, Boolean value) {
        context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /**
     * 添加数据
     */
    public static void putAll(HashMap<String, Object> keyValues) {
        // All entries go through one editor and one commit, so they are written together. Null or
        // empty input returns before anything is written. A null value in the map throws on
        // getClass, and values of other classes are skipped.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).edit();
        if (keyValues == null || keyValues.isEmpty())
            return;
        for (String Key : keyValues.keySet()) {
            Object obj = keyValues.get(Key);

            if (obj.getClass() == String.class) {
                editor.putString(Key, (String) obj);
            } else if (obj.getClass() == Integer.class) {
                editor.putInt(Key, (Integer) obj);
            } else if (obj.getClass() == Boolean.class) {
                editor.putBoolean(Key, (Boolean) obj);
            } else if (obj.getClass() == Long.class) {
                editor.putLong(Key, (Long) obj);
            } else if (obj.getClass() == Float.class) {
                editor.putFloat(Key, (Float) obj);
            }
        }
        editor.commit();
    }

    public static void putFloat2(String key, Float value) {
        context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).edit().putFloat(key, value).commit();
    }

    public static void putInt2(String key, int value) {
        context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void putLong2(String key, Long value) {
        context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    /** Same as {@link #putString2}. */
    public static void putString(String key, String value) {
        putString2(key, value);
    }

    /** Same as {@link #putBoolean2}. */
    public static void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    /**
     * Opens the file with MODE_MULTI_PROCESS, but the file name is the same one every other method
     * here reads.
     */
    public static void putString2(String key, String value) {
        context.getSharedPreferences(PREF_NAME,
                Context.MODE_MULTI_PROCESS).edit().putString(key, value)
                .commit();
    }

    public static final int STATE_NONE = 0;
    public static final int STATE_ONCE = 1;
    public static final int STATE_REMIND = 2;
    /**
     * 配置文件名称
     */
    public static final String PREF_NAME = "configration";


}
