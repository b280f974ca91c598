/*
 * Sends the focus banner event to PixelTracker from one of two inputs. One is a banner name plus
 * content ID, which is wrapped into a map. The other is a map the caller built. Both paths use the
 * same event name.
 */
package com.obtavel.android.analytics.focusbanner;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

public class FocusBannerEvent {

    public static void sendFocusBanner(Context context, String focusBanner,String contentID){
        // Only the banner name is checked, so a null content ID is still sent.
        if(!TextUtils.isEmpty(focusBanner)){
            Map data=buildFocusBannerParams(focusBanner,contentID);
            PixelTracker.trackEventAsync(context, "Keji_Event_FocusBanner", data);
        }
    }
    public static void sendFocusBannerMap(Context context, Map focusBannerMap){
        // A null map sends nothing; an empty one is still sent.
        if(focusBannerMap!=null){
            PixelTracker.trackEventAsync(context, "Keji_Event_FocusBanner", focusBannerMap);
        }
    }

    public static Map buildFocusBannerParams(String focusBanner,String contentID){
        Map params = new HashMap<>();
        params.put("Keji_Key_FocusBanner", focusBanner);
        params.put("Keji_Key_ContentID", contentID);
        return params;
    }

}
