/*
 * Static helpers for click throttling, network and Wi-Fi checks, soft-keyboard control, URL
 * encoding of characters above Latin-1, file and stream reading, version lookup, device and screen
 * metrics, foreground detection and sizing a list to its content. Many helpers catch exceptions
 * and return a fallback such as "", 0, false or a fixed text instead of throwing, so callers must
 * read those values as "unknown".
 */
package com.obtavel.android.ui.update;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.ExpandableListView;

import com.obtavel.android.MAppliction;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

public class Util {

	private static final String TAG = "Util";

	private static String extSdCardPath = "/mnt/sdcard-ext";

	/**
	 * 避免连点
	 */
	public static void avoidDoubleClick(final View v, long millis) {
		// -1 selects the default of 1500 ms. Any other value, including 0, is used as given.
		if (millis == -1) {
			millis = 1500;
		}
		v.setClickable(false);
		// new Handler() binds to the calling thread's Looper, so this must be called on a Looper
		// thread such as the main thread. The view becomes clickable again after the delay.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				v.setClickable(true);
			}
		}, millis);
	}

	/**
	 * 功能：检测网络是否可用
	 */
	public static boolean checkNet(Context context) {
		try {
			if (null != context) {
				ConnectivityManager mg = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = mg.getActiveNetworkInfo();

				// With no active network the result is false; otherwise isAvailable decides. Any
				// exception also yields false.
				if (null != info)
					return info.isAvailable();
			}

			return false;
		} catch (Exception e) {
			return false;
		}
	}

	public static void closeImm(Activity act) {
		try {
			InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus returns null when no view has focus. The resulting exception is
			// caught, so the call then does nothing.
			imm.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Percent-encodes only characters above 255 and leaves ASCII and Latin-1 characters such as
	 * '/', '?' and spaces as they are. Consecutive high characters are collected and encoded as
	 * one run. For example, a path with two CJK characters between "/img/" and ".jpg" keeps both
	 * of those parts and encodes only the pair. An unknown encoding name throws
	 * UnsupportedEncodingException.
	 */
	public static String encodeURL(String path, String encode) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		StringBuilder encodeBuilder = new StringBuilder();

		char c = ' ';
		for (int i = 0; i < path.length(); i++) {
			c = path.charAt(i);

			if (c > 255) {
				encodeBuilder.append(c);
			} else {
				// The pending run is flushed before the low character is appended, so the output
				// keeps the order of the input.
				if (encodeBuilder.length() != 0) {
					sb.append(URLEncoder.encode(encodeBuilder.toString(), encode));
					encodeBuilder.delete(0, encodeBuilder.length());
				}

				sb.append(c);
			}
		}

		// A run at the end of the path has no low character after it to trigger the flush, so it
		// is encoded here.
		if (encodeBuilder.length() != 0) {
			sb.append(URLEncoder.encode(encodeBuilder.toString(), encode));
			encodeBuilder.delete(0, encodeBuilder.length());
		}

		return sb.toString();
	}

	/**
	 * 检查文件是否存在
	 * 
	 * @param filePath
	 *            文件路径及文件名称
	 * @return 存在返回true，否则返回false
	 */
	public static boolean fileIsExist(String filePath) {
		// Null or empty paths are logged and reported as missing instead of being passed to File.
		// exists() is also true for a directory.
		if (filePath == null || filePath.length() < 1) {
			Log.e("file check", "param invalid, filePath: " + filePath);
			return false;
		}
		File f = new File(filePath);
		if (!f.exists()) {
			return false;
		}
		return true;
	}

	/**
	 * <功能描述> 获得指定应用的版本名
	 * 
	 */
	public static String getAppVersionName(Context context, String packageName) {

		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(packageName, 0);
			versionName = pi.versionName;
			// A null or empty versionName becomes "". A lookup failure also returns "", because
			// versionName keeps its initial value.
			if (TextUtils.isEmpty(versionName)) {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * <功能描述> 获取当前时间
	 * 
	 */
	public static Time getCurrentTime() {
		// Converts the GMT time to UTC+8 wall-clock time, carrying into the date and time zone.
		Time t = new Time("GMT");
		t.setToNow();
		t.switchTimezone("Etc/GMT-8");
		return t;
	}

	public static String getMobilPhoneMODEL() {
		return Build.MODEL;
	}

	/***
	 * 功能：获取手机厂商型号
	 */
	public static String getMobileModel() {
		try {
			return Build.MODEL;
		} catch (Exception ex) {
			return "";
		}
	}

	/***
	 * 功能：获取手机厂商版本号
	 */
	public static String getMobileVersion() {
		try {
			return Build.VERSION.RELEASE;
		} catch (Exception ex) {
			return "";
		}
	}

	public static String getReleaseVerson() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 功能：获取手机屏幕高度（像素高）
	 */
	public static int getScreenHeight(Context context) {
		try {
			DisplayMetrics dm = null;
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			dm = new DisplayMetrics();
			Display display = wm.getDefaultDisplay();
			display.getMetrics(dm);
			return dm.heightPixels;
		} catch (Exception e) {
			return 0;
		}
	}

	/***
	 * 功能：获取手机屏幕分辨率（高*宽）
	 */
	public static String getScreenResolution() {
		try {
			DisplayMetrics dm = null;
			WindowManager wm = (WindowManager) MAppliction.getInstance().getSystemService(Context.WINDOW_SERVICE);
			dm = new DisplayMetrics();
			Display display = wm.getDefaultDisplay();
			display.getMetrics(dm);
			int width = dm.widthPixels;
			int height = dm.heightPixels;
			// Height comes first, for example "1920*1080" on a portrait screen 1080 pixels wide.
			// Any failure gives "".
			return height + "*" + width;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * This overload reads the window manager straight from the activity. Like the Context
	 * overload, it returns 0 on failure.
	 */
	public static int getScreenWidth(Activity context) {
		try {
			DisplayMetrics dm = null;
			WindowManager wm = context.getWindowManager();
			dm = new DisplayMetrics();
			Display display = wm.getDefaultDisplay();
			display.getMetrics(dm);
			int width = dm.widthPixels;
			return width;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 功能：获取手机屏幕宽度（像素宽）
	 */
	public static int getScreenWidth(Context context) {
		try {
			DisplayMetrics dm = null;
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			dm = new DisplayMetrics();
			Display display = wm.getDefaultDisplay();
			display.getMetrics(dm);
			int width = dm.widthPixels;
			return width;
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getSdPath() {
		String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();

		if(sdPath != null)
			return sdPath;

		File dir = Environment.getExternalStorageDirectory().getParentFile();

		if(dir.isDirectory()) {

			for(File item : dir.listFiles()) {
				if (item.getName().equalsIgnoreCase("sdcard")
						|| !item.getName().contains("sdcard"))
					extSdCardPath = item.getPath();
			}
		}

		return extSdCardPath;
	}

	/**
	 * 功能：InputStream里面的字符串
	 */
	public static String getStreamString(InputStream inputStream) {
		String str = "";
		try {
			if (inputStream != null) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

				StringBuffer buffer = new StringBuffer();
				// readLine drops line terminators, so lines are joined with nothing between them:
				// "a\nb" yields "ab". A null stream or a read failure returns "".
				while (null != (str = reader.readLine())) {
					buffer.append(str);
				}
				return buffer.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			str = "";
		}
		return str;
	}

	/**
	 * 取程序版本号
	 */
	public static String getVersion(final Activity context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// The name is prefixed with "version:", and a failure gives "no version info". By
			// contrast, getVersion() returns the bare name or "-".
			return "version:" + info.versionName;

		} catch (Exception ex) {
			ex.printStackTrace();
			return "no version info";
		}
	}

	/**
	 * 得到当前的版本号
	 */
	public static String getVersion() {
		try {
			PackageInfo info = MAppliction.getInstance().getPackageManager().getPackageInfo(MAppliction.getInstance().getPackageName(), 0);
			return info.versionName;

		} catch (Exception ex) {
			ex.printStackTrace();
			return "-";
		}
	}

	/**
	 * 验证udid函数
	 */
	private static boolean udidIsNull(String udid) {
		// The empty-string test is already covered by the length check. Any value shorter than 10
		// characters counts as null.
		return udid == null || "".equals(udid) || udid.length() < 10;
	}

	public static boolean isBackground(Context context) {
		android.app.ActivityManager am = (android.app.ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<android.app.ActivityManager.RunningAppProcessInfo> appProcesses = am
				.getRunningAppProcesses();

		for (Iterator<android.app.ActivityManager.RunningAppProcessInfo> iterator = appProcesses
				.iterator(); iterator.hasNext();) {
			android.app.ActivityManager.RunningAppProcessInfo appProcess = iterator
					.next();
			// Only the process named after the package is checked. If no such process is listed,
			// the method returns false, meaning not in the background.
			if (appProcess.processName.equals(context.getPackageName())) {
				Log.i(context.getPackageName(), "此appimportace ="
						+ appProcess.importance
						+ ",context.getClass().getName()="
						+ context.getClass().getName());
				// Any importance other than IMPORTANCE_FOREGROUND, including visible or service,
				// counts as background.
				if (appProcess.importance != android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					Log.i(context.getPackageName(), "处于后台"
							+ appProcess.processName);
					return true;
				} else {
					Log.i(context.getPackageName(), "处于前台"
							+ appProcess.processName);
					return false;
				}
			}
		}
		return false;
	}

	public static boolean isWifi(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// Only the active network is checked, and no active network returns false.
		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI)
			return true;
		else
			return false;
	}

	public static void openImm(Activity act) {
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Unlike closeImm, this catches nothing, so a missing focus or service throws to the
		// caller.
		imm.showSoftInput(act.getCurrentFocus(), 0);
	}

	public static final byte[] readFileImage(File file) throws IOException {
		BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
		try {
		// available() is taken as the whole file size, and one read must fill the buffer. A short
		// read throws instead of returning partial data, and finally closes the stream on both
		// paths.
		int i = bufferedInputStream.available();
		byte[] data = new byte[i];

		if (i != bufferedInputStream.read(data)) {
			throw new IOException("读取文件不正确");
		}
		return data;
		} finally {
			bufferedInputStream.close();
		}
	}

	/**
	 * 功能:计算listview的高度
	 */
	public static void setListViewHeightBasedOnChildren(ExpandableListView list) {
		try {

			// Without an adapter the list keeps its current height. Any exception below is
			// swallowed and leaves the layout params unchanged.
			Adapter listAdapter = list.getAdapter();
			if (listAdapter == null) {
				return;
			}

			int totalHeight = 0;
			int size = listAdapter.getCount();
			for (int i = 0; i < size; i++) {
				View listItem = listAdapter.getView(i, null, list);
				// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = list.getLayoutParams();
			// Dividers sit only between rows. For example, three rows of 100 px with a 2 px
			// divider give 300 + 2 × 2 = 304.
			params.height = totalHeight + (list.getDividerHeight() * (listAdapter.getCount() - 1));
			list.setLayoutParams(params);
		} catch (Exception e) {

		}

	}
}
