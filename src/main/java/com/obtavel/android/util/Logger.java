/*
 * Thin wrappers over android.util.Log, each forwarding to one log level while the static enabled
 * flag is true; some variants fix the tag or turn an int into the message.
 */
package com.obtavel.android.util;

import android.util.Log;

/**
 * 日志打印工具类
 */
public class Logger {
    /**
     * Set to true at load and never changed in this class, so every call logs.
     */
    private static boolean enabled=true;

	/**
	 * 打印error级别信息
	 */
	public static void logError(String tag, String msg) {
		if (enabled){
            Log.e(tag, msg);
        }
	}

	/**
	 * 打印warning级别信息
	 */
	public static void logWarning(String tag, String msg) {
        if (enabled){
            Log.w(tag, msg);
        }
	}

	/**
	 * 打印info级别信息
	 */
	public static void logInfo(String tag, String msg) {
        if (enabled){
            Log.i(tag, msg);
        }
	}
	
	public static void logInfoDashTag(String msg){
		if (enabled){
            Log.i("--", msg);
        }
	}
	
	public static void logIntValue(String type,int value){
		if (enabled){
            // value+"" converts the int to its decimal string, since Log takes String messages.
            Log.i(type, value+"");
        }
	}
	
	public static void logZol(String msg){
		if (enabled){
            Log.i("zol", msg);
        }
	}

	/**
	 * 打印debug级别信息
	 */
	public static void logDebug(String tag, String msg) {
        if (enabled){
            Log.d(tag, msg);
        }
	}
	
	public static void logDebugWithThrowable(String tag, String msg,Throwable tr){
		if (enabled){
            Log.d(tag, msg,tr);
        }
	}

	/**
	 * 打印verbose级别信息
	 */
	public static void logVerbose(String tag, String msg) {
        if (enabled){
            Log.v(tag, msg);
        }
	}

}
