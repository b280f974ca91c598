/*
 * Builds and reports follow and unfollow analytics events, each with its own builder and report
 * method; the report methods drop a null map. The builders take the same five values but store the
 * publisher and type under different key names, so a map built for one event does not carry the
 * key names the other event's builder uses.
 */
package com.obtavel.android.analytics3;

import android.content.Context;

import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

public class FollowEvents {

    /**
     * @param publisherID 关注帐号ID
     * @param followType  关注类型
     */
    public static Map<String, String> buildFollowParams(String publisherID, String followType, String pageName, String UserID, String ContentID) {
        // The publisher ID and type go under follow-specific keys, while page, user and content
        // use the shared key names.
        Map<String, String> params = new HashMap<>();
        params.put("Keji_Key_FollowPublisherID", publisherID);
        params.put("Keji_Key_FollowType", followType);
        params.put("Keji_Key_PageName", pageName);
        params.put("Keji_Key_UserID", UserID);
        params.put("Keji_Key_ContentID", ContentID);
        return params;
    }

    public static void reportFollow(Context context, Map<String, String> params) {
        if (null != params) {
            PixelTracker.trackEventAsync(context, "Keji_Event_Follow", params);
        }
    }

    public static void reportUnfollow(Context context, Map<String, String> params) {
        if (null != params) {
            PixelTracker.trackEventAsync(context, "Keji_Event_Unfollow", params);
        }
    }

    /**
     * Mirrors buildFollowParams except for two keys: publisherID lands under UnfollowPublisherID
     * and unfollowType under UnfollowType.
     */
    public static Map<String, String> buildUnfollowParams(String publisherID, String unfollowType, String pageName, String UserID, String ContentID) {
        Map<String, String> params = new HashMap<>();
        params.put("Keji_Key_UnfollowPublisherID", publisherID);
        params.put("Keji_Key_UnfollowType", unfollowType);
        params.put("Keji_Key_PageName", pageName);
        params.put("Keji_Key_UserID", UserID);
        params.put("Keji_Key_ContentID", ContentID);
        return params;
    }

}
