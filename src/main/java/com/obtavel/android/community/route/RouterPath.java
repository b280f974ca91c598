/*
 * Holds route path constants for the all-list and search views, plus a bundle key string.
 */
package com.obtavel.android.community.route;

public class RouterPath {

    public static final String allListPath = "/community/all/list";
    public static final String searchViewPath = "/community/search/view";

    public static final String bundleKey = "bundle";
}
