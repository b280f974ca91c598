/*
 * Reports screen state to one ScreenListener: start stores the listener, registers an inner
 * receiver for screen on, screen off, user present and system-dialog close broadcasts, then pushes
 * the current state at once, and release unregisters that receiver. The inner receiver reads the
 * outer listener field, so start must run before any broadcast arrives and before release.
 */
package com.obtavel.android.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 屏幕状态的广播接受器
 * 
 */
public class VideoFullScreenBroadcastReceiver {
	public interface ScreenListener {
		void onScreenOn();
		void onScreenOff();
		void onUserPresent();

		void onHomeKeyPressed();
	}

	private Context context;
	@SuppressLint("NewApi")
	private void notifyScreenState() {
		if (context == null) {
			return;
		}
		PowerManager mPowerManager = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		// The current state is sent right after registering, because screen on and off broadcasts
		// arrive only on the next change.
		if (mPowerManager.isScreenOn()) {
			if (null != listener) {
				listener.onScreenOn();
			}
		} else {
			if (null != listener) {
				listener.onScreenOff();
			}
		}
	}


	private ScreenListener listener;
	private ScreenStateReceiver screenReceiver;

	public VideoFullScreenBroadcastReceiver(Context context) {
		this.context = context;
		screenReceiver = new ScreenStateReceiver();
	}

	// 开始监听
	public void start(ScreenListener listener) {
		this.listener = listener;
		registerScreenReceiver();
		notifyScreenState();
	}

	private void registerScreenReceiver() {
		if (context == null) {
			return;
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		context.registerReceiver(screenReceiver, filter);
	}

	private void unregisterScreenReceiver() {
		if (context != null) {
			// Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
			// not registered, so release must follow start and run once per start.
			context.unregisterReceiver(screenReceiver);
		}
	}

	public void release() {
		unregisterScreenReceiver();
	}

	// 广播接受者
	private class ScreenStateReceiver extends BroadcastReceiver {
		private String lastAction = null;

		@Override
		public void onReceive(Context context, Intent intent) {
			lastAction = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
				// 开屏
				listener.onScreenOn();
			} else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
				// 锁屏
				listener.onScreenOff();
			}else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
				// 解锁
				listener.onUserPresent();
			} else if (lastAction.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				// The "reason" extra tells a short Home press ("homekey") from a recent-apps
				// press, and only "homekey" reaches the listener.
				String reason = intent.getStringExtra("reason");
				if (reason != null && listener != null) {
					if (reason.equals("homekey")) {// 短按Home键
						listener.onHomeKeyPressed();
					} else if (reason.equals("recentapps")) {// 长按Home键
					}
				}
			}

		}
	}
}
