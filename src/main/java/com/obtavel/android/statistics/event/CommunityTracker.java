/*
 * Reports community waterfall taps as from events. buildCommunityEvent sets the shared action,
 * parameter, category and extra and takes the page id; each report adds product fields and the
 * caller's start time. Guide article taps also send a to-event from PresetEvents. Load-more and
 * topic taps send only extras holding the ids involved.
 */
package com.obtavel.android.statistics.event;

import android.text.TextUtils;

import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区部分统计埋点封装
 *
 */
public class CommunityTracker {

    public static ZOLFromEvent.ZOLFromEventBuilder buildCommunityEvent(String pageId) {
        ZOLFromEvent.ZOLFromEventBuilder builder = new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("information")
                .withFromActionParam("app_community")
                .withFromCategory("waterfall").withFromExtra("community")
                .withFromPageId(pageId);
        return builder;
    }

    /**
     * A null list gives an empty array instead of failing.
     */
    private static JSONArray buildStringArray(List<String> articleIds) {
        JSONArray array = new JSONArray();
        if (articleIds != null) {
            for (String id : articleIds) {
                array.put(id);
            }
        }
        return array;
    }

    /**
     * Any exception inside, including one from the builder or the reporter, is swallowed, so a
     * failed report is simply not sent. A null or empty productId or guideId returns before
     * anything is built.
     */
    public static void reportGuideArticle(String productId, String guideId, long startTime) {
        try {
            if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(guideId)) return;
            boolean isMiniGuide = false;
            // Product ids "32" and "33" are mini guides: for "32", the id goes under
            // "to_mini_guide_id" with page name "mini_guide". Any other id uses
            // "to_guide_article_id" and "guide_article".
            if (productId.equals("32") || productId.equals("33")) {
                isMiniGuide = true;
            }
            String toPageId = isMiniGuide ? "to_mini_guide_id" : "to_guide_article_id";
            String pageName = isMiniGuide ? "mini_guide" : "guide_article";
            ZOLFromEvent fromEvent = buildCommunityEvent("content_item")
                    .withFromPageName(pageName)
                    .withFromProductId("click")
                    .withFromProductName("navigate")
                    .withFromEventTime(startTime)
                    .build();
            ZOLToEvent toEvent = PresetEvents.aroundGoodsToEvent(pageName);
            JSONObject extras = new JSONObject();
            try {
                extras.put(toPageId, guideId);
            } catch (JSONException e) {

            }
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extras);
        } catch (Exception e) {

        }
    }

    public static void reportRefresh(long startTime) {
        ZOLFromEvent fromEvent = buildCommunityEvent("refresh")
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromEventTime(startTime)
                .build();
        ZolEventReporter.sendFromEvent(fromEvent);
    }

    /**
     * A null plusIds returns without reporting, while an empty list reports an empty
     * "from_mini_guide_id" array. The outer catch also absorbs a JSONException from the put, so a
     * problem with the extras drops the whole report.
     */
    public static void reportLoadMore(String productId, List<String> plusIds, long startTime) {
        if (plusIds == null) return;
        try {
            ZOLFromEvent fromEvent = buildCommunityEvent("load_more")
                    .withFromProductId(productId)
                    .withFromProductName("pagefunction")
                    .withFromEventTime(startTime)
                    .build();
            JSONObject extras = new JSONObject();
            extras.put("from_mini_guide_id", buildStringArray(plusIds));
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extras);
        } catch (Exception e) {

        }
    }

    /**
     * A null topicId removes the key under Android's put, so the report then goes out with empty
     * extras.
     */
    public static void reportTopicRec(String topicId, long startTime) {
        ZOLFromEvent fromEvent = buildCommunityEvent("topic_unoffical_rec")
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromEventTime(startTime)
                .build();
        JSONObject extras = new JSONObject();
        try {
            extras.put("to_topic_unoffical_id", topicId);
        } catch (JSONException e) {

        }
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extras);
    }
}
