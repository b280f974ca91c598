package com.obtavel.android.util;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Tints the status bar behind a translucent status bar: SystemBarTint's manager, with the short
 * names some pages use.
 */
public class StatusBarTintConfig extends SystemBarTintManager {

    public StatusBarTintConfig(Activity activity) {
        super(activity);
    }

    public void setTintEnabled(boolean enabled) {
        setStatusBarTintEnabled(enabled);
    }

    public void setTintColorRes(int resId) {
        setTintResource(resId);
    }

    public void setTintColorResource(int resId) {
        setTintResource(resId);
    }
}
