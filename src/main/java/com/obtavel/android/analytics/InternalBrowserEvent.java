/*
 * Reports a page view in the internal browser. The builder collects source page, page name,
 * content ID and duration, and adds the current user ID from UserInfoStore. The finished map is
 * passed to PixelTracker.
 */
package com.obtavel.android.analytics;

import android.content.Context;

import com.obtavel.android.stat.tracker.PixelTracker;
import com.obtavel.android.manager.UserInfoStore;

import java.util.HashMap;
import java.util.Map;

public class InternalBrowserEvent {

    public static void sendInternalBrowserPageView(Context context, String sourcePage,String pageName,String contentID,String duration){
        Map data=buildInternalBrowserParams(sourcePage,pageName,contentID,duration);
        PixelTracker.trackEventAsync(context, "Keji_Event_InternalBrowser_PageView", data);
    }

    public static Map buildInternalBrowserParams(String sourcePage,String pageName,String contentID,String duration){
        Map params = new HashMap<>();
        params.put("Keji_Key_SourcePage", sourcePage);//激活页面[来源]
        params.put("Keji_Key_PageName", pageName);//页面标识名称
        params.put("Keji_Key_ContentID", contentID);
        // The user ID is read when the map is built, so it reflects the login state at that
        // moment.
        params.put("Keji_Key_UserID", UserInfoStore.getUserId());
        // Duration is passed in as a string here, while EditorEvent stores it as a long.
        params.put("Keji_Key_Duration", duration);//切换页面时间间隔
        return params;
    }

}
