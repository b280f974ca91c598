package com.obtavel.android.util;

/**
 * StringUtils under the shorter name many pages use, with the null-to-empty helper.
 */
public class StringUtil extends StringUtils {

    /** "" for null, any other value unchanged. */
    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    /** True for a non-empty string. */
    public static boolean hasValue(String string) {
        return isNotEmpty(string);
    }

    /** True for a non-empty string. */
    public static boolean isValid(String string) {
        return isNotEmpty(string);
    }
}
