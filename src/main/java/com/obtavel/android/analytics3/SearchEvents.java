/*
 * Reports two search analytics events. The page view carries page, source, keyword, publisher and
 * duration, and the function event carries keyword, source and recommendation. Each report method
 * builds its map through the matching builder and passes it straight to PixelTracker. The map is
 * always freshly built, so no null check is needed.
 */
package com.obtavel.android.analytics3;

import android.content.Context;

import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

public class SearchEvents {

    public static Map<String, String> buildSearchPageViewParams(String pageName, String sourcePage, String searchKeyWord
            , String publisherId, String duration) {
        Map<String, String> params = new HashMap<>();
        params.put("Keji_Key_PageName", pageName);
        params.put("Keji_Key_SourcePage", sourcePage);
        params.put("Keji_Key_SearchKeyWord", searchKeyWord);
        params.put("Keji_Key_PublisherID", publisherId);
        params.put("Keji_Key_Duration", duration);
        return params;
    }

    public static void reportSearchPageView(Context context, String pageName, String sourcePage, String searchKeyWord
            , String publisherId, String duration) {
        PixelTracker.trackEventAsync(context, "Keji_Event_Search_PageView"
                , buildSearchPageViewParams(pageName, sourcePage, searchKeyWord, publisherId, duration));
    }

    public static void reportSearchPageFunction(Context context, String searchKeyWord, String sourcePage, String recommend) {
        PixelTracker.trackEventAsync(context, "Keji_Event_Search_PageFunction"
                , buildSearchFunctionParams(searchKeyWord, sourcePage, recommend));
    }

    public static Map<String, String> buildSearchFunctionParams(String searchKeyWord, String sourcePage, String recommend) {
        Map<String, String> params = new HashMap<>();
        params.put("Keji_Key_SearchKeyWord", searchKeyWord);
        params.put("Keji_Key_SourcePage", sourcePage);
        // The recommendation key is spelled with a lowercase "key" segment, unlike its neighbours,
        // and anything reading this event must use the spelling exactly as written.
        params.put("Keji_key_SearchRecommend", recommend);
        return params;
    }
}
