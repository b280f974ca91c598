package com.obtavel.android.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class StatisticsUtil {
    /**
     * 发送友盟统计事件
     *
     * @param context 上下文
     * @param id      事件id
     */
    public static void sendEvent(Context context, String id) {
        if (id != null && !"".equals(id)) {
            MobclickAgent.onEvent(context, id);
        }
    }

    public static void onEvent(Context context, String id) {
        sendEvent(context, id);
    }

    public static void recordEvent(Context context, String id) {
        sendEvent(context, id);
    }

    /**
     * A tap on a page's button, sent as the page's event with the button as its label; the
     * keyword the page searches goes along when there is one.
     */
    public static void trackClick(Context context, String keyword, String button, String page) {
        if (page != null && !"".equals(page)) {
            MobclickAgent.onEvent(context, page, keyword == null || "".equals(keyword) ? button : button + "_" + keyword);
        }
    }
}
