/*
 * Opens HomePageMediaNewsListActivity for one SubscribeItem, copying the item's getter values into
 * intent extras. A null item starts nothing.
 */
package com.obtavel.android.follow.api;

import android.content.Context;
import android.content.Intent;

import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.renew.news.ui.HomePageMediaNewsListActivity;
import com.obtavel.android.util.StringUtils;

/**
 * 打开媒体列表页面的启动类
 */
public class MediaListLauncher {
    public static void startMediaList(Context context, SubscribeItem item) {
        if(item != null) {
            // Each extra takes the getter paired with it below, for example media_id from
            // getAuthorName, media_name from getCategoryId and media_from_classid from
            // getCoverUrl.
            String mediaId = item.getAuthorName();
            String type = item.getLinkUrl();
            // A null or empty link URL falls back to media_type "1".
            if (StringUtils.isEmpty(type))
                type = "1";
            String intro = item.getIcon();
            String mediaName = item.getCategoryId();
            String iconUrl = item.getCategoryName();
            String coverUrl = item.getCoverUrl();
            boolean hasMark = item.isSubscribed();
            Intent intent = new Intent(context,  HomePageMediaNewsListActivity.class);
            intent.putExtra("media_id", mediaId);
            intent.putExtra("media_type", type);
            intent.putExtra("media_intro", intro);
            intent.putExtra("media_name", mediaName);
            intent.putExtra("media_icon_url", iconUrl);
            // media_has_mark is the only boolean extra; every other extra is a string.
            intent.putExtra("media_has_mark", hasMark);
            intent.putExtra("media_from_classid", coverUrl);
            context.startActivity(intent);
        }
    }
}
