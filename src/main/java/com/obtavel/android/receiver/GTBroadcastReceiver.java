/*
 * Receives push broadcasts, reads the "pushContent" string extra and hands it to
 * PushMessageHandler; if reading or handling throws, it falls back to opening MainActivity marked
 * as coming from a notification.
 */
package com.obtavel.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.util.Logger;

/**
 * 推送消息接收广播
 * 
 */
public class GTBroadcastReceiver extends BroadcastReceiver {

	private static final String LOG_TAG = "GTBroadcastReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.logError(LOG_TAG, "onReceive:========== ");
		try {
			String content = intent.getStringExtra("pushContent");
			Logger.logError(LOG_TAG, "onReceive:========== "
					+ content);
			PushMessageHandler.handlePushMessage(context, content);
		} catch (Exception e) {
			Intent mainIntent = new Intent();
			// A receiver's context is not an Activity, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mainIntent.putExtra("isFromNotification", true);
			mainIntent.setClass(context, MainActivity.class);
			context.startActivity(mainIntent);
		}

	}

}
