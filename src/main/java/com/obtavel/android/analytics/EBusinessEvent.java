/*
 * Packs four caller-given strings into a map under fixed keys and sends it to PixelTracker as the
 * e-business thread event. The builder is public, so callers can also get the map without sending
 * it.
 */
package com.obtavel.android.analytics;

import android.content.Context;

import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

public class EBusinessEvent {

    public static void sendEBusinessThread(Context context, String eBusinessLocation,String pageName,String eBusinessName,String contentID){
        // No argument is checked, so null values go into the map as they are, which HashMap
        // allows.
        Map data=buildEBusinessParams(eBusinessLocation,pageName,eBusinessName,contentID);
        PixelTracker.trackEventAsync(context, "Keji_Event_EBusiness_Thread", data);
    }

    public static Map buildEBusinessParams(String eBusinessLocation,String pageName,String eBusinessName,String contentID){
        Map params = new HashMap<>();
        params.put("Keji_Key_EBusinessLocation", eBusinessLocation);//业务位置/页面标识
        params.put("Keji_Key_PageName", pageName);
        params.put("Keji_Key_EBusinessName", eBusinessName);//业务标识
        params.put("Keji_Key_ContentID", contentID);//"相关素材ID|业务透传字段内容"
        return params;
    }

}
