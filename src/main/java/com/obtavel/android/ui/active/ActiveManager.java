/*
 * Fetches activity settings from the server and turns them into float-button state, activity-layer
 * display and push-permission prompts. getInstance stores the context and opens four preference
 * stores into static fields when they are null. fetchActionInfo and fetchProductActionInfo start
 * AsyncTasks that load in the background and act in onPostExecute. Action info saves or clears the
 * float button and forwards any activeLayer record to ActiveLayerManager; a failed or empty
 * response clears everything and tries the push prompt. Product info stores a parsed
 * ActiveFloatButton in MmkvStore and posts ProductAdInfo. reset nulls the stores and context, so
 * getInstance must run again first.
 */
package com.obtavel.android.ui.active;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.request.ActiveFloatButton;
import com.obtavel.android.checkprice.request.ProductAdInfo;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.ui.NotificationDialog;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.ui.Settings;
import com.obtavel.android.util.PopupQueue;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.net.converter.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @Description 活动管理类
 */
public class ActiveManager {
    /**
     * shared preferences
     */
    private static SharedPreferences activeInfoPrefs, activeLayerPrefs,
            activeButtonPrefs, settingsPrefs;
    /**
     * Static and replaced by every getInstance call; dialogs and activity starts use the latest
     * one.
     */
    private static Context context;
    /**
     * Reused while it is showing, otherwise rebuilt by showNotificationDialog; pause dismisses it.
     */
    private NotificationDialog notificationDialog;
    private boolean buttonShown;

