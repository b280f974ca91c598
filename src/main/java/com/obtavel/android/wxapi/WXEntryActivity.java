package com.obtavel.android.wxapi;

import android.app.Activity;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's sign-in callback page, as a plain stand-in: WeChat sign-in is an outside sign-in
 * service and is not rebuilt. Whatever WeChat hands it, the page reports the sign-in as failed to
 * the waiting callback, tells the login screens that the authorization page closed, and finishes.
 */
public class WXEntryActivity extends Activity {

	/** Told whether the WeChat sign-in succeeded. */
	public interface LoginCallback {
		void onLoginResult(boolean result);
	}

	private static LoginCallback loginCallback;

	public static void setLoginCallback(LoginCallback callback) {
		loginCallback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (loginCallback != null) {
			loginCallback.onLoginResult(false);
		}
		EventBus.getDefault().post(new WxClosedEvent());
		finish();
	}
}
