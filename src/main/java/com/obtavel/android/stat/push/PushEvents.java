/*
 * Reports push notification clicks through PixelTracker, either from a content id, a name and a
 * click time, or from a map the caller has built; both paths use the same event name.
 */
package com.obtavel.android.stat.push;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import com.obtavel.android.stat.tracker.PixelTracker;

public class PushEvents {

    public static Map buildPushParams(String contentId, String pageName, long clickTime) {
        Map map = new HashMap();
        map.put("Keji_Key_ContentID",contentId);
        // pageName is stored under the content name key, and clickTime is autoboxed to a Long
        // unchanged.
        map.put("Keji_Key_ContentName",pageName);
        map.put("Keji_Key_Push_ClickTime",clickTime);
        return map;
    }


    // Keji_Event_Push	推送
    public static void reportPush(Context context, String contentId, String pageName, long clickTime) {

        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_Push", buildPushParams(contentId,pageName,clickTime));
    }

    // Keji_Event_Push	推送
    public static void reportPushMap(Context context, Map params) {
        if (null == params) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_Push", params);

    }
}
