/*
 * String constants for in-app route paths, plus the key under which a route's Bundle is attached;
 * SubjectDetailStrategy builds its ARouter navigation from two of them.
 */
package com.obtavel.android.webviewdetail.route;

public class RouteConstants {
    /**
     * Extras key passed to withBundle, so the target page finds all its arguments inside the
     * Bundle stored under this name.
     */
    public static final String BUNDLE_KEY = "bundle";
    public static final String LINK_WEB_URL_PATH = "/link/webUrl";
    public static final String CONTENT_DETAIL_PATH = "/content/detail";
    public static final String COMMUNITY_SUBJECT_DETAIL_PATH = "/community/subject/detail";
    public static final String COMMENT_REPLY_DETAIL_PATH = "/comment/reply/detail";
    public static final String LIVE_DETAIL_PATH = "/live/detail";
    public static final String PERSONAL_MAIN_PATH = "/personal/main";
    public static final String MAIN_VIEW_PATH = "/main/view";
    public static final String PRODUCT_NEW_DETAIL_PATH = "/product/newDetail";
    public static final String PRODUCT_MASTER_EVALUATING_PATH = "/product/master/evaluating";

    public static final String MANU_LIST_DETAIL_PATH = "/manu/list/detail";

}
