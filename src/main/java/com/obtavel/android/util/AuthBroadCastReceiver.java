package com.obtavel.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Abstract receiver whose onReceive calls the subclass's conmit() for every broadcast it gets,
 * without reading the intent.
 */
public abstract class AuthBroadCastReceiver extends BroadcastReceiver {

	public static final String AUTH_BROADCAST_NAME = "cn.com.zol.auth.ok";

	public abstract void conmit();

	@Override
	public void onReceive(Context context, Intent intent) {
		this.conmit();
	}
}
