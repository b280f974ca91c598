/*
 * Builds a map of content id and function name for the product list page and sends it through
 * PixelTracker, skipping the event when the function name is null or empty.
 */
package com.obtavel.android.stat.product;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import com.obtavel.android.stat.tracker.PixelTracker;

public class ProductListEvents {

    /**
     * No user id here; PixelTracker.trackEventAsync adds Keji_Key_UserID on its worker thread.
     */
    public static Map buildProductListParams(String contentId, String pageName) {
        Map map = new HashMap();
        map.put("Keji_Key_ContentID",contentId);
        map.put("Keji_Key_PageFunctionName",pageName);
        return map;
    }

    // Keji_Event_Product_List_PageFunction 列表页
    public static void reportProductList(Context context, String contentId, String pageName ) {
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_Product_List_PageFunction", buildProductListParams(contentId,pageName));
    }


}
