/*
 * Literal keys for find-page analytics fields, including position-named keys for the top, middle
 * and bottom ad areas.
 */
package com.obtavel.android.statistics.find;

public class FindKeys {

    /**
     * adFeed and manualAd are the action param and extra of FindEvents.adFeedEvent; findMain is
     * the category of every FindEvents event.
     */
    public static final String find = "find";
    public static final String adFeed = "ad_feed";
    public static final String findMain = "find_main";
    public static final String manualAd = "manual_ad";

    public static final String topFocus = "top_focus";
    public static final String middleAd = "middle_ad";
    public static final String bottomAd = "bottom_ad";

    public static final String urlLink = "url_link";
    /**
     * Ends with an underscore, so it serves as a prefix to be completed with another value.
     */
    public static final String topFocusLocalPrefix = "top_focus_local_";
    public static final String middleAdLocalLeft = "middle_ad_local_left";
    public static final String middleAdLocalRight = "middle_ad_local_right";
    public static final String bottomAdLocalTop = "bottom_ad_local_top";
    public static final String bottomAdLocalMiddleLeft = "bottom_ad_local_middle_left";
    public static final String bottomAdLocalMiddleRight = "bottom_ad_local_middle_right";
    public static final String bottomAdLocalBottomLeft = "bottom_ad_local_bottom_left";
    public static final String bottomAdLocalBottomRight = "bottom_ad_local_bottom_right";

}
