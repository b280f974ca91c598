/*
 * Reports connectivity through the system ConnectivityManager, using only the active network. One
 * check requires that network to exist, be available and be connected. The other sorts it into
 * Wi-Fi or anything else.
 */
package com.obtavel.android.price.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类
 * 
 */
public class NetWorkUtils {
	// 当前网络类型 wifi
	public static final int NETWORK_TYPE_WIFI = 1;
	// 当前网络类型 mobile
	public static final int NETWORK_TYPE_MOBILE = 0;

	/**
	 * 网络是否正常
	 * 
	 * @param ctx
	 * @return true 正常
	 * @返回类型 boolean
	 */
	public static boolean isNetworkAvaliable(Context ctx) {

		ConnectivityManager connectivityManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = connectivityManager.getActiveNetworkInfo();
		// No active network gives null here, which yields false.
		return (net != null && net.isAvailable() && net.isConnected());

	}

	/**
	 * 获取当前网络类型
	 * 
	 * @param con
	 * @return NETWORK_TYPE_WIFI 或 NETWORK_TYPE_MOBILE
	 * @返回类型 int
	 */
	public static int getNetworkType(Context con) {
		ConnectivityManager cm = (ConnectivityManager) con
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Any result that is not Wi-Fi, including a missing service or no network, reports
		// NETWORK_TYPE_MOBILE, so that value does not prove a mobile connection exists.
		if (cm == null)
			return NETWORK_TYPE_MOBILE;
		NetworkInfo netinfo = cm.getActiveNetworkInfo();
		if (netinfo != null && netinfo.isAvailable()
				&& netinfo.getType() == ConnectivityManager.TYPE_WIFI)
			return NETWORK_TYPE_WIFI;
		else {
			return NETWORK_TYPE_MOBILE;
		}
	}
}
