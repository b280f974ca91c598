/*
 * Path string constants under /csg for the editing and price-discern screens, plus one bundle key
 * constant; no logic.
 */
package com.obtavel.android.csg.data;

public class CsgPaths {
    public static final String GOOD_PRICE_DISCERN_PATH = "/csg/good/price/discern";
    public static final String BUNDLE_KEY = "bundle";
    public static final String EDIT_CONTENT_PATH = "/csg/edit/content";
    public static final String EDIT_GOOD_PRICE_PATH = "/csg/edit/good/price";
    public static final String EDIT_BEFORE_PATH = "/csg/edit/before";
}
