/*
 * Sets status-bar layout flags, icon style and color on an activity's window, with API-level
 * checks around calls that newer platforms added. getStatusBarStyle and setStatusBarStyle read and
 * put back only the light-icon bit.
 */
package com.obtavel.android.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 状态栏相关的工具类
 */
public class StatusBarUtil {
    public static void setImmersiveStatusBar(AppCompatActivity activity, boolean isDark, boolean isTranslucentStatus) {
        if (activity == null) {
            return;
        }
        // 全屏布局，内容延伸到状态栏下面，状态栏透明
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // The light-status-bar flag, which draws dark icons, exists only from API 23, so older
        // devices keep light icons.
        if (isDark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setSystemUiVisibility replaces every flag at once, clearing any set earlier on this
        // decor view.
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    public static void setStatusBarColor(AppCompatActivity activity, int color) {
        if (activity == null) {
            return;
        }
        // Window.setStatusBarColor exists from API 21; older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /** Makes the status bar translucent, with the page drawn under it. */
    public static void setTranslucent(Activity activity) {
        StatusBarUtils.setTranslucentStatus(activity);
    }

    /** The status bar's icon style: View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR when its icons are dark, else 0. */
    public static int getStatusBarStyle(Activity activity) {
        return activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    /** Gives the status bar back a style that getStatusBarStyle read. */
    public static void setStatusBarStyle(Activity activity, int style) {
        View decor = activity.getWindow().getDecorView();
        // Only the light-icon bit is cleared and replaced, so other flags survive; passing 0 turns
        // dark icons off.
        decor.setSystemUiVisibility((decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | style);
    }
}
