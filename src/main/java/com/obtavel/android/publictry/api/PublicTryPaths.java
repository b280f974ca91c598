/*
 * Path strings for the public-try list, detail, comment, apply and apply-info routes, plus the key
 * under which a bundle is passed.
 */
package com.obtavel.android.publictry.api;

public class PublicTryPaths {

    public static final String LIST_PATH = "/public/try/list";
    public static final String DETAIL_PATH = "/public/try/detail";
    public static final String COMMENT_PATH = "/public/try/comment";
    public static final String APPLY_PATH = "/public/try/apply ";
    public static final String APPLY_INFO_PATH = "/public/try/apply/info";
    public static final String BUNDLE_KEY = "bundle";
}
