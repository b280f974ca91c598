package com.obtavel.android.login.stat;

import java.util.regex.Pattern;

/**
 * Checks a typed phone number before a verification code is asked for: an 11-digit mobile number
 * starting with 1.
 */
public class PhoneUtils {

    private static final Pattern MOBILE_NUMBER = Pattern.compile("1\\d{10}");

    public static boolean isValidPhoneNumber(String number) {
        return number != null && MOBILE_NUMBER.matcher(number).matches();
    }
}
