// Stand-in for PictureSelector's SdkVersionUtils as the customised build the project was built on had
// it (that build is not served): the served isQ() and isR(), which the served library calls, and the
// customised build's checkedAndroid_Q().
package com.luck.picture.lib.tools;

import android.os.Build;

public class SdkVersionUtils {
    /** Android 10 (Q) or later. */
    public static boolean isQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Android 11 (R) or later. */
    public static boolean isR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** The customised build's name for isQ(). */
    public static boolean checkedAndroid_Q() {
        return isQ();
    }
}
