/*
 * Discards the value the commentCallback script returns when CommentResultRunnable sends no hint.
 */
package com.obtavel.android.personal.ui;

import android.webkit.ValueCallback;

class EmptyCallbackB implements ValueCallback<String> {
	final CommentResultRunnable runnable;
	EmptyCallbackB(CommentResultRunnable runnable) {
		this.runnable = runnable;
	}
	@Override
	public void onReceiveValue(String result) {
		//Empty callback
	}
}
