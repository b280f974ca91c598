/*
 * Sends the home tab event to PixelTracker with a one-entry map holding the page function name.
 * Nothing is sent when that name is null or empty.
 */
package com.obtavel.android.analytics.hometab;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

public class HomeTabEvent {

    public static void sendHomeTab(Context context, String pageFunctionName){
        if(!TextUtils.isEmpty(pageFunctionName)){
            Map data=buildHomeTabParams(pageFunctionName);
            PixelTracker.trackEventAsync(context, "Keji_Event_HomeTab", data);
        }
    }

    public static Map buildHomeTabParams(String pageFunctionName){
        Map params = new HashMap<>();
        params.put("Keji_Key_PageFunctionName",pageFunctionName);
        return params;
    }

}
