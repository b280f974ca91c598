package com.obtavel.android.util;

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
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    public static void setStatusBarColor(AppCompatActivity activity, int color) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
