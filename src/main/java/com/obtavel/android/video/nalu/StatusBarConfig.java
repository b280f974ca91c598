package com.obtavel.android.video.nalu;

import android.app.Activity;

import com.obtavel.android.util.StatusBarTintConfig;
import com.obtavel.android.util.StatusBarUtils;

/**
 * The status bar of a video page: its tint colour and whether its icons are dark.
 */
public class StatusBarConfig extends StatusBarTintConfig {

    private final Activity activity;

    private int darkIconsMode = StatusBarUtils.DARK_ICONS_SYSTEM;

    public StatusBarConfig(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setStatusBarColor(int color) {
        setStatusBarTintColor(color);
    }

    /** Dark icons for a light bar when true, light icons when false. */
    public void setLightStatusBar(boolean light) {
        if (light) {
            darkIconsMode = StatusBarUtils.applyDarkStatusBarIcons(activity);
        } else {
            StatusBarUtils.clearStatusBarDarkIcons(activity, darkIconsMode);
        }
    }
}
