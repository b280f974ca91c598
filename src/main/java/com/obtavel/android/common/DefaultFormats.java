package com.obtavel.android.common;

/**
 * Date patterns used when a chosen date is shown.
 */
public class DefaultFormats {
    public static final String DATE = "yyyy-MM-dd";
}
