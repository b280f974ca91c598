package com.obtavel.android.statistics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * ZolEventReporter under the name some pages use, with the counted Umeng events.
 */
public class EventReporter extends ZolEventReporter {

    /** Counts the Umeng event with its label. */
    public static void report(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }
}
