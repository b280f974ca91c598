/*
 * Checked exception whose constructors log the message under a fixed tag, and for the cause
 * variant also print the cause's stack trace, as soon as they are created.
 */
package com.obtavel.android.util.nettools;

import android.util.Log;

/**
 * 
 * @describe 网络连接异常类
 * 
 */
class NetServiceException extends Exception {
	private static final long serialVersionUID = 1L;

	public NetServiceException() {
	}

	public NetServiceException(String str) {
		super(str);
		Log.e("leeErr", str);
	}

	public NetServiceException(String str, Exception e) {
		super(str, e);
		Log.e("leeErr", str);
		e.printStackTrace();
	}
}