    /**
     * Loads product-page activity data in the background and posts it as a ProductAdInfo event.
     */
    public class ProductActionTask extends
            AsyncTask<Object, Object, String> {

        @Override
        protected String doInBackground(Object... params) {
            String result = null;
            try {
                // The stored user type defaults to "1". Only "0", after trimming, requests type
                // "0"; anything else requests "1" (for example " 0 " gives "0" and "2" gives "1").
                // An empty type sends no request and leaves the result null.
                String type = activeInfoPrefs.getString("active_user_type", "1");
                if (!TextUtils.isEmpty(type)) {
                    if (type.trim().equals("0")) {
                        result = NewsAccessor.getProductActionInfo("0");
                    } else {
                        result = NewsAccessor.getProductActionInfo("1");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            AppLog.INSTANCE.log("result info is " + response);
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Unwraps a "data" envelope when there is one; otherwise the top-level object
                    // is read directly.
                    if (json.has("data")) {
                        json = json.optJSONObject("data");
                    }
                    if (json.has("activeFloatButton")) {
                        JSONObject sJon = json.optJSONObject("activeFloatButton");
                        if (sJon != null) {
                            ActiveFloatButton activeFloatButton = JsonParser.ItemJsonUtil.fromJson(sJon.toString(), ActiveFloatButton.class);
                            // The inner flag is set just by whether AR_tmp exists, whatever its
                            // value.
                            activeFloatButton.setInner(sJon.has("AR_tmp"));
                            MmkvStore.putValue("product_ad_float_button", JsonParser.ItemJsonUtil.toJson(activeFloatButton));
                            //发送商品广告信息
                            postProductAdInfo(activeFloatButton.getPicSrc(), true);
                        }
                    } else {
                        // With no button key, an empty, hidden ad event is posted so listeners can
                        // drop an earlier one.
                        postEmptyProductAd();
                    }

                } catch (Exception e) {
                    // A parse failure gets the same empty event as a missing button.
                    postEmptyProductAd();
                }
            } else {
                //发送空的商品广告信息
                postEmptyProductAd();
            }
            super.onPostExecute(response);
        }
    }

    /**
     * Loads general activity data in the background, then updates the float button and the
     * activity layer on the main thread.
     */
    public class ActionInfoTask extends
            AsyncTask<Object, Object, String> {

        @Override
        protected String doInBackground(Object... params) {
            String result = null;
            try {
                // Same type mapping as ProductActionTask: only a trimmed "0" requests "0".
                String type = activeInfoPrefs.getString("active_user_type", "1");
                if (!TextUtils.isEmpty(type)) {
                    if (type.trim().equals("0")) {
                        result = NewsAccessor.getActionInfo("0");
                    } else {
                        result = NewsAccessor.getActionInfo("1");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.has("data")) {
                        json = json.optJSONObject("data");
                    }
                    // If the key is present but not a JSON object, optJSONObject gives null and
                    // the button is neither saved nor cleared.
                    if (json.has("activeFloatButton")) {
                        JSONObject obj = json.optJSONObject("activeFloatButton");
                        if (obj != null) {
                            saveActiveButton(obj);
                        }
                    } else {
                        clearActiveButton();
                        hideActiveButton();
                    }
                    if (json.has("activeLayer")) {
                        JSONObject obj = json.optJSONObject("activeLayer");
                        if (obj != null) {
                            // The layer may be queued behind the privacy dialog inside
                            // ActiveLayerManager. The push prompt is then reached through
                            // ActiveLayerHandler rather than from here.
                            ActiveLayerManager.getInstance(context).showOrQueueLayer(obj);
                        }
                    } else {
                        // Clearing the stored date and id lets the next layer record show as a new
                        // day.
                        clearActiveLayer();
                    }
                } catch (Exception e) {
                    // On any failure the button and layer are cleared and the push prompt is still
                    // tried.
                    hideActiveButton();
                    clearActiveButton();
                    clearActiveLayer();
                    checkPushNotification();
                }
            } else {
                checkPushNotification();
                hideActiveButton();
                clearActiveButton();
                clearActiveLayer();
            }
            super.onPostExecute(response);
        }
    }

    // ****************** private *********************
    private int getNotificationCount() {
        return settingsPrefs.getInt("settings_notification"
                + DeviceInfo.getInstance().appVersionCode, 0);
    }

    /**
     * Every hide also scans the clipboard, so each empty or failed response runs the clipboard
     * check.
     */
    private void hideActiveButton() {
        buttonShown = false;
        EventBus.getDefault().post(
                new FloatButtonEvent(false));
        checkClipboard();
    }

    private void checkNotification() {
        if (!ThemeHelper.isPushOn(MAppliction.getInstance())) {
            showNotificationDialog();
        }
    }

    private void checkPushNotification() {
        try {
            // settingsPrefs is null after reset, in which case no prompt is tried.
            if (settingsPrefs != null) {
                int count = settingsPrefs.getInt("settings_notification"
                        + DeviceInfo.getInstance().appVersionCode, 0);
                // Needs fewer than two earlier prompts, permission from the popup queue, and
                // stored notification info other than "1".
                if (count < 2) {
                    boolean showPopup = PopupQueue
                            .canShow(PopupQueue.PopupType.PUSH_NOTIFY);
                    if (showPopup) {
                        if (!"1".equals(NotificationInfoStore
                                .getNotificationInfo())) {
                            checkNotification();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openSettings() {
        Intent i = new Intent(context, Settings.class);
        context.startActivity(i);
    }

    private void ignoreNotification() {
        // 2 fails the count < 2 test, so closing suppresses the prompt for this app version.
        saveNotificationCount(2);
    }

    private void saveNotificationCount(int count) {
        try {
            SharedPreferences.Editor editor = settingsPrefs.edit();
            if (editor != null) {
                editor.putInt("settings_notification"
                        + DeviceInfo.getInstance().appVersionCode, count);
                // commit() is synchronous, so the next count read sees the new value.
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotificationDialog() {
        // A dialog that is already showing is reused, and a fresh click listener replaces the old
        // one.
        if (notificationDialog == null || !notificationDialog.isShowing()) {
            notificationDialog = new NotificationDialog(context);
        }
        notificationDialog.setCancelable(false);
        notificationDialog.show();
        notificationDialog.setClickListener(new NotificationDialog.NotificationClickListener() {

            @Override
            public void onClick(int id) {
                // Close or "later" caps the count; "open" goes to Settings and adds one. For
                // example, count 1 becomes 2, which blocks further prompts.
                if (id == R.id.close || id == R.id.notification_later_on) {
                    ignoreNotification();
                } else if (id == R.id.notification_open) {
                    openSettings();
                    saveNotificationCount(getNotificationCount() + 1);
                }
                if (notificationDialog != null
                        && notificationDialog.isShowing()) {
                    notificationDialog.dismiss();
                }
            }
        });
    }

    /**
     * Only keys present in the JSON overwrite stored values, so a missing field keeps its old
     * value, while surl is always written ("" when absent).
     */
    private void saveActiveButton(JSONObject obj) {
        try {
            SharedPreferences.Editor edit = activeButtonPrefs.edit();
            if (edit == null)
                return;
            if (obj != null) {
                if (obj.has("id"))
                    edit.putString("active_button_id", obj.optString("id"));
                if (obj.has("activeName"))
                    edit.putString("active_button_name",
                            obj.optString("activeName"));
                if (obj.has("activeType"))
                    edit.putString("active_button_type",
                            obj.optString("activeType"));
                if (obj.has("activeLink"))
                    edit.putString("active_button_link",
                            obj.optString("activeLink"));
                edit.putString("active_button_link_surl",
                        obj.optString("surl"));
                if (obj.has("activeContent"))
                    edit.putString("active_button_content",
                            obj.optString("activeContent"));
                if (obj.has("picSrc"))
                    edit.putString("active_button_picsrc",
                            obj.optString("picSrc"));
                if (obj.has("isNeedLogin"))
                    edit.putString("active_button_login",
                            obj.optString("isNeedLogin"));
                if (obj.has("isSignInActivity"))
                    edit.putString("active_button_sign",
                            obj.optString("isSignInActivity"));
                // true only when the record contains AR_tmp.
                edit.putBoolean("active_ar", obj.has("AR_tmp"));
                buttonShown = true;
                String currentPicPicScr = activeButtonPrefs.getString("active_button_picsrc", "");
                //用于更换浮标地址
                EventBus.getDefault().post(
                        new FloatButtonEvent(obj.optString("picSrc"), true));
                // The show flag is committed together with the fields. The FloatButtonEvent above
                // is posted before this commit runs.
                edit.putBoolean("active_button_show", true);
                edit.commit();
            } else {
                clearActiveButton();
                hideActiveButton();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the stored date and id (plus sign and link) so ActiveLayerHandler treats the next
     * layer as new.
     */
    private void clearActiveLayer() {
        try {
            SharedPreferences.Editor edit = activeLayerPrefs.edit();
            if (edit != null) {
                edit.putString("active_layer_date", "");
                edit.putString("active_layer_id", "");
                edit.putString("active_layer_sign", "");
                edit.putString("active_layer_link", "");
                edit.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the button hidden and blanks its stored fields without posting any event; callers pair
     * it with hideActiveButton when listeners must be told.
     */
    private void clearActiveButton() {
        try {
            SharedPreferences.Editor edit = activeButtonPrefs.edit();
            if (edit != null) {
                edit.putBoolean("active_button_show", false);

                edit.putString("active_button_id", "");
                edit.putString("active_button_name", "");
                edit.putString("active_button_type", "");
                edit.putString("active_button_link", "");
                edit.putString("active_button_content", "");
                edit.putString("active_button_picsrc", "");
                edit.putString("active_button_sign", "");
                edit.putString("active_button_login", "");
                edit.putBoolean("active_ar", false);

                edit.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ****************public********************
    public static ActiveManager getInstance(Context context) {
        // Each call replaces the context, but the stores are opened only while null, that is on
        // the first call or after reset.
        ActiveManager.context = context;
        if (activeInfoPrefs == null) {
            activeInfoPrefs = ActiveManager.context.getSharedPreferences(
                    "Active_info", Context.MODE_PRIVATE);
        }
        if (activeLayerPrefs == null) {
            activeLayerPrefs = ActiveManager.context.getSharedPreferences(
                    "active_layer_info", Context.MODE_PRIVATE);
        }
        if (activeButtonPrefs == null) {
            activeButtonPrefs = ActiveManager.context.getSharedPreferences(
                    "active_button_info", Context.MODE_PRIVATE);
        }
        if (settingsPrefs == null) {
            settingsPrefs = ActiveManager.context.getSharedPreferences(
                    "Settings", Context.MODE_PRIVATE);
        }
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static ActiveManager INSTANCE = new ActiveManager();
    }

    public void checkClipboard() {
        ActiveLayerManager alm = ActiveLayerManager.getInstance(context);
        if (alm != null) {
            alm.checkClipboard();
        }
    }

    /**
     * Takes down the notification prompt while it shows (the product page calls it when it leaves).
     */
    public void pause() {
        if (notificationDialog != null && notificationDialog.isShowing()) {
            notificationDialog.dismiss();
        }
    }

    /**
     * Each call starts a new task, since an AsyncTask instance can execute only once.
     */
    public void fetchActionInfo() {
        new ActionInfoTask().execute();
    }

    public void fetchProductActionInfo() {
        new ProductActionTask().execute();
    }

    /**
     * Also releases ActiveLayerManager, which nulls its static context until getInstance is called
     * again.
     */
    public void reset() {
        clearActiveButton();
        ActiveLayerManager.getInstance(context).release();
        activeInfoPrefs = null;
        activeLayerPrefs = null;
        activeButtonPrefs = null;
        settingsPrefs = null;
        context = null;
    }

    private void postProductAdInfo(String PicSrc, boolean isShow) {
        try {
            EventBus.getDefault().post(new ProductAdInfo(PicSrc, isShow));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty picture with show false so listeners hide the product ad.
     */
    private void postEmptyProductAd() {
        try {
            postProductAdInfo("", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
