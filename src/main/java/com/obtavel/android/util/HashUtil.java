package com.obtavel.android.util;

/**
 * Md5Maker under the name the signing and cache code use.
 */
public class HashUtil extends Md5Maker {

    public static String hash(String text) {
        return md5(text);
    }

    public static String hashOf(String text) {
        return md5(text);
    }
}
