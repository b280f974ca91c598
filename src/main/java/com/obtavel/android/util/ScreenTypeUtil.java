/*
 * Maps the screen size class to a device type code: large and extra-large layouts give the tablet
 * code 7, and smaller ones give the phone code 2.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 屏幕类型工具
 */
public class ScreenTypeUtil {
    public static final String TYPE_PHONE = "2";//phone
    public static final String TYPE_TABLET = "7";//pad

    public static String getDeviceType(Context context) {
        if (isTablet(context)){
            return TYPE_TABLET;
        }else {
            return TYPE_PHONE;
        }
    }

    private static boolean isTablet(Context context) {
        // Masking keeps only the size bits, so other layout flags cannot affect the comparison.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
