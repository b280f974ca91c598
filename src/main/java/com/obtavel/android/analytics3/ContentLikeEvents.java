/*
 * Builds the parameter map for a content-like analytics event and reports it through PixelTracker;
 * the report method skips a null map.
 */
package com.obtavel.android.analytics3;

import android.content.Context;

import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

public class ContentLikeEvents {

    /**
     * The five arguments map one-to-one onto fixed keys, and null arguments are kept as null
     * values rather than omitted.
     */
    public static Map<String, String> buildContentLikeParams(String ContentName, String ContentID, String CommentID, String PublisherID, String UserID) {
        Map<String, String> params = new HashMap<>();
        params.put("Keji_Key_ContentName", ContentName);
        params.put("Keji_Key_ContentID", ContentID);
        params.put("Keji_Key_CommentID", CommentID);
        params.put("Keji_Key_PublisherID", PublisherID);
        params.put("Keji_Key_UserID", UserID);
        return params;
    }

    public static void reportContentLike(Context context, Map<String, String> params) {
        if (null != params) {
            PixelTracker.trackEventAsync(context, "Keji_Event_ContentLike", params);
        }
    }
}
