/*
 * Sends the short-video detail page function event through PixelTracker. sendPageFunction builds a
 * three-key map from the content id, the current user id and the function name, while
 * sendPageFunctionMap forwards a map built by the caller, unchanged, under the same event name.
 */
package com.obtavel.android.analytics.shortvideo;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.stat.tracker.PixelTracker;
import com.obtavel.android.manager.UserInfoStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 短视频内容详情页功能统计。
 */
public class ShortVideoStat {

    public static Map buildParams(String contentId, String pageFunctionName) {
        Map map = new HashMap();
        map.put("Keji_Key_ContentID", contentId);
        map.put("Keji_Key_UserID", UserInfoStore.getUserId());
        map.put("Keji_Key_PageFunctionName", pageFunctionName);
        return map;
    }

    public static void sendPageFunction(Context context, String contentId, String pageFunctionName) {
        // An empty or null function name sends nothing. contentId is not checked, so a null id
        // goes into the HashMap as a null value.
        if (!TextUtils.isEmpty(pageFunctionName)) {
            PixelTracker.trackEventAsync(
                    context,
                    "Keji_Event_ContentDetail_ShortVideo_PageFunction",
                    buildParams(contentId, pageFunctionName)
            );
        }
    }

    public static void sendPageFunctionMap(Context context, Map map) {
        if (map != null) {
            PixelTracker.trackEventAsync(context, "Keji_Event_ContentDetail_ShortVideo_PageFunction", map);
        }
    }

}
