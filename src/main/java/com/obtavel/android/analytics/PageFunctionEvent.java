/*
 * Sends a home page function event to PixelTracker with a map of the function name and content ID.
 * Unlike the login, editor and home tab variants, it sends even when the name is empty.
 */
package com.obtavel.android.analytics;

import android.content.Context;

import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

public class PageFunctionEvent {

    public static void sendPageFunction(Context context,String pageFunctionName,String contentID){
        Map data=buildPageFunctionParams(pageFunctionName,contentID);
        PixelTracker.trackEventAsync(context, "Keji_Event_Home_PageFunction", data);
    }

    public static Map buildPageFunctionParams(String pageFunctionName,String contentID){
        Map params = new HashMap<>();
        params.put("Keji_Key_PageFunctionName", pageFunctionName);//页面功能名称-页面标识名称
        params.put("Keji_Key_ContentID", contentID);//精选页中功能的标识
        return params;
    }

}
