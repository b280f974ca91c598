/*
 * Keeps one process-wide pair of strings in static fields, so getPair returns whatever savePair
 * stored last, or two nulls before any save.
 */
package com.obtavel.android.load;

public class SlideStorage {
    private static String first;
    private static String second;

    public static String[] getPair() {
        return new String[]{first, second};
    }

    public static void savePair(String first, String second) {
        SlideStorage.first = first;
        SlideStorage.second = second;
    }
}
