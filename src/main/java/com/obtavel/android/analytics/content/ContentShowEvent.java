/*
 * Reports that a content item was shown by sending page name, content type, location and content
 * ID. The event goes to BeaconTracker rather than the PixelTracker the other event classes use.
 */
package com.obtavel.android.analytics.content;

import android.content.Context;

import com.obtavel.android.stat.tracker.BeaconTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 稿件前端曝光数据
 */

public class ContentShowEvent {

    public static void sendContentShow(Context context,String pageName,String contentType,String location,String contentID){
        // No field is validated, so nulls pass through into the map and are sent.
        Map data=buildContentShowParams(pageName,contentType,location,contentID);
        BeaconTracker.trackEventAsync(context, "Keji_Event_Content_Show", data);
    }

    public static Map buildContentShowParams(String pageName,String contentType,String location,String contentID){
        Map params = new HashMap<>();
        params.put("Keji_Key_PageName", pageName);//页面标识名称
        params.put("Keji_Key_ContentType", contentType);//文章类型
        params.put("Keji_Key_Location", location);
        params.put("Keji_Key_ContentID", contentID);//相关素材ID
        return params;
    }

}
