/*
 * Shortens counts into display text: "K"/"万" tiers, a "W" tier, a "999+" cap and a "+" suffix. The
 * String versions parse to int first and return the raw text if parsing fails.
 */
package com.obtavel.android.follow.api;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class NumberFormatter {

    /**
     * Null, empty or exactly "0" give ""; "00" is not caught here and is formatted as "0".
     */
    public static String formatCountIfNonZero(String rawCount) {
        if (!TextUtils.isEmpty(rawCount) && !rawCount.equals("0")) {
            return formatCountString(rawCount);
        } else {
            return "";
        }
    }

    /**
     * Examples: 999 gives "999", 1500 gives "1.5K" and 25000 gives "2.50万". Exactly 10000 falls to
     * the last branch and gives "10000". The decimal separator follows the default locale.
     */
    public static String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        } else if (1000 <= count && count < 10000) {
            DecimalFormat format = new DecimalFormat("#.0");
            return format.format(count / 1000f) + "K";
        } else if (count > 10000) {
            DecimalFormat format = new DecimalFormat("#.00");
            return format.format(count / 10000f) + "万";
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * Text that is not an int, such as "1.2万", or is out of range is returned unchanged.
     */
    public static String formatCountString(String rawCount) {
        String count;
        try {
            count = formatCount(Integer.parseInt(rawCount));
        } catch (Exception e) {
            count = rawCount;
        }
        return count;
    }

    /**
     * There is no K tier: 9999 gives "9999", 10000 gives "10000" and 25000 gives "2.5W".
     */
    public static String formatNumberW(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else if (count > 10000) {
            DecimalFormat format = new DecimalFormat("#.0");
            return format.format(count / 10000f) + "W";
        } else {
            return String.valueOf(count);
        }
    }

    public static String formatNumberWString(String rawCount) {
        String count;
        try {
            count = formatNumberW(Integer.parseInt(rawCount));
        } catch (Exception e) {
            count = rawCount;
        }
        return count;
    }

    /**
     * For example, 1000 gives "999+".
     */
    public static String formatCapped999(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        } else if (count >= 1000) {
            return "999+";
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * Unlike the other String methods, there is no catch: null or non-numeric text throws
     * NumberFormatException. "1000" gives "1000+".
     */
    public static String formatPlusString(String rawCount) {
        if (Integer.parseInt(rawCount) < 1000) {
            return rawCount;
        } else if (Integer.parseInt(rawCount) >= 1000) {
            return rawCount + "+";
        } else {
            return rawCount;
        }
    }
}
