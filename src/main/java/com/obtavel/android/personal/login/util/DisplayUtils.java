/*
 * Static helpers for screen geometry and UI-thread work. They convert dp to pixels, read the
 * screen height, shorter side and status bar height from the default display, put an Activity's
 * decor view into immersive full screen, and show a short Toast from any thread. The dp variants
 * divide pixels by the display density and truncate. showToast assigns the shared main-thread
 * Handler before runOnUiThread can post to it, so posting only works in that order.
 */
package com.obtavel.android.personal.login.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

public class DisplayUtils {
    private static Handler mainHandler;

    private DisplayUtils() {
        // Throwing here blocks instances even when the private constructor is reached through
        // reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * dp转px
     *
     * @param mContext 上下文
     */
    public static int dpToPx(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 30 dp at density 2.75 gives 82.5 + 0.5
        // = 83.0, so 83 px, where a plain cast would give 82.
        return (int) (dpValue * scale + 0.5f);

    }

    private static void runOnUiThread(Runnable action) {
        // On the main thread the action runs at once and synchronously; otherwise it is queued on
        // the main looper through mainHandler, which must already be assigned.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    /**
     * 获得屏幕高度
     *
     * @param isdp dp：true, px：false
     */
    public static int getScreenHeight(Context context, boolean isdp) {
        WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int heightPixels = outMetrics.heightPixels;
        if (!isdp) {
            return heightPixels;
        } else {
            // The cast truncates: 1920 px at density 2.75 is 698.18, returned as 698 dp.
            return (int) (heightPixels / outMetrics.density);
        }
    }

    /**
     * 获得屏幕的最小边
     *
     * @param isdp dp：true, px：false
     */
    public static int getScreenMinSide(Context context, boolean isdp) {
        WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int x = point.x;
        int y = point.y;
        // Takes the shorter of width and height, so portrait and landscape give the same result;
        // 1080 x 1920 at density 2.75 gives 1080 px or 392 dp.
        int res = x < y ? x : y;
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        if (!isdp) {
            return res;
        } else {
            return (int) (res / outMetrics.density);
        }
    }

    /**
     * 获得状态栏的高度
     *
     * @return 失败时返回 -1
     */
    public static int getStatusBarHeight(Context context) {
        int statusHeight = -1;
        try {
            // Reads the status bar resource id by reflection on the platform's internal dimen
            // class, then resolves it to pixels with the current resources.
            Class clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            // Any reflection or lookup failure is printed and swallowed, so the result stays -1.
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 获得状态栏的高度
     *
     * @param isdp dp：true, px：false
     */
    public static int getStatusBarHeightDp(Context context, boolean isdp) {
        int statusHeight = -1;
        try {
            Class clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            // 获取得到一个标准的尺寸
            statusHeight = context.getResources().getDimensionPixelSize(height);
            if (!isdp) {
                return statusHeight;
            } else {
                // Truncates like getScreenHeight: 63 px at density 2.75 is 22.9, returned as 22.
                return (int) (statusHeight / outMetrics.density);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, so the result is -1 in either unit unless the
        // pixel lookup had already finished.
        return statusHeight;
    }

    /**
     * 设置沉浸式全屏模式
     */
    public static void setImmersiveMode(Activity activity) {
        try {
            int newUiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            // Before KitKat the sticky immersive flag is not added, and the low-profile flag is
            // added instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                newUiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            } else {
                newUiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(final Context context, final String message) {
        // A new main-looper Handler is made on every call, before runOnUiThread runs, so a post
        // from a background caller has a handler to go to.
        mainHandler = new Handler(Looper.getMainLooper());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
