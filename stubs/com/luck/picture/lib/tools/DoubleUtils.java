// Stand-in for PictureSelector's DoubleUtils as the customised build the project was built on had it
// (that build is not served): the served isFastDoubleClick(), which the served library calls, and
// the customised build's isFastDoubleClick(int), a guard keyed on a view id.
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public class DoubleUtils {
    /** Two taps closer than this count as one. */
    private static final long TIME = 800;
    private static long lastClickTime;
    private static int lastViewId;
    private static long lastViewClickTime;

    /** True when any guarded tap came less than TIME ago. */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** True when the last guarded tap was on the same view id less than TIME ago. */
    public static boolean isFastDoubleClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (viewId == lastViewId && now - lastViewClickTime < TIME) {
            return true;
        }
        lastViewId = viewId;
        lastViewClickTime = now;
        return false;
    }
}
