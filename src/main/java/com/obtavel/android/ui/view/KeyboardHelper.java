/*
 * Measures the soft keyboard's height for an activity and keeps the last positive measurement in
 * private shared preferences. from() binds an activity and its preferences store, and every other
 * method needs both, so instances must come from it. saveKeyboardHeight() compares the decor
 * view's visible frame with the root view's height. On SDK 20 and up it also subtracts the
 * navigation bar height from getNavigationBarHeight(). isKeyboardShown() reuses that measurement,
 * and getSavedHeight() reads the stored value.
 */
package com.obtavel.android.ui.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

public class KeyboardHelper {
    private static final String PREF_NAME = "KeyBoard";
    private static final String KEY_INPUT_HEIGHT = "sofe_input_height";
    private Activity activity;
    private SharedPreferences prefs;

    public static KeyboardHelper from(Activity activity) {
        KeyboardHelper helper = new KeyboardHelper();
        helper.activity = activity;
        helper.prefs = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return helper;
    }

    public int getSavedHeight() {
        // Falls back to 400 when no height has been stored yet.
        return prefs.getInt(KEY_INPUT_HEIGHT, 400);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public int getNavigationBarHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        int screenHeight = dm.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int screenHeightReal = dm.heightPixels;
        // The navigation bar height is taken as the gap between the real and the usable display
        // heights. For example, a real height of 1920 and a usable height of 1794 give 126; equal
        // heights give 0.
        if (screenHeightReal > screenHeight) {
            return (screenHeightReal - screenHeight);
        }
        return 0;
    }

    public int saveKeyboardHeight() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
        // Example: a root height of 1920 with a visible frame ending at 1100 gives 820, and
        // subtracting a navigation bar of 126 leaves 694.
        int keyboardHeight = screenHeight - r.bottom;
        if (Build.VERSION.SDK_INT >= 20) {
            keyboardHeight = keyboardHeight - getNavigationBarHeight();
        }
        // Only a positive height is stored, so measuring while the keyboard is hidden (zero or
        // negative) keeps the previous value.
        if (keyboardHeight > 0) {
            prefs.edit().putInt(KEY_INPUT_HEIGHT, keyboardHeight).apply();
        }
        return keyboardHeight;
    }

    public boolean isKeyboardShown() {
        // Measures again and stores a positive height as a side effect; any result other than
        // exactly zero counts as shown.
        return saveKeyboardHeight() != 0;
    }
}
