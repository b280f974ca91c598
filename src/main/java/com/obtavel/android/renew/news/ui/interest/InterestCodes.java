/*
 * Declares string constants for interest label codes, each holding the decimal digits that appear
 * in its own name, such as CODE_74 holding "74". The set skips many numbers, so codes are matched
 * by value rather than by range. Being Strings, they must be compared with equals, since ==
 * compares references.
 */
package com.obtavel.android.renew.news.ui.interest;

/**
 * 兴趣选择标签码列表
 */
public class InterestCodes {
    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_5 = "5";
    public static final String CODE_6 = "6";
    public static final String CODE_8 = "8";
    public static final String CODE_9 = "9";
    public static final String CODE_10 = "10";
    public static final String CODE_15 = "15";
    public static final String CODE_16 = "16";
    public static final String CODE_74 = "74";
    public static final String CODE_129 = "129";
    public static final String CODE_145 = "145";
    public static final String CODE_165 = "165";
    public static final String CODE_200 = "200";
    public static final String CODE_210 = "210";
    public static final String CODE_231 = "231";
    public static final String CODE_300 = "300";
    public static final String CODE_303 = "303";
    public static final String CODE_395 = "395";
    public static final String CODE_399 = "399";
    public static final String CODE_740 = "740";
    public static final String CODE_3001 = "3001";
}
