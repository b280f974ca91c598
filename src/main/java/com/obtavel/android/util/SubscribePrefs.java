/*
 * Wraps several SharedPreferences files behind static calls. "Settings" holds two dialog flags,
 * "entry_subscribe_home_page_name" maps names to entry page indexes, "subscribe_name" holds the
 * local subscription list, and a fourth file holds one date string. Subscriptions are stored as
 * "id_type" entries: a string set on SDK 11 and up, one comma-joined string below it.
 * getSavedSubscribeIds flattens either form to a comma list, and extractSubscribeIds reduces that
 * list to the ids. Every write here uses commit, so it blocks until stored.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.manager.UserInfoStore;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * description : 订阅相关设置偏好
 *  1、订阅数据是否同步弹框是否展示
 *  2、订阅成功弹框是否展示
 *  3、首页订阅入口页的展示索引存储
 *  4、订阅的本地存储以及获取
 *
 */
public class SubscribePrefs {
    /**
     * Read once from MAppliction.getInstance() when the class initializes; every later call reuses
     * that value.
     */
    public static Context appContext = MAppliction.getInstance();

    /**
     * 是否弹出同步订阅数据的对话框
     *
     * @return true弹出，false 不弹出
     */
    public static boolean shouldShowSyncSubscribeDialog() {
        // 用户登录后, 无需改弹框
        if (StringUtils.isNotEmpty(UserInfoStore.getSsid())) {
            return false;
        }
        SharedPreferences mPPs = appContext.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // The flag defaults to true, so the dialog shows until disableSyncSubscribeDialog stores
        // false.
        return mPPs.getBoolean("show_syn_sub_dialog", true);
    }

    /**
     * 取消同步订阅弹窗
     */
    public static void disableSyncSubscribeDialog() {
        SharedPreferences mPPs = appContext.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        Editor editor = mPPs.edit();
        editor.putBoolean("show_syn_sub_dialog", false);
        editor.commit();
    }

    /**
     * 是否弹出订阅成功窗口
     *
     * @return true弹出，false 不弹出
     */
    public static boolean shouldShowSubscribeSuccessDialog() {
        SharedPreferences mPPs = appContext.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String date = mPPs.getString("show_day_first_subscribe_sucess_dialog", "");
        String currentDate = DateUtils2.formatDay(System.currentTimeMillis());
        // Returns false only when a stored day exists and equals today's formatted day; a stored
        // value equal to today gives false, while any other day or no stored value gives true.
        return !(StringUtils.isNotEmpty(date) && StringUtils.isNotEmpty(currentDate) && date.equals(currentDate));
    }

    /**
     * 当天第一次关注的时候 存储时间,不用每次都弹
     */
    public static void markSubscribeDialogShownToday() {
        SharedPreferences mPPs = appContext.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        Editor editor = mPPs.edit();
        editor.putString("show_day_first_subscribe_sucess_dialog", DateUtils2.formatDay(System.currentTimeMillis()));
        editor.commit();
    }

    /**
     * 存入口页索引
     */
    public static void saveEntryPageIndex(String name, int value) {
        SharedPreferences sharedPrefs = appContext.getSharedPreferences("entry_subscribe_home_page_name", Context.MODE_PRIVATE);
        Editor editor = sharedPrefs.edit();
        editor.putInt(name, value);
        editor.commit();
    }

    /**
     * 取入口页索引
     */
    public static int getEntryPageIndex(String name) {
        SharedPreferences sharedPrefs = appContext.getSharedPreferences("entry_subscribe_home_page_name", Context.MODE_PRIVATE);
        // A name never saved returns index 0.
        return sharedPrefs.getInt(name, 0);
    }

    /**
     * 清除本地缓存的订阅
     */
    public static void clearSubscribeNames() {
        SharedPreferences sharedPrefs = appContext.getSharedPreferences("subscribe_name", Context.MODE_PRIVATE);
        Editor editor = sharedPrefs.edit();
        // clear drops every key in the "subscribe_name" file, the subscription list included.
        editor.clear();
        editor.commit();
    }

