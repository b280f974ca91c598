/*
 * Static conversions between px, sp and dp, plus screen size queries, all computed from the
 * DisplayMetrics reachable through a Context.
 */
package com.obtavel.android.video.nalu;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * 尺寸转换工具类
 */
@Deprecated
public class DisplayUtil {


    /**
     * 屏幕尺寸
     *
     * @param context
     * @return
     */
    public static int[] getScreenSize(Context context) {
        // Index 0 holds widthPixels and index 1 heightPixels, read from the default display's
        // metrics.
        int[] size = new int[2];
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        size[0] = outMetrics.widthPixels;
        size[1] = outMetrics.heightPixels;
        return size;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static float pxToSp(Context context, float pxValue) {
        // Divides by scaledDensity, which includes the user's font scale; e.g. 30px at
        // scaledDensity 3 gives 10sp.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (pxValue / scale);
    }


    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int spToPx(Context context, float spValue) {
        // The (int) cast truncates, so fractional pixels are dropped rather than rounded.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float value) {
        // Same truncation: at density 2.625, 1dp gives 2.625 and returns 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public static float pxToDp(Context mContext, float pxValue) {
        // Unlike pxToSp this divides by density, which ignores font scaling; the result is not
        // rounded.
        float densityDpi = mContext.getResources().getDisplayMetrics().density;
        return (pxValue / densityDpi);
    }


}
