/*
 * Fetches the current user's medal flags from a medal endpoint, keeps only the signman, driver and
 * boss entries as UserIdentity objects, and stores a show flag and an index for each type in a
 * SharedPreferences file named per user. In requestMedals's success listener the order matters:
 * exceedsShownLimit reads the stored flags before saveMedals overwrites them, so it compares the
 * old shown count with the new verified count. The listener then posts MedalUpdateEvent on the
 * default EventBus and invokes the callback only when the new count is larger. Network errors do
 * nothing.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model2.UserIdentity;
import com.obtavel.android.personal.modle.MedalUpdateEvent;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class MedalManager {

    /**
     * Receives the parsed medal list, and only when more medals are verified than were previously
     * shown.
     */
    public interface MedalCallback {
        void onMedalsLoaded(ArrayList<UserIdentity> medals);
    }

    /**
     * Prefix of the file name; the current user id is appended on each access.
     */
    private static final String MEDAL_PREFS_NAME = "medal_";
    private static final String SIGN_SHOW_KEY = "sign_show";
    private static final String DRIVER_SHOW_KEY = "driver_show";
    private static final String BOSS_SHOW_KEY = "boss_show";
    private static final String SIGN_SHOW_INDEX_KEY = "sign_show_index";
    private static final String DRIVER_SHOW_INDEX_KEY = "driver_show_index";
    private static final String BOSS_SHOW_INDEX_KEY = "boss_show_index";

    // 网络请求对应的勋章类型
    private static final String SIGNMAN_TYPE = "signman";
    private static final String DRIVER_TYPE = "driver";
    private static final String BOSS_TYPE = "boss";

    /**
     * Built on each access, so a change of user switches to that user's file; a user id of 42
     * gives "medal_42".
     */
    private static String medalPrefsName() {
        return MEDAL_PREFS_NAME + UserInfoStore.getUserId();
    }

    /**
     * Returns 0 to 3; a missing key reads as false.
     */
    private static int countShownRoles() {
        int count = 0;
        SharedPreferences sp = MAppliction.getInstance().getSharedPreferences(medalPrefsName(), Context.MODE_PRIVATE);
        if (sp.getBoolean(SIGN_SHOW_KEY, false)) {
            count++;
        }
        if (sp.getBoolean(DRIVER_SHOW_KEY, false)) {
            count++;
        }
        if (sp.getBoolean(BOSS_SHOW_KEY, false)) {
            count++;
        }
        return count;
    }

    /**
     * A null or empty list counts 0 and so never exceeds. Two verified medals against one stored
     * show flag returns true; two against two returns false.
     */
    private static boolean exceedsShownLimit(ArrayList<UserIdentity> newMedals) {
        int checkedCount = 0;
        if (newMedals != null && !newMedals.isEmpty()) {
            for (UserIdentity medal : newMedals) {
                if (medal != null && medal.isVerified()) {
                    checkedCount++;
                }
            }
        }
        return checkedCount > countShownRoles();
    }

    /**
     * Returns null when the "medal" object is missing or has no keys, and an empty list when none
     * of its keys is a known type. Values are read with optBoolean, which yields false for
     * anything it cannot read as a boolean.
     */
    private static ArrayList<UserIdentity> parseMedals(JSONObject json) {
        JSONObject medalJson = json.optJSONObject("medal");
        if (medalJson == null) {
            return null;
        }
        JSONArray medalArray = medalJson.names();
        if (medalArray == null || medalArray.length() <= 0) {
            return null;
        }
        ArrayList<UserIdentity> roleModels = new ArrayList<>();
        for (int i = 0; i < medalArray.length(); i++) {
            String medalName = medalArray.optString(i);
            // Skipped keys still advance i, so a driver key that follows one unknown key gets
            // index 2.
            if (!medalName.equals(SIGNMAN_TYPE) && !medalName.equals(DRIVER_TYPE) && !medalName.equals(BOSS_TYPE)) {
                continue;
            }
            // 只取 signman/driver/boss，忽略其他类型
            boolean isChecked = medalJson.optBoolean(medalName);
            // index 为该字段在 names 中的位置 + 1
            UserIdentity model = new UserIdentity(isChecked, i + 1, medalName);
            roleModels.add(model);
        }
        return roleModels;
    }

    /**
     * Writes a flag and an index only for recognized types; types absent from the list keep their
     * earlier stored values. A null or empty list still commits an empty edit, and commit writes
     * synchronously on the calling thread.
     */
    private static void saveMedals(ArrayList<UserIdentity> medals) {
        SharedPreferences.Editor editor = MAppliction.getInstance().getSharedPreferences(medalPrefsName(), Context.MODE_PRIVATE).edit();
        if (medals != null && !medals.isEmpty()) {
            for (UserIdentity medal : medals) {
                if (medal != null && !TextUtils.isEmpty(medal.getRoleName())) {
                    // Stays empty for unknown role names, which the check below then skips.
                    String showKey = "";
                    String indexKey = "";
                    if (medal.getRoleName().equals(SIGNMAN_TYPE)) {
                        showKey = SIGN_SHOW_KEY;
                        indexKey = SIGN_SHOW_INDEX_KEY;
                    } else if (medal.getRoleName().equals(DRIVER_TYPE)) {
                        showKey = DRIVER_SHOW_KEY;
                        indexKey = DRIVER_SHOW_INDEX_KEY;
                    } else if (medal.getRoleName().equals(BOSS_TYPE)) {
                        showKey = BOSS_SHOW_KEY;
                        indexKey = BOSS_SHOW_INDEX_KEY;
                    }
                    if (!TextUtils.isEmpty(showKey) && !TextUtils.isEmpty(indexKey)) {
                        editor.putBoolean(showKey, medal.isVerified());
                        editor.putInt(indexKey, medal.getRole());
                    }
                }
            }
        }
        editor.commit();
    }

    public static void requestMedals(final MedalCallback callback) {
        NetContent.getJsonObject(
                String.format("https://direct.wap.example/bbs/getMedal.php?&ssid=%s&v=2.0&vs=502", UserInfoStore.getSsid()),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        ArrayList<UserIdentity> newMedals = parseMedals(json);
                        // Must run before saveMedals because it compares against the flags
                        // currently stored; after saving, it would be comparing the list with its
                        // own saved flags.
                        boolean exceedsLimit = exceedsShownLimit(newMedals);
                        // 无论是否超过限制，都保存 SP
                        saveMedals(newMedals);
                        checkMedals(newMedals);
                        // 通知勋章更新
                        EventBus.getDefault().post(new MedalUpdateEvent());
                        // 只有超过展示上限才回调，通知 ui 更新
                        if (exceedsLimit && callback != null) {
                            callback.onMedalsLoaded(newMedals);
                        }
                    }
                },
                new Response.ErrorListener() {
                    // On failure, stored medals stay unchanged and neither the event nor the
                    // callback is sent.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                });
    }

    /**
     * Walks the list only when an ssid is present and the list has entries.
     */
    private static void checkMedals(ArrayList<UserIdentity> newMedals) {
        String ssid = UserInfoStore.getSsid();
        if (TextUtils.isEmpty(ssid) || newMedals == null || newMedals.isEmpty()) {
            return;
        }
        // 仅按类型遍历，各类型暂无处理
        for (UserIdentity medal : newMedals) {
            if (medal.getRoleName().equals(SIGNMAN_TYPE)) {
            } else if (medal.getRoleName().equals(DRIVER_TYPE)) {
            } else if (medal.getRoleName().equals(BOSS_TYPE)) {
            }
        }
    }
}
