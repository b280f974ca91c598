/*
 * Builds parameter maps for events from the personal centre screens and passes them to
 * PixelTracker.trackEventAsync, which sends them on a worker thread. A caller either builds a map
 * with one of the build methods and hands it to a map-taking report method, or passes a page
 * function name and lets the report method build the map itself. Each report method returns
 * without sending when its input is null or empty.
 */
package com.obtavel.android.analytics2;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.stat.tracker.PixelTracker;
import com.obtavel.android.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MineEvents {
    /**
     * Stores the user id as read at build time; PixelTracker.trackEventAsync later overwrites this
     * key with the id read again on its worker thread.
     */
    public static Map buildPageFunctionParams(String pageFunctionName) {
        Map map = new HashMap();
        map.put("Keji_Key_PageFunctionName", pageFunctionName);
        map.put("Keji_Key_UserID", UserInfoStore.getUserId());
        return map;
    }

    /**
     * The userId argument is stored as the publisher of the content, while Keji_Key_UserID holds
     * the logged-in user from UserInfoStore, so the two values can differ.
     */
    public static Map buildContentPageParams(String pageFunction, String contentId, String userId) {
        Map map = new HashMap();
        map.put("Keji_Key_PageFunctionName", pageFunction);
        map.put("Keji_Key_ContentID", contentId);
        map.put("Keji_Key_UserID", UserInfoStore.getUserId());
        map.put("Keji_Key_PublisherID", userId);
        return map;
    }

    public static Map buildPageDurationParams(String pageName, String sourcePage, long duration) {
        Map map = new HashMap();
        map.put("Keji_Key_PageName", pageName);
        map.put("Keji_Key_SourcePage",sourcePage);
        // duration is autoboxed to a Long, so the map carries a number rather than text.
        map.put("Keji_Key_Duration",duration);
        map.put("Keji_Key_UserID", UserInfoStore.getUserId());
        return map;
    }

    /**
     * Carries no user id; the tracker adds Keji_Key_UserID to every non-null map before sending.
     */
    public static Map buildPageFunctionOnlyParams(String pageFunctionName) {
        Map map = new HashMap();
        map.put("Keji_Key_PageFunctionName", pageFunctionName);
        return map;
    }

   // Keji_Event_Personal_Home_PageFunction	个人中心
    public static void reportPersonalHomePage(Context context,Map params) {
        if (null == params) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_Personal_Home_PageFunction", params);
    }

    // Keji_Event_Personal_Setting_PageFunction	个人中心-设置事件
    public static void reportPersonalSetting(Context context, String pageFunction) {

        // TextUtils.isEmpty rejects both null and zero-length names, so nothing is sent for them.
        if (TextUtils.isEmpty(pageFunction)) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_Personal_Setting_PageFunction", buildPageFunctionOnlyParams(pageFunction));
    }

    //个人中心-页面浏览
    public static void reportMinePageView(Context context, Map params) {
        if (null == params) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_Mine_PageView", params);
    }

    /**
     * Sends the same event name as reportMinePageView, with the same null check.
     */
    public static void reportMinePageViewAlt(Context context, Map params) {
        if (null == params) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_Mine_PageView", params);
    }

    // Keji_Event_User_Mainpage_PageFunction 个人主页事件
    public static void reportUserMainpage(Context context, Map params) {
        if (null == params) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_User_Mainpage_PageFunction", params);
    }

    // Keji_Event_Favorite_Product_PageFunction 我的收藏-产品事件
    public static void reportFavoriteProduct(Context context, String pageFunction) {
        // The guard here is StringUtils.isBlank, unlike the TextUtils.isEmpty check in
        // reportPersonalSetting.
        if (StringUtils.isBlank(pageFunction)) {
            return;
        }
        PixelTracker.trackEventAsync(context, "Keji_Event_Favorite_Product_PageFunction", buildPageFunctionOnlyParams(pageFunction));
    }


}
