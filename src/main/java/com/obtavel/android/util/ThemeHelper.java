package com.obtavel.android.util;

import android.app.Activity;
import android.content.Context;

import com.obtavel.android.entity.CityNameIdEntity;

/**
 * StaticMethod's page helpers under the names the pages call them by.
 */
public class ThemeHelper extends StaticMethod {

    /** Puts the day or night look that the settings hold on the page. */
    public static void applyNightMode(Context context) {
        changeStyle(context);
    }

    public static void applyTheme(Context context) {
        changeStyle(context);
    }

    public static void refreshTheme(Context context) {
        changeStyle(context);
    }

    public static void apply(Context context) {
        changeStyle(context);
    }

    /** The title bar: 0 back button, 1 title, 2 and 3 the function buttons. */
    public static Object[] initTitleBar(Activity activity, boolean showBack, boolean showFunction, boolean showFunction2,
                                        String title, String functionText, String function2Text) {
        return initHead2(activity, showBack, showFunction, showFunction2, title, functionText, function2Text);
    }

    public static boolean isPushOn(Context context) {
        return isPush(context);
    }

    public static CityNameIdEntity getCityInfo(Context context) {
        return getCityEntity(context);
    }

    public static String md5(String text) {
        return getMD5(text);
    }
}
