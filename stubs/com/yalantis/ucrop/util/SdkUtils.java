// Stand-in for a helper of the uCrop copy inside the customised PictureSelector the project was
// built on (not served; the served uCrop has no SdkUtils).
package com.yalantis.ucrop.util;

import android.os.Build;

public final class SdkUtils {
    private SdkUtils() {
    }

    /** Android 11 (R) or later. */
    public static boolean isR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
