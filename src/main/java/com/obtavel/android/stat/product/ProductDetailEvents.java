/*
 * Reports actions on product and series detail pages through PixelTracker. The string-taking
 * methods build their map with buildProductDetailParams and skip the event when the function name
 * is null or empty. reportProductDetailMap sends a map the caller has built, unless it is null.
 */
package com.obtavel.android.stat.product;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailEvents {

    /**
     * contentId is not checked, so an event with an empty function name is dropped, but one with a
     * null content id is still sent.
     */
    public static void reportProductDetail(Context context, String contentId, String functionName) {

        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_ContentDetail_Product_PageFunction", buildProductDetailParams(contentId, functionName));
    }

    public static Map buildProductDetailParams(String contentId, String pageName) {
        Map map = new HashMap();
        map.put("Keji_Key_ContentID",contentId);
        map.put("Keji_Key_UserID",UserInfoStore.getUserId());
        map.put("Keji_Key_PageFunctionName",pageName);
        return map;
    }

    /**
     * Same event name and parameters as reportProductDetail.
     */
    public static void reportProductDetailFunction(Context context, String contentId, String functionName) {
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_ContentDetail_Product_PageFunction", buildProductDetailParams(contentId, functionName));
    }
    // Keji_Event_ContentDetail_Product_PageFunction	产品详情
    public static void reportProductDetailMap(Context context, Map params) {
        if (null == params) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_ContentDetail_Product_PageFunction", params);
    }

    // Keji_Event_ContentSeriesDetail_Product_PageFunction	 系列详情
    public static void reportSeriesDetail(Context context, String contentId, String functionName) {

        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_ContentSeriesDetail_Product_PageFunction", buildProductDetailParams(contentId, functionName));
    }
}
