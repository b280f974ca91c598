/*
 * Reports page-view analytics for the home page and the product detail page. Both report methods
 * build the same six-key map through buildHomePageParams and differ only in event name. The map is
 * always freshly built, so no null check comes before tracking. The user ID is not passed in; it
 * is read from UserInfoStore when the map is built.
 */
package com.obtavel.android.analytics3;

import android.content.Context;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

public class HomePageEvents {

    public static Map<String, String> buildHomePageParams(String pageName, String sourcePage, String contentId
            , String publisherId, String duration) {
        Map<String, String> params = new HashMap<>();
        params.put("Keji_Key_PageName", pageName);
        params.put("Keji_Key_SourcePage", sourcePage);
        params.put("Keji_Key_ContentID", contentId);
        // The user ID is fetched on each call, so it holds whatever UserInfoStore has at report
        // time, not at screen creation.
        params.put("Keji_Key_UserID", UserInfoStore.getUserId());
        params.put("Keji_Key_PublisherID", publisherId);
        params.put("Keji_Key_Duration", duration);
        return params;
    }

    public static void reportHomePageView(Context context, String pageName, String sourcePage, String contentId
            , String publisherId, String duration) {
        PixelTracker.trackEventAsync(context, "Keji_Event_Home_PageView"
                , buildHomePageParams(pageName, sourcePage, contentId, publisherId, duration));
    }

    public static void reportProductDetailPageView(Context context, String pageName, String sourcePage, String contentId
            , String publisherId, String duration) {
        PixelTracker.trackEventAsync(context, "Keji_Event_ProductDetail_PageView"
                , buildHomePageParams(pageName, sourcePage, contentId, publisherId, duration));
    }

}
