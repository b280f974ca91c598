/*
 * Builds parameter maps for the product pages and sends them through PixelTracker.trackEventAsync.
 * reportProductAll and reportProductHome build their own map from a content id and a page name,
 * and drop the event when the page name is null or empty. The map-taking methods send a map the
 * caller has built, unless it is null.
 */
package com.obtavel.android.stat.product;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

public class ProductEvents {

    public static Map buildProductParams(String contentId, String pageName) {
        Map map = new HashMap();
        map.put("Keji_Key_ContentID",contentId);
        map.put("Keji_Key_PageFunctionName",pageName);
        map.put("Keji_Key_UserID",UserInfoStore.getUserId());
        return map;
    }

    /**
     * duration is autoboxed to a Long. All five keys are always present, and a null argument is
     * kept as a null value in the HashMap.
     */
    public static Map buildProductDurationParams(String sourcePage, String pageName, String contentId, long duration){
        Map map = new HashMap();
        map.put("Keji_Key_SourcePage", sourcePage);
        map.put("Keji_Key_PageName", pageName);
        map.put("Keji_Key_ContentID",contentId);
        map.put("Keji_Key_Duration",duration);
        map.put("Keji_Key_UserID",UserInfoStore.getUserId());
        return map;
    }

    // 所有产品经理人页面收集
    public static void reportProductAll(Context context,String contentId, String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return;
        }

        // Same map shape as reportProductHome; only the event name differs.
        PixelTracker.trackEventAsync(context,"Keji_Event_Product_All_PageFunction",buildProductParams(contentId,pageName));
    }



    //Keji_Event_Product_Home_PageFunction	 产品经理人首页
    public static void reportProductHome(Context context,String contentId, String pageName) {

        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_Product_Home_PageFunction", buildProductParams(contentId,pageName));
    }

   // Keji_Key_PageFunctionName 产品页面功能点击
    public static void reportProductPageFunction(Context context, Map pageMap) {

        // Only null is rejected. An empty map is still sent, and the tracker then adds the user id
        // to it.
        if (null == pageMap) {
            return;
        }
        PixelTracker.trackEventAsync(context,"Keji_Key_PageFunctionName", pageMap);
    }

      // Keji_Event_Product_PageView	产品经理人-页面浏览
    public static void reportProductPageView(Context context, Map pageMap) {
        if (null == pageMap) {
            return;
        }
        PixelTracker.trackEventAsync(context,"Keji_Event_Product_PageView", pageMap);
    }

}
