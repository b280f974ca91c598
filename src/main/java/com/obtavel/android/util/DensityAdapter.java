/*
 * Rescales the display metrics so that the screen width always spans 360 dp, and writes the result
 * into both the application's metrics and the given activity's metrics. The first call saves the
 * device's original density and scaled density in static fields. It also registers a callback that
 * refreshes the saved scaled density when the font scale changes, and later calls reuse the saved
 * values.
 */
package com.obtavel.android.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕密度适配计算工具
 */
public class DensityAdapter {
    private static float baseDensity;
    private static float baseScaledDensity;
    private static final int STANDARD_WIDTH = 360;

    /**
     * 动态修改设备密度
     */
    public static void adaptDensity(Activity activity, final Application application) {
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        // Zero marks the first call, so the original values are captured and the callback is
        // registered only once.
        if (baseDensity == 0) {
            baseDensity = displayMetrics.density;
            baseScaledDensity = displayMetrics.scaledDensity;

            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        //用户系统中手动更改了字体尺寸的全局缩放比例后，需要重新计算
                        baseScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }

        //根据宽度适配的话，要根据设计稿宽度计算
        final float targetDensity = (float) displayMetrics.widthPixels / STANDARD_WIDTH;
        // Keeps the user's font-to-density ratio: a base of 2.75 with a scaled value of 3.025
        // gives 1.1, so a 1080-pixel-wide screen (target 3.0) gets 3.3, and densityDpi becomes
        // 480.
        final float targetScaledDensity = baseScaledDensity / baseDensity * targetDensity;
        final int targetDensityDpi = (int) (160 * targetDensity);

        //修改整个app的density
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaledDensity;
        displayMetrics.densityDpi = targetDensityDpi;

        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        //修改单个Activity的density
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
