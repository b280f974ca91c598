/*
 * Static helpers for Android screens and device queries: temporarily blocking clicks, showing or
 * hiding the soft keyboard, checking connectivity and Wi‑Fi, reading package versions and screen
 * metrics, finding external storage, and reading streams or files. The methods are independent of
 * each other. The only mutable state is the sdcardPath field, which getExternalStoragePath may
 * overwrite. Many methods catch every exception and return a fallback such as "", 0, false or "-"
 * instead of throwing.
 */
package com.obtavel.android.ui.update;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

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
import java.util.List;

/**
 * 常用工具方法
 */
public class CommonUtil {

	private static final String TAG = "Util";

	/**
	 * 临时禁用一个响应点击事件的控件.
	 * 
	 * @param view
	 *            响应点击的控件.
	 * @param delayMills
	 *            禁用时间, 默认为1500毫秒.
	 */
	public static void disableClickTemporarily(final View view, long delayMills) {

		// -1 is the sentinel for the 1500 ms default; any other value, including 0, is used as
		// given.
		if (delayMills == -1L) {
			delayMills = 1500L;
		}

		view.setClickable(false);
		// new Handler() binds to the calling thread's Looper, so the call must come from a thread
		// that has one, normally the main thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setClickable(true);
			}
		}, delayMills);
	}

	/**
	 * 隐藏键盘
	 */
	public static void hideKeyboard(Activity act) {
		// getCurrentFocus returns null when no view has focus; the resulting exception is caught
		// and only printed, so the call then does nothing.
		try {
			InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 网络是否可用
	 * 
	 * @param context
	 *            Context
	 * @return 当前网络是否可用.
	 */
	public static boolean isNetworkAvailable(Context context) {
		// False for a null context, for no active network, or when the service lookup throws.
		if (context != null) {
			try {
				ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo active = conMan.getActiveNetworkInfo();
				if (active != null) {
					return active.isAvailable();
				}
			} catch (Exception e) {
			}
		}
		return false;
	}

	/**
	 * 将字符串中编码大于0xFF的部分进行URL编码 .
	 */
	public static String encodeWideChars(String str, String enc) throws UnsupportedEncodingException {
		// Consecutive chars above 0xFF are buffered and URL-encoded together with enc, while chars
		// at or below 0xFF are copied as they are. For example, "a中文b" becomes "a", then
		// encode("中文"), then "b".
		StringBuilder strBuilder = new StringBuilder();
		int length = str.length();
		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < length; i++) {
			char ch = str.charAt(i);
			if (ch > 0xFF) {
				buffer.append(ch);
			} else {
				// A narrow char ends the current wide run, so the run is flushed before the char
				// is appended to keep the original order.
				if (buffer.length() != 0) {
					strBuilder.append(URLEncoder.encode(buffer.toString(), enc));
					buffer.delete(0, buffer.length());
				}
				strBuilder.append(ch);
			}
		}

		// Flushes a wide run that reaches the end of the string.
		if (buffer.length() != 0) {
			strBuilder.append(URLEncoder.encode(buffer.toString(), enc));
			buffer.delete(0, buffer.length());
		}

		return strBuilder.toString();
	}

	/**
	 * 查看文件是否存在
	 */
	public static boolean fileExists(String filePath) {
		// A null or empty path is logged and treated as not existing.
		if (filePath == null || filePath.length() < 1) {
			Log.e("file check", "param invalid, filePath: " + filePath);
			return false;
		}

		File file = new File(filePath);
		if (!file.exists()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 获取某个应用的版本号
	 */
	public static String getVersionNameOfPackage(Context context, String pkgName) {
		// Returns "" when the version name is empty. If the lookup throws (for example, the
		// package is not installed), the exception is printed and ret is still "".
		String ret = "";

		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
			ret = packageInfo.versionName;
			if (TextUtils.isEmpty(ret)) {
				return "";
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 北京时间
	 */
	public static Time getBeijingTime() {
		// Takes the current GMT time and adds 8 hours; normalize(false) carries any overflow into
		// day, month and year, so 20:00 GMT becomes 04:00 on the next day. The object's timezone
		// label stays "GMT".
		Time localTime = new Time("GMT");
		localTime.setToNow();
		localTime.hour += 8;
		localTime.normalize(false);
		return localTime;
	}
	public static String getDeviceModel() {
		return android.os.Build.MODEL;
	}

	/**
	 * Same value as getDeviceModel, but returns "" if reading Build throws.
	 */
	public static String getDeviceModelSafe() {
		try {
			return android.os.Build.MODEL;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Same value as getOsVersion, but returns "" if reading Build throws.
	 */
	public static String getOsVersionSafe() {
		try {
			return android.os.Build.VERSION.RELEASE;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getOsVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * Height in pixels of the default display, or 0 on any failure.
	 */
	public static int getScreenHeight(Context context) {
		try {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

			DisplayMetrics metrics2 = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(metrics2);

			return metrics2.heightPixels;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Reads the display through the application instance rather than a passed context. The result
	 * is "height*width", e.g. "1920*1080", or "" on failure.
	 */
	public static String getScreenSizeText() {
		try {
			WindowManager wm = (WindowManager) MAppliction.getInstance().getSystemService(Context.WINDOW_SERVICE);

			DisplayMetrics metrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(metrics);
			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			return height + "*" + width;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 获取屏幕宽度 px
	 */
	public static int getActivityScreenWidth(Activity act) {
		try {
			WindowManager wm = act.getWindowManager();

			DisplayMetrics metrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(metrics);

			return metrics.widthPixels;// 返回了屏幕的宽度(px)
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Same as getActivityScreenWidth, but works from any Context that provides the window service.
	 */
	public static int getContextScreenWidth(Context context) {
		try {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

			DisplayMetrics metrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(metrics);

			return metrics.widthPixels;// 返回了屏幕的宽度(px)
		} catch (Exception e) {
			return 0;
		}
	}

	/** SDCard存在时的路径 */
	private static String sdcardPath = "/mnt/sdcard-ext";
	/**
	 * 外部存储存在时的路径
	 */
	public static String getExternalStoragePath() {
		// Returns the standard external storage directory when its path is non-null.
		String path = null;

		String typicalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		if (typicalPath != null) {
			return typicalPath;
		}

		// 典型sdcard路径不存在时, 找另一个路径.
		File rootFile = Environment.getExternalStorageDirectory().getParentFile();
		// Scans the siblings of the standard directory; the last entry named "sdcard" (in any
		// case) or whose name does not contain "sdcard" wins and is stored in sdcardPath.
		if (rootFile.isDirectory()) {
			for (File f : rootFile.listFiles()) {
				if (f.getName().equalsIgnoreCase("sdcard") || !f.getName().contains("sdcard")) {
					path = f.getPath();
				}
			}
		}

		// When nothing matched, the previously stored sdcardPath is returned, which starts as the
		// hard-coded path.
		if (path != null) {
			sdcardPath = path;
		}

		return sdcardPath;
	}
	/**
	 * 转成字符串
	 */
	public static String readStreamToString(InputStream is) {
		// Lines are joined without their separators, so "a\nb" reads as "ab"; the platform default
		// charset is used. The stream is not closed here, so the caller keeps ownership. Returns
		// "" for null input or on error.
		if (is != null) {
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				StringBuffer buffer = new StringBuffer();
				String line;
				while ((line = reader.readLine()) != null) {
					buffer.append(line);
				}
				return buffer.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return "";
	}
	
	/**
	 * Version name of this app, looked up through the application instance; "-" on failure.
	 */
	public static String getAppVersion(){
		try {
			return MAppliction.getInstance().getPackageManager().getPackageInfo(MAppliction.getInstance().getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "-";
		}
	}
	/**
	 * 获取版本信息
	 */
	public static String getVersionInfo(Activity context){
		// Prefixes "version:" to this activity's package version name; returns "no version info"
		// on failure.
		try {
			PackageInfo pi=context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			String version="version:"+ pi.versionName;
			return version;
		} catch (Exception e) {
			e.printStackTrace();
			return "no version info";
		}
	}
	/**
	 * APP是否运行在后台
	 */
	public static boolean isAppInBackground(Context context) {
	    // Looks for the process named exactly like this package. Returns true if its importance is
	    // anything but IMPORTANCE_FOREGROUND, and false if it is foreground or not listed.
	    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    List<RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
	    if (!tasks.isEmpty()) {
	        for (ActivityManager.RunningAppProcessInfo appProcess : tasks) {
	             if (appProcess.processName.equals(context.getPackageName())) {
	            	 Log.i(context.getPackageName(),"此appimportace ="+appProcess.importance+",context.getClass().getName()="+context.getClass().getName());
	                if (appProcess.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	                    Log.i(context.getPackageName(), "处于后台"
	                            + appProcess.processName);
	                    return true;
	                } else {
	                    Log.i(context.getPackageName(), "处于前台"
	                             +appProcess.processName);
	                    return false;
	                }
	            }
	        }
	    }
	    return false;
	}
	/**
	 * 是否是wifi
	 */
	public static boolean isWifiConnected(Context context) {
		// True only when an active network exists and its type is TYPE_WIFI.
		ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo active = conMan.getActiveNetworkInfo();
		if (active != null && active.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * 打开键盘
	 */
	public static void showKeyboard(Activity act) {
		// Requests the keyboard for the currently focused view; unlike hideKeyboard, exceptions
		// reach the caller.
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(act.getCurrentFocus(), 0);
	}
	
	private static boolean isShortOrEmpty(String content) {
		// True for null, empty or fewer than 10 characters.
		if (content == null || "".equals(content) || content.length() < 10) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * 读取文件二进制
	 */
	public static final byte[] readFileBytes(File file) throws IOException {
		// Sizes the buffer from available() and requires one read to fill it exactly, otherwise
		// throws IOException. The finally block closes the stream on both paths.
		BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
		try {
		int readLen = bufferedInputStream.available();
		byte[] bs = new byte[readLen];
		if (readLen == bufferedInputStream.read(bs)) {
			bufferedInputStream.close();
		} else {
			throw new IOException("读取文件不正确");
		}
		return bs;
		} finally {
			bufferedInputStream.close();
		}
	}
	/**
	 * 设置listview的高度
	 */
	public static void setListViewHeightByChildren(ExpandableListView listView) {
		try {
			// 获取listview的adapter

			ListAdapter listAdapter = listView.getAdapter();

			if (listAdapter == null) {

				return;

			}

			// Row heights are summed and the divider height is added once between each pair of
			// rows. For example, 3 rows of 100px with 2px dividers give 300 + 2*2 = 304px. Any
			// exception is swallowed and leaves the height unchanged.
			int adapperCount = listAdapter.getCount();

			int totalHeight = 0;

			// 计算每一项的高度

			for (int i = 0; i < adapperCount; i++) {

				// 获取listview的每一个item

				View listItem = listAdapter.getView(i, null, listView);

				// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
				listItem.measure(0, 0);

				totalHeight += listItem.getMeasuredHeight();

			}

			// 获取listview的布局参数

			ViewGroup.LayoutParams params = listView.getLayoutParams();

			// 设置高度

			params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));

			// 设置参数

			listView.setLayoutParams(params);
		} catch (Exception e) {
		}
	}
}
