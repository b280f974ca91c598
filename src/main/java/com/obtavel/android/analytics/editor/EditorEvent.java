/*
 * Sends editor page function and page view events to PixelTracker. Callers either pass a function
 * name, which is wrapped with the current user ID, or build a map themselves and send it through
 * the map variants. buildEditorPageViewParams is one way to build such a map.
 */
package com.obtavel.android.analytics.editor;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.stat.tracker.PixelTracker;
import com.obtavel.android.manager.UserInfoStore;

import java.util.HashMap;
import java.util.Map;

public class EditorEvent {

    public static void sendEditorPageFunction(Context context, String pageFunctionName){
        // A null or empty name is dropped without sending.
        if(!TextUtils.isEmpty(pageFunctionName)){
            Map data=buildEditorPageFunctionParams(pageFunctionName);
            PixelTracker.trackEventAsync(context, "Keji_Event_Editor_PageFunction", data);
        }
    }

    public static void sendEditorPageFunctionMap(Context context, Map params){
        // A null map is dropped, but an empty map is still sent.
        if(params!=null){
            PixelTracker.trackEventAsync(context, "Keji_Event_Editor_PageFunction", params);
        }
    }

    public static void sendEditorPageView(Context context, Map params){
        if(params!=null){
            PixelTracker.trackEventAsync(context, "Keji_Event_Editor_PageView", params);
        }
    }

    public static Map buildEditorPageFunctionParams(String pageFunctionName){
        Map params = new HashMap<>();
        params.put("Keji_Key_PageFunctionName", pageFunctionName);
        // The user ID is read from UserInfoStore at build time.
        params.put("Keji_Key_UserID", UserInfoStore.getUserId());
        return params;
    }

    public static Map buildEditorPageViewParams(String pageName,String sourcePage,String contentID,long duration){
        Map params = new HashMap<>();
        params.put("Keji_Key_PageName", pageName);
        params.put("Keji_Key_SourcePage", sourcePage);
        params.put("Keji_Key_ContentID", contentID);
        // Duration is boxed to a Long, so this map mixes String and Long values.
        params.put("Keji_Key_Duration", duration);
        return params;
    }

}
