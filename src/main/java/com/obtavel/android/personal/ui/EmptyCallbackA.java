/*
 * Discards the value the commentCallback script returns when CommentResultRunnable sends a hint.
 */
package com.obtavel.android.personal.ui;

import android.webkit.ValueCallback;

class EmptyCallbackA implements ValueCallback<String> {
	final CommentResultRunnable runnable;
	EmptyCallbackA(CommentResultRunnable runnable) {
		this.runnable = runnable;
	}
	@Override
	public void onReceiveValue(String result) {
		//Empty callback
	}
}
