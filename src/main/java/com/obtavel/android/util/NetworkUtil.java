/*
 * Reads the active network from ConnectivityManager to answer whether the device is connected,
 * whether over mobile data, and which generation getNetworkType reports. The type name and every
 * refresh-style method instead go to the NetworkMonitor singleton, whose state they read or
 * update; none of those uses the Context.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.obtavel.android.manager.NetworkMonitor;

/**
 * The device's connection state. getNetworkType codes: 0 none or unknown, 1 Wi-Fi, 2 2G, 3 3G,
 * 4 4G and later.
 */
public class NetworkUtil {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;

    /**
     * A null context or missing ConnectivityManager yields null, which every caller reads as no
     * network.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Requires a connected network, not one that is only connecting.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * True only when the connected active network is of the mobile type; Wi-Fi gives false.
     */
    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Wi-Fi is checked before any mobile subtype, so a Wi-Fi network always reports 1.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any other connected type, such as Ethernet, reports 0 like no network.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_NONE;
        }
        // Maps radio subtypes to generations: GSM-era types give 2, UMTS, HSPA and EV-DO variants
        // give 3, and LTE, IWLAN and NR give 4; any subtype not listed, such as an unknown one,
        // gives 0.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_4G;
            default:
                return NETWORK_NONE;
        }
    }

    /** The label of getNetworkType's code, as NetworkMonitor names it. */
    public static String getNetworkTypeName(Context context) {
        // The label comes from NetworkMonitor's own state; this method neither calls
        // getNetworkType nor uses the context.
        return NetworkMonitor.getNetworkTypeName();
    }

    /**
     * Reads the connection again, so that NetworkMonitor.isWifiConnected() and the user agent
     * built next tell the current network. The pages call it under several names.
     */
    public static void refreshNetworkInfo(Context context) {
        NetworkMonitor.getInstance().updateWifiState();
    }

    /**
     * Like each method below, only calls refreshNetworkInfo and shows nothing.
     */
    public static void handleMobileNetwork(Context context) {
        refreshNetworkInfo(context);
    }

    public static void updateNetworkState(Context context) {
        refreshNetworkInfo(context);
    }

    public static void showNetworkTip(Context context) {
        refreshNetworkInfo(context);
    }

    public static void openNetworkSettings(Context context) {
        refreshNetworkInfo(context);
    }

    public static void showNetworkDialog(Context context) {
        refreshNetworkInfo(context);
    }

    public static void showMobileDataWarning(Context context) {
        refreshNetworkInfo(context);
    }

    public static void notifyMobileNetwork(Context context) {
        refreshNetworkInfo(context);
    }
}
