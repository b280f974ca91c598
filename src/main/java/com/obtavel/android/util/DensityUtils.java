/*
 * Converts between dp, sp and px and exposes the screen size, using display metrics read once from
 * the application's resources into a lazily created singleton. Every static method goes through
 * getInstance(), so the first call needs MAppliction.getInstance() to return a ready application.
 */
package com.obtavel.android.util;

import android.util.DisplayMetrics;

import com.obtavel.android.MAppliction;

/**
 * px与dp，sp之间的换算
 *
 *
 */
public class DensityUtils {
    private float densityDpi = 0.0f;
    private float density = 0.0f;

    private DisplayMetrics displayMetrics = new DisplayMetrics();

    public static int dpToPx(float dpValue) {
        // density is densityDpi / 160. At 480 dpi it is 3.0, so dpToPx(10) gives (int)(30 + 0.5) =
        // 30; the + 0.5f rounds to the nearest pixel.
        return (int) (dpValue * getInstance().density + 0.5f);
    }

    public static float dpToPxFloat(float dpValue) {
        return dpValue * getInstance().density;
    }

    public static float getDensityDpi() {
        return getInstance().densityDpi;
    }

    public static DensityUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static float getDensity() {
        return getInstance().density;
    }

    public static int pxToDp(float pxValue) {
        return (int) (pxValue / getInstance().density + 0.5f);
    }

    public static int pxToSp(float pxValue) {
        return (int) (pxValue / getInstance().displayMetrics.scaledDensity + 0.5f);
    }

    @Override
    public String toString() {
        return " dmDensityDpi:" + getInstance().densityDpi;
    }

    private DensityUtils() {
        displayMetrics = MAppliction.getInstance().getResources().getDisplayMetrics();
        densityDpi = displayMetrics.densityDpi;
        density = densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    public static int getScreenHeight() {
        return getInstance().displayMetrics.heightPixels;
    }

    public static int getScreenWidth() {
        return getInstance().displayMetrics.widthPixels;
    }

    public static void setDensityDpi(float idpi) {
        // Only densityDpi changes here; density, which every dp conversion uses, keeps the value
        // computed in the constructor.
        getInstance().densityDpi = idpi;
    }

    public static int spToPx(float spValue) {
        return (int) (spValue * getInstance().displayMetrics.scaledDensity + 0.5f);
    }

    private static class InstanceHolder {
        /**
         * The holder class is initialized on the first getInstance() call, and the JVM runs that
         * initialization once.
         */
        public static DensityUtils INSTANCE = new DensityUtils();
    }
}
