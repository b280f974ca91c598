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
}
