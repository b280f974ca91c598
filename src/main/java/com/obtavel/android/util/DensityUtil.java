package com.obtavel.android.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.obtavel.android.MAppliction;

/**
 * Conversions read static fields set only by the constructor; until one is built, density is zero
 * and dm is null, so the sp methods throw.
 */
public class DensityUtil {
    private static DisplayMetrics dm;
    private static float density;
    private static float dpi;

    public DensityUtil(Context context) {
        dm = new DisplayMetrics();
        dm = MAppliction.getInstance().getResources().getDisplayMetrics();
        setDpi(dm.densityDpi);
        // 160 dpi is the baseline density (1 dp == 1 px)
        density = getDpi() / 160.0f;
    }

    public static int dpToPx(float f) {
        // Adding 0.5 before the cast rounds non-negative input to nearest: at 240 dpi, 3 dp
        // becomes 5 px.
        return (int) ((f * density) + 0.5f);
    }

    public static float getDensity() {
        return density;
    }

    public static float getDpi() {
        return dpi;
    }

    public static int pxToDp(float f) {
        return (int) ((f / density) + 0.5f);
    }

    public static int pxToSp(float f) {
        return (int) ((f / dm.scaledDensity) + 0.5f);
    }

    public static void setDpi(float f) {
        dpi = f;
    }

    public static int spToPx(float f) {
        return (int) ((dm.scaledDensity * f) + 0.5f);
    }

    @Override
    public String toString() {
        return " dmDensityDpi:" + dpi;
    }
}
