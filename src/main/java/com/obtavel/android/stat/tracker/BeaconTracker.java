/*
 * Sends analytics events as an encrypted GET request, doing the work on the ThreadPoolManager
 * pool. Map events get the current user id and go only to the beacon, while JSON events also go to
 * MobclickAgent. Each beacon wraps the event name and Param in one JSON object, adds device fields
 * under General, encrypts the text with DesCipher, URL-encodes it and appends it to the prefix.
 * Failures in these steps are logged, and the event is then dropped.
 */
package com.obtavel.android.stat.tracker;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.common.EnvConfigHolder;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.DeviceIdUtil;
import com.obtavel.android.util.DesCipher;
import com.obtavel.android.util.ThreadPoolManager;
import com.obtavel.android.util.nettools.NetConnect;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BeaconTracker {
    /**
     * The prefix ends with the query key, so the encoded payload appended in sendEventBeacon
     * becomes its value.
     */
    public static final String BEACON_URL_PREFIX = "https://stats.example/i/a.gif?param=";

    /**
     * The user id is written into the caller's own map on the worker thread, so the caller sees
     * that key afterwards. Unlike PixelTracker.trackEventAsync, this method sends no MobclickAgent
     * event.
     */
    public static void trackEventAsync(Context context, final String eventName, final Map properties) {
        ThreadPoolManager.getInstance().execute(new Runnable()
        {
            public void run() {
                if (properties != null) {
                    properties.put("Keji_Key_UserID", UserInfoStore.getUserId());
                }
                recordMapEvent(eventName, properties);
            }
        });
    }

    public static void trackJsonEventAsync(Context context, String eventName, JSONObject properties) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            public void run() {
                recordEvent(context, eventName, properties);
            }
        });
    }

    /**
     * Behaves the same as trackJsonEventAsync: the task is handed straight to the thread pool.
     */
    public static void trackJsonEventLater(Context context, String eventName, JSONObject properties) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            public void run() {
                recordEvent(context, eventName, properties);
            }
        });
    }

    /**
     * The user id is added only to the fastjson copy passed to MobclickAgent. The JSONObject under
     * Param is sent unchanged, so the beacon carries the user id only through General. If
     * properties is null, toString throws inside the try, param stays null and Param is left
     * unset.
     */
    private static void recordEvent(Context context, final String event, JSONObject properties) {

        Map param = null;
        try {
            param = JSON.parseObject(properties.toString());
            param.put("Keji_Key_UserID", UserInfoStore.getUserId());
        } catch (Exception e) {
        }

        MobclickAgent.onEvent(context, event, param);


        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("Keji_Key_Event", event);
            eventJson.put("Param", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendEventBeacon(eventJson);
    }

    /**
     * A null map becomes an empty JSON object, so the beacon still has a Param entry, e.g.
     * {"Keji_Key_Event": name, "Param": {}}.
     */
    private static void recordMapEvent(final String event, Map properties) {
        JSONObject jsonObject = null;
        if(properties!=null){
            jsonObject = new JSONObject(properties);
        }else {
            jsonObject = new JSONObject();
        }
        try {
            final JSONObject eventJson = new JSONObject();
            eventJson.put("Keji_Key_Event", event);
            eventJson.put("Param", jsonObject);
            if (EnvConfigHolder.INSTANCE.getConfig().isDebug()) {
                Log.e("aaaaaaaaaaaa","=============自有: "+eventJson.toString());
            }
            sendEventBeacon(eventJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Adds the general device info, encrypts the payload and sends it as the URL parameter.
    public static void sendEventBeacon(JSONObject infoJson) {
        try {
            // Adds General to the object passed in, so the caller's infoJson is changed by this
            // call.
            infoJson.put("General", buildGeneralInfo());

            StringBuilder sBuilder = new StringBuilder(BEACON_URL_PREFIX);
            String infoString = "";
            try {
                if (EnvConfigHolder.INSTANCE.getConfig().isDebug()) {
                    Log.e("===CSGEvent", infoJson.toString());
                }
                infoString = DesCipher.encrypt(infoJson.toString());
                infoString = URLEncoder.encode(infoString);
            } catch (Exception ex) {
                AppLog.INSTANCE.log("app 启动异常-1 " + ex.getMessage());
                infoString = "";
            }

            // The string is empty after a failed encryption or encoding, and then no request is
            // made.
            if (!TextUtils.isEmpty(infoString)) {
                String url = sBuilder.append(infoString).toString();

                sendBeaconRequest(url);
            }
        } catch (RuntimeException re) {
            AppLog.INSTANCE.log("app 启动异常-2 " + re.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.INSTANCE.log("app 启动异常-3 " + e.getMessage());
        }
    }

    /**
     * Reads the device fields again on each call, so ActionTime is the send time. A version code
     * of 42 gives "and42", and a null or empty channel code becomes "100". A JSONException stops
     * the filling and returns the fields added so far.
     */
    public static JSONObject buildGeneralInfo() {
        JSONObject info = new JSONObject();
        try {
            String imei = DeviceIdUtil.resolveId(DeviceInfo.getInstance().channel);
            info.put("Keji_Key_DeviceID", imei);
            info.put("Keji_Key_VS", "and" + DeviceInfo.getInstance().appVersionCode);
            info.put("Keji_Key_TerminalType", "安卓");
            info.put("Keji_Key_Brand", DeviceInfo.getInstance().brand);
            info.put("Keji_Key_Model", DeviceInfo.getInstance().model);
            info.put("Keji_Key_OsType", DeviceInfo.getInstance().productCode);
            info.put("Keji_Key_UserID", UserInfoStore.getUserId());
            info.put("Keji_Key_ActionTime", System.currentTimeMillis());
            String channelCode = DeviceInfo.getInstance().channelCode;
            if (TextUtils.isEmpty(channelCode)) {
                channelCode = "100";
            }

            info.put("Keji_Key_ChannelNo", channelCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Makes the GET request through NetConnect.getWithLog. Any exception is printed and swallowed,
     * with no retry and no result for the caller.
     */
    public static void sendBeaconRequest(String pixelURL) {
        try {
            NetConnect.getWithLog(pixelURL);
        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
