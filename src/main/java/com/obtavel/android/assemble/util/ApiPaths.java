/*
 * Holds shared string constants: one bundle key and three request path strings, so callers
 * reference names instead of literals.
 */
package com.obtavel.android.assemble.util;

public class ApiPaths {
    // Bundle Keys
    public static final String BUNDLE_KEY = "bundle";

    // Path Constants
    public static final String PRODUCT_CLASSIFY_PATH = "/product/classif";
    public static final String PARAMETER_RECOVERY_PATH = "/parameter/recovery";
    public static final String PK_SELECT_DETAIL_PATH = "/pk/selectDetail";
}