    /**
     * 新加订阅
     */
    public static void addSubscribe(String subscribeId, String type) {
        String value = "";
        SharedPreferences sharedPrefs = appContext.getSharedPreferences("subscribe_name", Context.MODE_PRIVATE);
        Editor editor = sharedPrefs.edit();
        if (StringUtils.isEmpty(type)) {
            // An empty or null type defaults to "1", so addSubscribe("42", null) stores "42_1".
            type = "1";
        }
        value = subscribeId + "_" + type;
        if (!TextUtils.isEmpty(value)) {
            if (Build.VERSION.SDK_INT >= 11) {
                Set<String> subStr = sharedPrefs.getStringSet("save_subscribe_id_type", null);
                if (subStr == null) {
                    // With no stored set, a new HashSet starts the list; adding a value already
                    // present leaves the set unchanged.
                    subStr = new HashSet<>();
                }

                subStr.add(value);
                // Clearing the editor before the put means the commit leaves only this one key in
                // the file.
                editor.clear();
                editor.putStringSet("save_subscribe_id_type", subStr);
            } else {
                String subStr = sharedPrefs.getString("save_subscribe_id_type", null);
                if (!TextUtils.isEmpty(subStr)) {
                    // Below SDK 11 entries are appended with commas, e.g. "42_1" then "7_2" gives
                    // "42_1,7_2"; a repeated value is appended again.
                    subStr += "," + value;
                } else {
                    subStr = value;
                }
                editor.clear();
                editor.putString("save_subscribe_id_type", subStr);
            }
        }
        editor.commit();
    }

    /**
     * 删除订阅
     */
    public static void removeSubscribe(String subscribeId, String type) {
        String value = "";
        SharedPreferences sharedPrefs = appContext.getSharedPreferences("subscribe_name", Context.MODE_PRIVATE);
        Editor editor = sharedPrefs.edit();
        if (StringUtils.isEmpty(type)) {
            type = "1";
        }
        value = subscribeId + "_" + type;
        if (!TextUtils.isEmpty(value)) {
            if (Build.VERSION.SDK_INT >= 11) {
                Set<String> subStr = sharedPrefs.getStringSet("save_subscribe_id_type", null);
                // A value that is not present leaves the set unchanged before it is written back.
                if (subStr != null && subStr.contains(value)) {
                    subStr.remove(value);
                }
                editor.clear();
                editor.putStringSet("save_subscribe_id_type", subStr);
            } else {
                String subStr = sharedPrefs.getString("save_subscribe_id_type", null);
                if (!TextUtils.isEmpty(subStr) && subStr.contains(value)) {
                    int index = subStr.indexOf(value);
                    // For a match at the start, the value and its trailing comma are dropped, e.g.
                    // removing "42_1" from "42_1,7_2" leaves "7_2".
                    if (index == 0 || (index > 0 && index < subStr.length() - 1)) {
                        subStr = subStr.replaceAll(value + ",", "");
                    } else {
                        subStr = subStr.replaceAll(value, "");
                    }
                }
                editor.clear();
                editor.putString("save_subscribe_id_type", subStr);
            }
        }
        editor.commit();
    }

    /**
     * Returns null when nothing is stored, otherwise the entries joined by commas; a Set has no
     * defined order, so the joined order may differ from the order of adding.
     */
    public static String getSavedSubscribeIds() {
        String value = null;
        SharedPreferences sharedPrefs = appContext.getSharedPreferences("subscribe_name", Context.MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= 11) {
            Set<String> subStr = null;
            try {
                subStr = sharedPrefs.getStringSet("save_subscribe_id_type", null);
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            }
            if (subStr != null) {
                for (Iterator<String> iter = subStr.iterator(); iter.hasNext(); ) {
                    if (value == null) {
                        value = iter.next();
                    } else {
                        value += "," + iter.next();
                    }
                }
            }
        } else {
            value = sharedPrefs.getString("save_subscribe_id_type", null);
        }
        return value;
    }

    /**
     * 提取出订阅id的字符串格式
     */
    public static String extractSubscribeIds(String ids) {
        // Returns the empty string for null or empty input. Otherwise it splits on commas, splits
        // each entry on "_", and keeps the part before the underscore when exactly two parts
        // result. For example, "42_1,7_2" gives "42,7", and an entry like "a_b_c" is skipped.
        String result = "";
        if (!StringUtils.isNotEmpty(ids)) {
            return result;
        }
        String[] arrays = ids.split(",");
        String[] subParis = null;
        for (int i = 0; i < arrays.length; i++) {
            if (arrays[i] == null) {
                continue;
            }
            subParis = arrays[i].split("_");
            if (StringUtils.isNotEmpty(subParis.toString()) && subParis.length == 2) {
                String typeId = subParis[0];
                String type = subParis[1];
                if (!TextUtils.isEmpty(result)) {
                    result = result + "," + typeId;
                } else {
                    result = typeId;
                }
            }
        }
        return result;
    }

    public static String getTechnologyPackageDate() {
        SharedPreferences prefs = appContext.getSharedPreferences("save_technology_package_date_name", Context.MODE_PRIVATE);
        // Returns the empty string when no date has been saved.
        return prefs.getString("date", "");
    }

    /**
     * 保存科技包日期
     */
    public static void saveTechnologyPackageDate(String date) {
        SharedPreferences sharedPrefs = appContext.getSharedPreferences("save_technology_package_date_name", Context.MODE_PRIVATE);
        Editor editor = sharedPrefs.edit();
        editor.putString("date", date);
        editor.commit();
    }
}
