package com.obtavel.android.csgstatistics.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the page events of the newer pages (page views and page functions) as analytics events:
 * the event key is the event id, the map its attributes.
 */
public final class StatisticsReporter {

    private StatisticsReporter() {
    }

    public static void saveEvent(Context context, String eventKey, Map<String, String> params) {
        if (context == null || eventKey == null || eventKey.isEmpty()) {
            return;
        }
        try {
            MobclickAgent.onEvent(context.getApplicationContext(), eventKey,
                    params == null ? new HashMap<String, String>() : params);
        } catch (Throwable ignored) {
            // analytics must never break the page
        }
    }
}
