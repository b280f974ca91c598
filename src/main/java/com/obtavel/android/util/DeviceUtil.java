/*
 * Returns a device-type code, "7" for screens of large layout size or more and "2" otherwise, read
 * from the current resource configuration.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtil {

    public static final String MOBILE = "2";
    public static final String TABLET = "7";

    public static String getDeviceType(Context context) {
        return isTablet(context) ? TABLET : MOBILE;
    }

    private static boolean isTablet(Context context) {
        // Both LARGE and XLARGE size classes pass the >= test, so both count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
