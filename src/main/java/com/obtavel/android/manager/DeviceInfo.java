/*
 * Gathers device and app identity values into a singleton whose public fields other code reads
 * directly. init fills the OS version, brand, model, device name, SDK levels, language, current
 * network type and the device id. Until init runs, these fields stay null or at their defaults.
 * The static codes, port and user agent are class-level defaults shared by all callers.
 * getEncodedModel and getScreenSize derive a URL-ready model string and a resolution string.
 */
package com.obtavel.android.manager;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.net.URLEncoder;
import java.util.Locale;

public class DeviceInfo {
    // Hardware and Software info
    public String osVersion;
    public String channel;
    public String device;
    public String androidModel;
    public String brand;
    public String imei;
    /** The app's device id (DeviceInfoManager's), set by init. */
    public String deviceId;

    public String language;

    /** Network type when init ran: "wifi", "mobile" or "" when offline / unknown. */
    public String networkType = "";
    /** Not readable by apps on current Android; always empty. */
    public String imsi = "";

    public int sdkVersion;
    public int deviceFlag;
    public static int sdkApiLevel = 0;

    public static String platformCode = "02";
    public static String productCode = "14";

    public static int basePort = 8000;
    /**
     * Built once when the class loads, so a later change to basePort does not change it.
     */
    public static String userAgent = "Portal" + basePort;

    // special this app channel code
    public static String channelCode = "100";

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile DeviceInfo instance = null;

    private DeviceInfo() {

    }

    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * 获取屏幕分辨率
     *
     * @param context
     * @return 返回形如：width*height
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm;
        int width = 0;
        int height = 0;
        // Any failure, such as a null context, leaves width and height at 0, and the result
        // becomes "0*0".
        try {
            dm = new DisplayMetrics();
            dm = context.getResources().getDisplayMetrics();
            width = dm.widthPixels;
            height = dm.heightPixels;
        } catch (Exception e) {

        }

        // Example: a 1080 by 1920 display gives "1080*1920".
        String screenSize = width + "*" + height;
        return screenSize;
    }

    public String appVersion = "8.0.00";
    public String appVersionCode = "8000";

    /**
     * Returns null until init sets model. Otherwise it removes spaces, converts to upper case and
     * URL-encodes as UTF-8, so "ab c" becomes "ABC". An encoding failure also returns null.
     */
    public String getEncodedModel() {
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        String m = model.replaceAll(" ", "").toUpperCase();

        try {
            m = URLEncoder.encode(m, "utf-8");
        } catch (Exception e) {
            m = null;
            e.printStackTrace();
        }
        return m;
    }

    /**
     * Raw Build.MODEL as set by init; androidModel keeps the same value with spaces removed and
     * "android" in front.
     */
    public String model;

    /**
     * 获取设备信息
     */
    public void init(Context context) {
        // Needs a non-null context, because the locale read below is outside any try block; it
        // must run before the public fields or getEncodedModel are used.
        osVersion = android.os.Build.VERSION.RELEASE;
        new android.os.Build();
        brand = android.os.Build.BRAND;
        model = androidModel = android.os.Build.MODEL;
        device = android.os.Build.DEVICE;
        androidModel = androidModel.replaceAll(" ", "");
        // Example: a model "A B" gives androidModel "androidAB".
        androidModel = "android" + androidModel;
        try {
            // Parses the older string SDK field; if parsing fails, sdkVersion keeps its earlier
            // value, which is 0 on the first run.
            sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
        } catch (Exception e) {

        }

        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                networkType = "";
            } else if (info.getType() == android.net.ConnectivityManager.TYPE_WIFI) {
                networkType = "wifi";
            } else {
                networkType = "mobile";
            }
        } catch (Exception ignored) {
            // no permission or no service: left as it was
        }

        Locale l = context.getResources().getConfiguration().locale;
        language = l.getLanguage();
        sdkApiLevel = android.os.Build.VERSION.SDK_INT;
        // Taken from DeviceInfoManager, so that manager must be ready when init runs.
        deviceId = DeviceInfoManager.getInstance().getDeviceId();
    }
}
