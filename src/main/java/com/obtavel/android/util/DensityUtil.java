/*
 * Converts between dp, sp and pixels and reports the screen size, using display metrics held in
 * static fields. The metrics are loaded either by the constructor, which getInstance calls, or
 * lazily by ensureMetrics, which each conversion calls first, so the static helpers work without
 * an instance. The dp2px, dip2px, dp and toPx overloads all go through dpToPx.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Size;

import com.obtavel.android.MAppliction;

public class DensityUtil {
    private static DisplayMetrics dm;
    private static float density;
    private static float dpi;

    /**
     * Every call overwrites the static fields that all instances and the static helpers share.
     */
    public DensityUtil(Context context) {
        dm = new DisplayMetrics();
        dm = MAppliction.getInstance().getResources().getDisplayMetrics();
        setDpi(dm.densityDpi);
        // 160 dpi is the baseline density (1 dp == 1 px)
        density = getDpi() / 160.0f;
    }

    public static int dpToPx(float f) {
        ensureMetrics();
        // Adding 0.5 before the int cast rounds positive values: at 480 dpi the density is 3.0, so
        // 10.3 dp becomes 30.9 + 0.5 = 31.4, which truncates to 31.
        return (int) ((f * density) + 0.5f);
    }

    private static volatile DensityUtil instance;

    /** Reads the display metrics when nothing has built a DensityUtil yet. */
    private static void ensureMetrics() {
        // A density of 0 is the float default, so it means no metrics have been read yet.
        if (dm == null || density == 0) {
            // Falls back to the system resources when the application instance is null.
            dm = MAppliction.getInstance() != null
                    ? MAppliction.getInstance().getResources().getDisplayMetrics()
                    : Resources.getSystem().getDisplayMetrics();
            setDpi(dm.densityDpi);
            density = getDpi() / 160.0f;
        }
    }

    /** Shared instance, for the screen size. */
    public static DensityUtil getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (DensityUtil.class) {
                if (instance == null) {
                    instance = new DensityUtil(MAppliction.getInstance());
                }
            }
        }
        return instance;
    }

    public int getScreenWidth() {
        ensureMetrics();
        return dm.widthPixels;
    }

    public int getScreenHeight() {
        ensureMetrics();
        return dm.heightPixels;
    }

    /** Screen size in pixels. */
    public static Size getScreen() {
        ensureMetrics();
        return new Size(dm.widthPixels, dm.heightPixels);
    }

    // The same dp / sp conversions under the names the pages use.

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(int dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    /**
     * Unrounded, for callers that need fractional pixels.
     */
    public static float dpToPxFloat(float dp) {
        ensureMetrics();
        return dp * density;
    }

    public static int sp2px(float sp) {
        return spToPx(sp);
    }

    public static int sp2px(int sp) {
        return spToPx(sp);
    }

    public static float getDensity() {
        ensureMetrics();
        return density;
    }

    /**
     * Skips ensureMetrics, so this returns 0 until another call has loaded the metrics.
     */
    public static float getDpi() {
        return dpi;
    }

    public static int pxToDp(float f) {
        ensureMetrics();
        return (int) ((f / density) + 0.5f);
    }

    public static int pxToSp(float f) {
        ensureMetrics();
        return (int) ((f / dm.scaledDensity) + 0.5f);
    }

    /**
     * Only dpi changes here; density keeps its last computed value.
     */
    public static void setDpi(float f) {
        dpi = f;
    }

    public static int spToPx(float f) {
        ensureMetrics();
        // scaledDensity includes the user's font scale, so sp results differ from dp whenever that
        // scale is not 1.
        return (int) ((dm.scaledDensity * f) + 0.5f);
    }

    @Override
    public String toString() {
        return " dmDensityDpi:" + dpi;
    }
}
