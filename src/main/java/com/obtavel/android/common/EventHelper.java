package com.obtavel.android.common;

import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Page information a screen (usually a fragment inside a pager) hands to the view models and
 * adapters that report analytics events: its own page name, the page the user came from, and
 * whether item exposure events are sent automatically.
 */
public interface EventHelper {

    /** Name of this page as reported in events. */
    String getPageName();

    /** Name of the page the user came from. */
    String getSourcePage();

    void setSourcePage(String sourcePage);

    /** Marks whether the page is being shown for the first time (its first exposure). */
    default void setFirstLoad(boolean firstLoad) {
    }

    default boolean isFirstLoad() {
        return false;
    }

    /** True when list items report their exposure events by themselves. */
    default boolean getAutoEventState() {
        return true;
    }

    /** The source page this page currently reports; by default {@link #getSourcePage()}. */
    default String getCurrentSourceName() {
        return getSourcePage();
    }

    /**
     * Sends a click/exposure event given as {@code Key=Value} pairs separated by {@code $}, e.g.
     * {@code OperateType=CLICK$ActivityName=..$ModuleName=..$EventName=zsn_jz_qbclick}. The
     * EventName value is the event id; all pairs are sent as its attributes.
     */
    static void statistics(String event) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : event.split("\\$")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        String eventId = params.get("EventName");
        if (TextUtils.isEmpty(eventId) || MAppliction.getInstance() == null) {
            return;
        }
        try {
            MobclickAgent.onEvent(MAppliction.getInstance(), eventId, params);
        } catch (Throwable ignored) {
            // analytics must never break the page
        }
    }
}
