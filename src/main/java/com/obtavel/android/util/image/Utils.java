/*
 * Static helpers around the image cache and the device. They build the AppPaths directories, prune
 * old files, map URLs to cache file names, format byte counts, and answer network, keyboard,
 * screen and string questions. initDirs checks that storage is mounted before it creates folders,
 * and with recursion it passes each folder to deleteExpiredFiles with its own maximum age.
 * getCacheFilePath relies on getCacheFileName to turn a URL into a Base64-derived name under
 * AppPaths.DAYPIC_DIR. The static handler, set via setHandler and signalled by notifyHandler, is
 * the only mutable field here.
 */
package com.obtavel.android.util.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.ImageFileUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
	private static final String GIF_SUFFIX = ".gif";
	private static final String MP4_SUFFIX = ".mp4";
	
    /**
     * Looks only at direct children and does not recurse. A null listing, such as for a missing
     * path or a plain file, returns 0.
     */
    public static int deleteExpiredFiles(File file, long expiredTime) {
        File[] files = file.listFiles();
        int result = 0;
        if (null == files) {
            return result;
        }
        long currentTime = System.currentTimeMillis();
        for (File f : files) {
            // The count includes each entry older than expiredTime whether or not delete
            // succeeded. With expiredTime 0, every entry modified before now qualifies.
            if ((currentTime - f.lastModified()) > expiredTime) {
                f.delete();
                result++;
            }
        }
        return result;
    }

    public static int dp2px(Context context, float dpValue) {
        // Density is read from the application instance rather than the passed context.
        final float scale = MAppliction.getInstance().getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest. Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String formatFileSize(long fileSize) {
        String showSize = null;
        if (fileSize >= 1024 * 1024 * 1024) {
            float tempSize = fileSize / (1024.0f * 1024 * 1024);
            String temp = "" + tempSize;
            int index = temp.indexOf(".");
            // Cuts the float's text two digits after the point, truncating rather than rounding.
            // Padding with "000" guarantees enough characters. Example: 1536 bytes gives 1.5, then
            // "1.5000", then "1.50KB".
            showSize = (tempSize + "000").substring(0, index + 3) + "GB";
        } else if (fileSize >= 1024 * 1024) {
            float tempSize = fileSize / (1024.0f * 1024);
            String temp = "" + tempSize;
            int index = temp.indexOf(".");
            showSize = (tempSize + "000").substring(0, index + 3) + "MB";
        } else if (fileSize >= 1024) {
            float tempSize = fileSize / 1024.0f;
            String temp = "" + tempSize;
            int index = temp.indexOf(".");
            showSize = (tempSize + "000").substring(0, index + 3) + "KB";
        } else if (fileSize < 1024) {
            // Values below 1024, including negatives, are printed as a whole number of bytes.
            showSize = Long.toString(fileSize) + "B";
        }
        return showSize;
    }

    public static File getExternalStorageDir() {
        return Environment.getExternalStorageDirectory();
    }

    public static String getExternalStoragePath() {
        return getExternalStorageDir().getAbsolutePath();
    }

    public static String getExternalStorageState() {
        return Environment.getExternalStorageState();
    }

    public static String getCacheFileName(String url) {
        String cacheFileName = null;
        // Slashes become %2F and a doubled %2F collapses, so the split yields the URL's segments
        // without empty pieces.
        String fileNameStr = url.replaceAll("/", "%2F").replaceAll("%2F%2F", "%2F");
        String fileName[] = fileNameStr.split("%2F");
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(url.length());
        for (String fname : fileName) {
            strBuffer.append(fname);
        }
        // NO_WRAP keeps the Base64 text on one line, and replacing '/' with '_' keeps it usable as
        // a single file name.
        cacheFileName = android.util.Base64.encodeToString(strBuffer.toString().getBytes(), android.util.Base64.NO_WRAP)
                .replaceAll("/", "_");
        // The suffix is kept so the cached file still shows its type. An upper-case ".GIF" still
        // gets a lower-case ".gif", while only lower-case ".mp4" is matched.
        if (url.endsWith(GIF_SUFFIX) || url.endsWith(GIF_SUFFIX.toUpperCase())) {
            cacheFileName += GIF_SUFFIX;
        } else if (url.endsWith(MP4_SUFFIX)) {
            cacheFileName += MP4_SUFFIX;
        }
        return cacheFileName;
    }

    public static String getCacheFilePath(String url) {
        String path = Environment.getExternalStorageDirectory().getPath();
        // The DAYPIC_DIR fragment is checked through ImageFileUtils before the full path under the
        // external storage root is built.
        ImageFileUtils.fileExists(AppPaths.DAYPIC_DIR);
        File dirPathName = new File(path, AppPaths.DAYPIC_DIR);
        String pathName = dirPathName.getPath() + "/";
        String fileName = getCacheFileName(url);
        return pathName + fileName;
    }
    
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is requested only when the input method manager reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Shared across all callers. A later setHandler replaces the earlier one.
     */
    private static Handler handler = null;

    public static void setHandler(Handler handler) {
        Utils.handler = handler;
    }

    /**
     * Does nothing unless external storage is mounted. With recursion, existing folders are
     * pruned: cache after 7 days, logs after 105 days, and the files folder completely (age 0).
     * The data folder is never pruned.
     */
    public static void initDirs(boolean recursion) {
        if (!isSdCardMounted()) {
            return;
        }

        File file = new File(AppPaths.ROOT_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(AppPaths.CACHE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        } else {
            if (recursion)
                deleteExpiredFiles(file, 1000 * 60 * 60 * 24 * 7);
        }
        file = new File(AppPaths.LOG_DIR);
        if (!file.exists()) {
            file.mkdirs();
        } else {
            // The long literal is required because 105 days is 9,072,000,000 ms, which exceeds int
            // range, while 7 days (604,800,000) fits.
            if (recursion)
                deleteExpiredFiles(file, 1000L * 60 * 60 * 24 * 105);
        }
        file = new File(AppPaths.FILE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        } else {
            if (recursion)
                deleteExpiredFiles(file, 0);
        }
        file = new File(AppPaths.DATA_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isMobileNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(getExternalStorageState());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
        if (cm != null) {  
            // Checks every known network, not just the active one, and returns true on the first
            // one marked available.
            NetworkInfo[] info = cm.getAllNetworkInfo();  
            if (info != null) {  
                for (int i = 0; i < info.length; i++) {  
                    if (info[i].isAvailable()) {  
                        return true;  
                    }  
                }  
            }  
        }  
        return false;
    }
    
    public static boolean isNumeric(String substr) {
        if (isEmpty(substr)) {
            return false;
        }
        // Used with matches(), so the whole string must be digits. Signs, decimals and spaces
        // fail, and the empty case is rejected before this.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(substr);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    public static boolean isSetEmpty(Set<?> set) {
        return set == null || set.isEmpty();
    }

    /** WIFI */
    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            // Wi-Fi is recognised by comparing the network type name, ignoring case.
            return info.getTypeName().equalsIgnoreCase("WIFI");
        }
        return false;
    }

    public static void showKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, 0);
    }

    public static void notifyHandler() {
        if (handler != null) {
            // Sends an empty message with what = -1, and only if a handler has been set.
            handler.sendEmptyMessage(Integer.valueOf(-1));
        }
    }

    /**
     * Null or empty keys are encoded as the text "null", so they produce the same output.
     */
    public static String toHexString(String key) {
        if (TextUtils.isEmpty(key)) {
            key = "null";
        }
        String hex = "";
        for (int i = 0; i < key.length(); i++) {
            // Each char becomes upper-case hex without zero padding, so 'A' gives "41" and "A1"
            // gives "4131", but a char below 0x10 gives a single digit.
            hex += Integer.toHexString(key.charAt(i)).toUpperCase();
        }
        return hex;
    }
}
