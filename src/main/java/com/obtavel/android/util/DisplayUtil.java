/*
 * Reads screen, window and system bar sizes, mostly through the application-wide context from
 * MAppliction. Several results are cached in static fields: the real width and height filled by
 * initRealSize, a real size for each orientation, the status bar height and the long-screen flag.
 * getScreenHeight combines these paths: it returns the full real height on tall screens and the
 * display-metrics height otherwise. Nothing resets these caches to their unset values.
 */
package com.obtavel.android.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.MAppliction;

import java.lang.reflect.Method;

public class DisplayUtil {
    /**
     * -1 means not measured yet; getRealHeight and getRealWidth call initRealSize while the value
     * stays negative, so a failed measurement is tried again on the next call.
     */
    private static volatile int realHeight = -1;
    private static volatile int realWidth = -1;
    private static final int PORTRAIT_INDEX = 0;
    private static final int LANDSCAPE_INDEX = 1;
    /**
     * Real display size cached per orientation: slot 0 holds portrait and slot 1 holds any other
     * orientation. getRealDisplayHeight fills the slots lazily.
     */
    private static volatile @NonNull
    Point[] realSizes = new Point[2];

    /**
     * 0 means not cached; only getCachedStatusBarHeight fills it.
     */
    private static int statusBarHeight = 0;

