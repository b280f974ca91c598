/*
 * Builds the parameter map for a content comment, with the current user as publisher and the
 * publish outcome, and sends it as one event through PixelTracker.
 */
package com.obtavel.android.stat.comment;

import android.content.Context;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

public class CommentEvents {
    public static Map buildCommentParams(String SupportType,
                                         String pageName, String contentId, String commentType,
                                         boolean isOk, String failDetail) {
        Map map = new HashMap();
        map.put("Keji_Key_ContentType",SupportType);
        map.put("Keji_Key_PageName",pageName);
        map.put("Keji_Key_ContentID", contentId);
        map.put("Keji_Key_PublisherID",UserInfoStore.getUserId());
        map.put("Keji_Key_CommentType",commentType);
        // Only one of the two outcome keys gets a value. With isOk true, success holds a fixed
        // text and fail is empty. With isOk false and failDetail "timeout", success is "" and fail
        // is "timeout".
        map.put("Keji_Key_CommentPublish_Success", isOk ? "发布成功" : "");
        map.put("Keji_Key_CommentPublish_Fail", isOk ? "" : failDetail);
        // Time the map was built, not the time it is sent.
        map.put("Keji_Key_PublishTime", System.currentTimeMillis());
        return map;
    }

    // Keji_Event_ContentComment	内容评论
    public static void reportComment(Context context, Map pageMap) {

        if (null == pageMap) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_ContentComment", pageMap);
    }
}
