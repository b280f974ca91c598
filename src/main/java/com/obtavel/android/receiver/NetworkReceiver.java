/*
 * Watches connectivity changes: registerNetworkListener registers a fresh instance for
 * CONNECTIVITY_ACTION, and each broadcast updates the shared NetworkMonitor's Wi-Fi state, then
 * refreshes the news list only when a network is available.
 */
package com.obtavel.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.renew.news.ui.feed.helper.NewsRefreshHelper;
import com.obtavel.android.util.NetworkUtil;

/**
 * 监听网络状态
 * 
 */
public class NetworkReceiver extends BroadcastReceiver {

	public NetworkReceiver() {

	}

	/**
	 * 注册网络监听
	 */
	public static void registerNetworkListener(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Each call registers another instance, so calling it twice delivers every change twice.
		context.registerReceiver(new NetworkReceiver(), filter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// This runs on every connectivity broadcast, disconnects included, so the Wi-Fi state also
		// records losses.
		NetworkMonitor.getInstance().updateWifiState();
		boolean network = NetworkUtil.isNetworkAvailable(context);

		if (network) {
			refreshNews();
		}
	}

	/**
	 * 网络恢复时候刷新新闻列表
	 */
	private void refreshNews() {
		NewsRefreshHelper.onNetworkAvailable();
	}
}
