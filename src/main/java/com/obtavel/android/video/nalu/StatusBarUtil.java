package com.obtavel.android.video.nalu;

import android.app.Activity;

import com.obtavel.android.util.StatusBarUtils;

/**
 * The video pages' status bar calls, handed on to StatusBarUtils.
 */
public class StatusBarUtil {

    public static void setTranslucentStatusBar(Activity activity) {
        StatusBarUtils.setTransparentStatusBar(activity);
    }

    /** Dark status bar icons; the mode to hand back to disableDarkStatusBarType. */
    public static int enableDarkStatusBar(Activity activity) {
        return StatusBarUtils.applyDarkStatusBarIcons(activity);
    }

    public static void disableDarkStatusBarType(Activity activity, int mode) {
        StatusBarUtils.clearStatusBarDarkIcons(activity, mode);
    }
}
