/*
 * Exposes two methods to page JavaScript that show or hide a loading view by posting to a Handler.
 * Hiding waits 500 ms; showing is posted immediately.
 */
package com.obtavel.android.util;

import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;

public class WebViewJS {
	Handler mHandler;
	View bufferView;
	
	public WebViewJS(Handler mHandler,View bufferView){
		this.mHandler = mHandler;
		this.bufferView = bufferView;
	}
	
	/**
	 * Bridge calls arrive off the UI thread, so the visibility change is posted to the handler
	 * instead of being made directly.
	 */
	@JavascriptInterface
	public void closeBufferView(){
		// 延迟500毫秒后隐藏
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				bufferView.setVisibility(View.GONE);
			}
		}, 500);
		
	}
	
	@JavascriptInterface
	public void showBufferView(){
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				bufferView.setVisibility(View.VISIBLE);
			}
		});
		
	}
	
}
