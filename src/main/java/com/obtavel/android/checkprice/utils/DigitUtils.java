/*
 * Two ways to test that a string contains only the characters 0 to 9.
 */
package com.obtavel.android.checkprice.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class DigitUtils {

    /**
     * @Description: 判断参数是否全由数字组成?
     */
    public static boolean isAllDigits(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        for (int x = data.length() - 1; x >= 0; x--) {
            char c = data.charAt(x);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * @Description: 判断参数是否全由数字组成?
     */
    public static boolean matchesDigitPattern(String data) {
        // Unlike isAllDigits, the star quantifier also accepts a zero-length input, and the
        // pattern is compiled again on every call.
        return Pattern.compile("[0-9]*").matcher(data).matches();
    }
}