    public static int getVisibleHeight(Activity activity) {
        int top = 0;
        if (activity != null) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int[] screenSize = DisplayUtil.getScreenSize();
            int option = activity.getResources().getConfiguration().orientation;
            if (option == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait height is the visible frame height plus 4% of the full screen height.
                // For example, an 1800-pixel frame on a 2000-pixel screen gives 1800 + 80 = 1880.
                // Orientations other than portrait and landscape leave 0.
                top = rect.bottom - rect.top + (int) (screenSize[1] * 0.04f);
            } else if (option == Configuration.ORIENTATION_LANDSCAPE) {
                top = rect.right - rect.left;
            }
        }
        return top;
    }

    public static int getVisibleWidth(Activity activity) {
        int width = 0;
        if (activity != null) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            width = rect.right - rect.left;
        }
        return width;
    }

    public static int getScreenHeight(@Nullable Context context) {
        // Tall screens (see isLongScreen) report the full real height, including any bars; other
        // screens report the display-metrics height.
        if (!isLongScreen()) {
            return getDisplayHeight(context);
        } else {
            int height = getRealDisplayHeight(context);
            return height;
        }
    }

    public static int getRealHeight() {
        if (realHeight < 0) {
            initRealSize();
        }
        return realHeight;
    }

    public static int getRealWidth() {
        if (realWidth < 0) {
            initRealSize();
        }
        return realWidth;
    }

    // 获取虚拟按键高度，android版本需大于4.0
    @TargetApi(14)
    public static int getNavigationBarHeightIfNoKeys() {
        boolean hasMenuKey = true;
        boolean hasBackKey = true;
        // Below API 14 hasMenuKey stays true, so the method returns 0 there whatever the back key
        // check gives.
        if (Build.VERSION.SDK_INT >= 14) {
            hasMenuKey = ViewConfiguration
                    .get(MAppliction.getInstance()).hasPermanentMenuKey();
        }
        hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!hasMenuKey && !hasBackKey) {
            Resources resources = MAppliction.getInstance().getResources();
            // The height comes from the platform's navigation_bar_height dimension; an unknown
            // identifier (0) gives 0.
            int id = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            return id > 0 ? resources.getDimensionPixelSize(id) : 0;
        }
        return 0;
    }

    // 获取虚拟按键高度,android版本需大于4.0,返回是虚拟可能不存在
    @TargetApi(14)
    public static int getNavigationBarHeight() {

        // Unlike getNavigationBarHeightIfNoKeys, this does not check for hardware keys, so it
        // returns the dimension even on a device that shows no navigation bar.
        Resources resources = MAppliction.getInstance().getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen",
                "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Returns {width, height} from the application resources' display metrics; getWindowSize and
     * getAppScreenSize read the default display's metrics instead, through an activity or the
     * application window manager.
     */
    public static int[] getScreenSize() {
        int[] screenSize = new int[2];
        DisplayMetrics displayMetrics = MAppliction.getInstance()
                .getResources().getDisplayMetrics();
        screenSize[0] = displayMetrics.widthPixels;
        screenSize[1] = displayMetrics.heightPixels;
        return screenSize;
    }

    public static int[] getWindowSize(Activity activity) {
        int[] screenSize = new int[2];
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        screenSize[0] = displayMetrics.widthPixels;
        screenSize[1] = displayMetrics.heightPixels;
        return screenSize;
    }

    public static int[] getAppScreenSize() {
        int[] screenSize = new int[2];
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager mWm = (WindowManager) MAppliction.getInstance().getSystemService(Context.WINDOW_SERVICE);
        mWm.getDefaultDisplay().getMetrics(dm);
        screenSize[0] = dm.widthPixels;
        screenSize[1] = dm.heightPixels;
        return screenSize;
    }

    /**
     * 获取高度(去除虚拟按键)
     */
    public static int getDisplayHeight(@Nullable Context context) {
        int height = 0;
        // A null context gives 0 instead of failing.
        if(context != null) {
            DisplayMetrics displayMetrics = context.getResources()
                    .getDisplayMetrics();
            height = displayMetrics.heightPixels;
        }
        return height;
    }

    /**
     * 获取屏幕真实高度(不去除虚拟键)
     */
    public static int getRealDisplayHeight(@Nullable Context context) {

        // getRealSize needs API 17, so older versions fall back to the display-metrics height.
        if (Build.VERSION.SDK_INT < 17) {
            return getDisplayHeight(context);
        }

        int orientation;
        if(context != null) {
            orientation = context.getResources().getConfiguration().orientation;
        }else{
            orientation = MAppliction.getInstance().getResources().getConfiguration().orientation;
        }
        // Any orientation other than portrait, including undefined, shares the landscape slot.
        int index = orientation == Configuration.ORIENTATION_PORTRAIT ? PORTRAIT_INDEX : LANDSCAPE_INDEX;
        if(realSizes[index] == null) {
            WindowManager wm;
            if(context != null){
                wm= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            }else{
                wm = (WindowManager) MAppliction.getInstance().getSystemService(Context.WINDOW_SERVICE);
            }
            // With no window manager nothing is cached and the metrics height is returned, so the
            // lookup runs again on the next call.
            if(wm == null){
                return getDisplayHeight(context);
            }
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            // Cached so later calls in the same orientation skip the window manager; for example,
            // a real size of 1080x2340 read in portrait is stored in slot 0, and 2340 is returned
            // from then on.
            realSizes[index] = point;
        }
        return realSizes[index].y;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        Resources resources = MAppliction.getInstance().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取开始可用的高度
     */
    public static int getVisibleTop(Activity activity) {
        int top = 0;
        if (activity != null) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // Top edge of the window's visible display frame; a null activity gives 0.
            top = rect.top;
        }
        return top;
    }

    public static int getCachedStatusBarHeight(Context context) {
        try {
            // A positive cached value is reused; a lookup that yields 0 is not cached and runs
            // again next time.
            if (statusBarHeight > 0) {
                return statusBarHeight;
            }
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        } catch (Resources.NotFoundException nfe) {
            nfe.printStackTrace();
            // When the resource is missing, the fallback is 25 dp converted to pixels, and it is
            // returned without being cached.
            return DensityUtils.dpToPx(25.0F);
        }
        return statusBarHeight;
    }

    /**
     * 获取View相对屏幕的坐标
     */
    public static int[] getViewLocationOnScreen(View v) {
        if (v == null) {
            return null;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Below API 19 the status bar height is subtracted from y, so the coordinate is measured
        // from below the status bar.
        if (Build.VERSION.SDK_INT < 19) {
            location[1] -= getStatusBarHeight();
        }
        return location;
    }

    /**
     * 获取view相对于Window的坐标
     */
    public static int[] getViewLocationInWindow(View v) {
        if (v == null) {
            return null;
        }
        int[] location = new int[2];
        v.getLocationInWindow(location);
        // Same status bar adjustment as getViewLocationOnScreen, applied to window coordinates.
        if (Build.VERSION.SDK_INT < 19) {
            location[1] -= getStatusBarHeight();
        }
        return location;
    }

    public static void initRealSize() {
        WindowManager wm = (WindowManager) MAppliction.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            realWidth = dm.widthPixels;
            realHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static volatile boolean checked = false;
    private static volatile boolean longScreen = false;

    public static boolean isLongScreen() {
        if (checked) {
            return longScreen;
        }
        // checked is set before the version test, so below Lollipop false is cached and the
        // display is never measured.
        checked = true;
        longScreen = false;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        WindowManager wm = (WindowManager) MAppliction.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            int maxLength, minLength;
            if (point.x < point.y) {
                maxLength = point.y;
                minLength = point.x;
            } else {
                maxLength = point.x;
                minLength = point.y;
            }
            // Ratio of the long side to the short side, whatever the orientation: 2340x1080 gives
            // about 2.17 and counts as long, while 1920x1080 gives about 1.78 and does not.
            float radio = ((float) maxLength) / minLength;
            if (radio >= 1.97f) {
                longScreen = true;
            }
        }
        return longScreen;
    }

    /**
     * 判断是否存在NavigationBar
     */
    public static boolean hasNavigationBar() {
        boolean hasNavigationBar = false;
        // getSize and getRealSize need API 17; below that, the result rests only on the hardware
        // key checks.
        if (Build.VERSION.SDK_INT >= 17) {
            WindowManager windowManager = (WindowManager) MAppliction.getInstance().getSystemService(Context
                    .WINDOW_SERVICE);
            Display d = windowManager.getDefaultDisplay();

            Point realDisplaySize = new Point();
            Point displaySize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);


            if (realDisplaySize.y != displaySize.y) { // 真实屏幕纵向尺寸和程序可用纵向尺寸不一致，说明有导航栏
                hasNavigationBar = true;
            }
        } else {
            // 是否有菜单键
            boolean hasMenuKey = ViewConfiguration
                    .get(MAppliction.getInstance()).hasPermanentMenuKey();
            // 是否有返回键
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (!hasMenuKey && !hasBackKey) {
                hasNavigationBar = true;
            }
        }

        return hasNavigationBar;
    }

}
