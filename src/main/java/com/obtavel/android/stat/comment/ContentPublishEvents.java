/*
 * Builds the parameter map for a content publish attempt and sends it as one event through
 * PixelTracker; a null map sends nothing.
 */
package com.obtavel.android.stat.comment;

import android.content.Context;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

public class ContentPublishEvents {

    public static Map buildContentPublishParams(String contentType, String typeName, String success, String fail) {
        Map map = new HashMap();
        // contentType is stored under the page name key and typeName under the publish source key.
        // success and fail are copied as given, and the publisher is the current user.
        map.put("Keji_Key_PageName",contentType);
        map.put("Keji_Key_ContentPublish_Source",typeName);
        map.put("Keji_Key_ContentPublish_Success", success);
        map.put("Keji_Key_ContentPublish_Fail", fail);
        map.put("Keji_Key_PublisherID", UserInfoStore.getUserId());
        map.put("Keji_Key_PublishTime", System.currentTimeMillis());
        return map;
    }

    public static void reportContentPublish(Context context, Map pageMap) {

        if (null == pageMap) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_ContentPublish", pageMap);
    }
}
