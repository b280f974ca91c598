/*
 * Static cache of the display's pixel width and height, both 0 until initScreenSize is called;
 * CameraController.focusAt divides by them.
 */
package com.obtavel.android.video;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenSize {
    public static int screenWidth;
    public static int screenHeight;

    /**
     * 获取屏幕宽高
     */
    public static void initScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }
}
