/*
 * Builds parameter maps for content favorite and unfavorite analytics events and hands them to
 * PixelTracker under the matching event name. Callers first build a map with one of the build
 * methods and then pass it to the matching report method. Both builders write the same five keys,
 * so the two events differ only in their event name.
 */
package com.obtavel.android.analytics3;

import android.content.Context;

import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

public class ContentFavoriteEvents {

    public static void reportContentFavorite(Context context, Map<String, String> params) {
        // A null map is dropped without any tracking call, so a caller that skipped building
        // parameters reports nothing.
        if (null != params) {
            PixelTracker.trackEventAsync(context, "Keji_Event_ContentFavorite", params);
        }
    }

    public static Map<String, String> buildContentFavoriteParams(String contentType, String pageName, String contentID
            , String publisherID, String userID) {
        // Each call returns a new HashMap, and null arguments are stored as null values, so every
        // key is present even when its value is missing.
        Map<String, String> params = new HashMap<String, String>();
        params.put("Keji_Key_ContentType", contentType);
        params.put("Keji_Key_PageName", pageName);
        params.put("Keji_Key_ContentID", contentID);
        params.put("Keji_Key_PublisherID", publisherID);
        params.put("Keji_Key_UserID", userID);
        return params;
    }

    public static void reportContentUnfavorite(Context context, Map<String, String> params) {
        if (null != params) {
            PixelTracker.trackEventAsync(context, "Keji_Event_ContentUnfavorite", params);
        }
    }

    public static Map<String, String> buildContentUnfavoriteParams(String contentType, String pageName, String contentID
            , String publisherID, String userID) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Keji_Key_ContentType", contentType);
        params.put("Keji_Key_PageName", pageName);
        params.put("Keji_Key_ContentID", contentID);
        params.put("Keji_Key_PublisherID", publisherID);
        params.put("Keji_Key_UserID", userID);
        return params;
    }
}
