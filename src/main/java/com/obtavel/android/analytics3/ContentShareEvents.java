/*
 * Assembles and reports content share analytics events. buildContentShareParams fills a new map
 * with seven fixed keys, and reportContentShare sends it under the share event name unless the map
 * is null. reportShare chains the two: it turns a ShareType into a media label and reads the user
 * ID from UserInfoStore instead of taking it from the caller.
 */
package com.obtavel.android.analytics3;

import android.content.Context;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.stat.tracker.PixelTracker;

import java.util.HashMap;
import java.util.Map;

public class ContentShareEvents {
    /**
     * @param contentType 内容类型
     * @param pageName    页面名称
     * @param contentID   内容ID
     * @param shareType   分享内容类型
     * @param shareMedia  分享媒介类型
     * @param PublisherID 发布帐号ID
     * @param UserID      用户ID
     */
    public static Map<String, String> buildContentShareParams(String contentType, String pageName, String contentID
            , String shareType, String shareMedia, String PublisherID, String UserID) {
        Map<String, String> params = new HashMap<>();
        params.put("Keji_Key_ContentType", contentType);
        params.put("Keji_Key_PageName", pageName);
        params.put("Keji_Key_ContentID", contentID);
        params.put("Keji_Key_ShareType", shareType);
        params.put("Keji_Key_ShareMedia", shareMedia);
        params.put("Keji_Key_PublisherID", PublisherID);
        params.put("Keji_Key_UserID", UserID);
        return params;
    }

    /**
     * A null map is dropped without any tracking call.
     */
    public static void reportContentShare(Context context, Map<String, String> params) {
        if (null != params) {
            PixelTracker.trackEventAsync(context, "Keji_Event_ContentShare", params);
        }
    }

    /**
     * 简化分享埋点添加方法
     *
     * @param contentType     内容类型
     * @param pageName        页面名称
     * @param contentID       内容ID
     * @param shareType       分享内容类型
     * @param shareMedia      分享媒介类型
     * @param publisherShopID 发布帐号ID
     */
    public static void reportShare(Context context, String contentType, String pageName, String contentID
            , String shareType, ShareType shareMedia, String publisherShopID) {
        // The nested conditional maps WEICHAT, WEICHAT_CYCLE, QQ and SINA_WEIBO to fixed labels,
        // and any other ShareType yields an empty string. For example, a null shareMedia fails
        // every == test and falls through to "". publisherShopID fills the publisher slot, and the
        // current user ID is read when this call runs.
        reportContentShare
                (context, buildContentShareParams(contentType
                        , pageName
                        , contentID
                        , shareType
                        , shareMedia == ShareType.WEICHAT ? "微信" : shareMedia == ShareType.WEICHAT_CYCLE ? "朋友圈" :
                                shareMedia == ShareType.QQ ? "qq" : shareMedia == ShareType.SINA_WEIBO ? "微博" : ""
                        , publisherShopID, UserInfoStore.getUserId()));
    }

}
