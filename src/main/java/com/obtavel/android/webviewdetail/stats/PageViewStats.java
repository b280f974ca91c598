package com.obtavel.android.webviewdetail.stats;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * PageView统计的辅助类
 *
 */
public class PageViewStats {

    /**
     * 得到内容详情的PageView参数
     * key
     *          Keji_Key_PageName---------页面
     *          Keji_Key_SourcePage-------来源页面
     *          Keji_Key_ContentID--------内容id
     *          Keji_Key_UserID-----------用户id
     *          Keji_Key_PublisherID------发布者id
     *          Keji_Key_Duration---------阅读时长
     *          Keji_Key_ContentHeight----内容高度
     *          Keji_Key_ViewHeight-------浏览高度
     *
     * @param pageName           页面
     * @param sourcePage         来源页面
     * @param contentID          内容id
     * @param userID             用户id
     * @param publisherID        发布者id
     * @param duration           阅读时长
     * @param contentHeight      内容高度
     * @param viewHeight         浏览高度
     * @return 返回包含各项参数的Map
     */
    public static Map buildContentPageViewParams(String pageName, String sourcePage,
                            String contentID, String userID,
                            String publisherID, String duration,
                            String contentHeight,String viewHeight) {

        Map params = new HashMap();
        params.put("Keji_Key_PageName", pageName);
        params.put("Keji_Key_SourcePage", TextUtils.isEmpty(sourcePage) ? "" : sourcePage);
        params.put("Keji_Key_ContentID", contentID);
        params.put("Keji_Key_UserID", userID);
        params.put("Keji_Key_PublisherID", publisherID);
        params.put("Keji_Key_Duration",duration);
        params.put("Keji_Key_ContentHeight",contentHeight);
        params.put("Keji_Key_ViewHeight",viewHeight);
        return params ;
    }

    /**
     * 得到PageView参数
     * <p>
     * key
     * Keji_Key_PageName---------页面
     * Keji_Key_SourcePage-------来源页面
     * Keji_Key_ContentID--------内容id
     * Keji_Key_UserID-----------用户id
     * Keji_Key_PublisherID------发布者id
     * Keji_Key_Duration---------阅读时长
     *
     * @param pageName      页面
     * @param sourcePage    来源页面
     * @param contentID     内容id
     * @param userID        用户id
     * @param publisherID   发布者id
     * @param duration      阅读时长
     * @return 返回包含各项参数的Map
     */
    public static Map buildPageViewParams(String pageName, String sourcePage,
                            String contentID, String userID,
                            String publisherID, String duration) {

        Map params = new HashMap();
        params.put("Keji_Key_PageName", pageName);
        params.put("Keji_Key_SourcePage", TextUtils.isEmpty(sourcePage) ? "" : sourcePage);
        params.put("Keji_Key_ContentID", contentID);
        params.put("Keji_Key_UserID", userID);
        params.put("Keji_Key_PublisherID", publisherID);
        params.put("Keji_Key_Duration",duration);
        return params ;
    }

    /**
     * 发送内容详情页的页面pageView事件
     *
     * @param autoData          参数Map，为null时不发送
     * @param context           上下文
     */
    public static void sendContentPageView(Context context,Map autoData){
        if (autoData != null){
            PixelTracker.trackEventAsync(context, "Keji_Event_Content_PageView", autoData);
        }
    }

    /**
     * 发送商品详情页面的PageView统计
     * @param autoData     参数Map，为null时不发送
     * @param context           上下文
     */
    public static void sendProductDetailPageView(Context context,Map autoData){
        if (autoData !=null)
            PixelTracker.trackEventAsync(context,"Keji_Event_ProductDetail_PageView",autoData);
    }
}
