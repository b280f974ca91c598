package com.obtavel.android.util;

import android.view.View;

/**
 * View state helpers of the editor panels.
 */
public class ViewUtil {

    /** Puts a button in its idle state: not selected and not enabled, until its input is filled. */
    public static void initView(View view) {
        view.setSelected(false);
        view.setEnabled(false);
    }
}
