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
		super();
		Log.e("leeErr", str);
	}

	public NetServiceException(String str, Exception e) {
		Log.e("leeErr", str);
		e.printStackTrace();
	}
}
