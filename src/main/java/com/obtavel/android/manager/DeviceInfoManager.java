package com.obtavel.android.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.Md5Maker;

import java.util.Locale;
import java.util.UUID;

/**
 * Device and app-version values sent with requests (device id and its MD5, brand/model, OS and
 * app version). Filled from the application context the first time {@link #getInstance()} is
 * called.
 *
 * The "imei" values are the app's device id: the hardware IMEI is not readable by apps on current
 * Android, so the ANDROID_ID (or a generated UUID when that is unavailable) is used for all of them.
 */
public class DeviceInfoManager {

    /** App channel number sent as appChannelNo. */
    public static String channel = "1";
    public static String channelNo = channel;

    private static volatile DeviceInfoManager instance;

    public String deviceId = "";
    public String imei = "";
    public String imeiReal = "";
    /** MD5 of {@link #imei}. */
    public String imeiMD = "";
    public String imeiMD5 = "";

    public String brand = Build.BRAND;
    public String model = Build.MODEL;
    public String mode = Build.MODEL;
    public String deviceName = Build.DEVICE;
    public String osname = "Android " + Build.VERSION.RELEASE;
    public String osType = "Android";
    public String osLang = Locale.getDefault().getLanguage();
    public String terminalType = "phone";
    public String softType = "android";

    /** versionName, e.g. "8.0.00". */
    public String versionName = "";
    public String appVersion = "";
    /** versionCode as text, e.g. "800". */
    public String versonCode = "";
    /** "and" + versionCode, the vs parameter. */
    public String vs = "";

    private DeviceInfoManager() {
        init(MAppliction.getInstance());
    }

    public static DeviceInfoManager getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoManager.class) {
                if (instance == null) {
                    instance = new DeviceInfoManager();
                }
            }
        }
        return instance;
    }

    @SuppressLint("HardwareIds")
    private void init(Context context) {
        if (context == null) {
            return;
        }
        String id = null;
        if (MAppliction.getInstance() != null) {
            id = MAppliction.getInstance().getDeviceIdString();
        }
        if (TextUtils.isEmpty(id)) {
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
        }
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        deviceId = imei = imeiReal = id;
        imeiMD = imeiMD5 = Md5Maker.md5(id);
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName == null ? "" : pi.versionName;
            versonCode = String.valueOf(Build.VERSION.SDK_INT >= 28 ? pi.getLongVersionCode() : pi.versionCode);
        } catch (Exception ignored) {
        }
        appVersion = versionName;
        vs = "and" + versonCode;
        if (MAppliction.getInstance() != null && !TextUtils.isEmpty(MAppliction.getInstance().appChannel)) {
            channel = channelNo = MAppliction.getInstance().appChannel;
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceMd5() {
        return imeiMD5;
    }

    public String getImei() {
        return imei;
    }

    public String getImeiReal() {
        return imeiReal;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionCode() {
        return versonCode;
    }

    /** Brand and model, e.g. "Xiaomi 2201123C". */
    public String getDeviceInfo() {
        return brand + " " + model;
    }
}
