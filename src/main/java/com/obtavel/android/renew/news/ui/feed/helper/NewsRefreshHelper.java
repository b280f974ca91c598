package com.obtavel.android.renew.news.ui.feed.helper;

import com.obtavel.android.data.holder.ReservedStub;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络恢复时刷新新闻列表: posts the same ReservedStub that tapping the current tab posts, so the
 * visible news tab jumps to the top and refreshes.
 */
public class NewsRefreshHelper {

    public static void onNetworkAvailable() {
        EventBus.getDefault().post(new ReservedStub());
    }
}
