/*
 * Maps null or empty strings to "" via TextUtils.isEmpty, else returns input.
 */
package com.obtavel.android.statistics.article;

import android.text.TextUtils;

public class StringUtil {

    public static String nullToEmpty(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }
}
