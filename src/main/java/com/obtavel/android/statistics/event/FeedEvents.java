/*
 * Reports events from the recommend feed. Every event starts from newRecommendBuilder, which fixes
 * source, channel, page and tab and takes the object. Each method then adds action, action type,
 * sub-object and the caller's event time before building. Methods with extra data pass a
 * JSONObject of properties to ZolEventReporter.reportEventWithData, and sendContentClick also
 * passes a to-event from PresetEvents. No state is kept between calls.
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

public class FeedEvents {

    /**
     * Builds the same from-event that sendContentClick builds, but returns it unreported.
     */
    public static ZOLFromEvent buildContentClickEvent(long clickEventId, String pageId) {
        return newRecommendBuilder(EventValues.contentItem)
                .setSubObject(pageId)
                .setAction(EventValues.click)
                .setActionType("navigate")
                .setEventTime(clickEventId)
                .build();
    }

    /**
     * Sets no action; only the action type and event time are added to the builder's fixed fields.
     */
    public static void sendRecommendNull(long focusEventId) {
        ZOLFromEvent zolFromEvent = newRecommendBuilder(EventValues.recommendNull)
                .setActionType("pagefunction")
                .setEventTime(focusEventId)
                .build();
        ZolEventReporter.reportEvent(zolFromEvent);
    }

    /**
     * The refresh argument becomes the action and pageId the sub-object.
     */
    public static void sendRefresh(String refresh, long refreshEventId, String pageId) {
        ZOLFromEvent zolFromEvent = newRecommendBuilder(EventValues.refresh)
                .setAction(refresh)
                .setSubObject(pageId)
                .setActionType("pagefunction")
                .setEventTime(refreshEventId)
                .build();
        ZolEventReporter.reportEvent(zolFromEvent);

    }

    /**
     * A null list reports nothing, while an empty list still reports with an empty JSON array. The
     * ids go under from_mini_guide_id as an array, so ids a and b become a two-element array in
     * list order. Any exception from building or reporting is swallowed.
     */
    public static void sendLoadMoreIds(String recommend, List<String> ids, long loadMoreEventId) {
        if (ids == null) {
            return;
        }
        try {
            ZOLFromEvent zolFromEvent = newRecommendBuilder(EventValues.loadMore)
                    .setAction(recommend)
                    .setActionType("pagefunction")
                    .setEventTime(loadMoreEventId)
                    .build();
            JSONObject properties = new JSONObject();
            properties.put("from_mini_guide_id", toJsonArray(ids));
            ZolEventReporter.reportEventWithData(zolFromEvent, null, properties);
        } catch (Exception ignored) {
        }

    }

    /**
     * Action fixed to slidedown and lodMoreType becomes the sub-object; property is passed to the
     * reporter as given.
     */
    public static void sendLoadMoreSlideDown(long sendSlideDownTime, String lodMoreType, JSONObject property) {
        ZolEventReporter.reportEventWithData(newRecommendBuilder(EventValues.loadMore)
                .setAction(EventValues.slideDown)
                .setSubObject(lodMoreType)
                .setActionType("pagefunction")
                .setEventTime(sendSlideDownTime)
                .build(), null, property);
    }

    /**
     * Same as sendLoadMoreSlideDown but with action slideup.
     */
    public static void sendLoadMoreSlideUp(long sendSlideUpTime, String lodMoreType, JSONObject property) {
        ZolEventReporter.reportEventWithData(newRecommendBuilder(EventValues.loadMore)
                .setAction(EventValues.slideUp)
                .setSubObject(lodMoreType)
                .setActionType("pagefunction")
                .setEventTime(sendSlideUpTime)
                .build(), null, property);
    }

    /**
     * Returns without reporting when toObj or value is null or empty. toObj selects the preset
     * to-event from PresetEvents.createToEvent, and fromObj is the property key for value. For
     * example, fromObj to_article_id with value 123 yields properties holding to_article_id mapped
     * to 123.
     */
    public static void sendContentClick(String toObj, String value, long clickEventId, String pageId, String fromObj) {
        try {
            if (TextUtils.isEmpty(toObj) || TextUtils.isEmpty(value)) {
                return;
            }
            ZOLFromEvent fromEvent = newRecommendBuilder(EventValues.contentItem)
                    .setSubObject(pageId)
                    .setAction(EventValues.click)
                    .setActionType("navigate")
                    .setEventTime(clickEventId)
                    .build();
            ZOLToEvent toEvent;
            toEvent = PresetEvents.createToEvent(toObj);
            JSONObject properties = new JSONObject();
            // A null fromObj makes put throw JSONException, which is caught here, so the event is
            // still reported with empty properties.
            try {
                properties.put(fromObj, value);
            } catch (JSONException ignored) {
            }
            ZolEventReporter.reportEventWithData(fromEvent, toEvent, properties);
        } catch (Exception ignored) {
        }
    }

    /**
     * The object is the literal topic_unoffical_rec and the topic id is reported as
     * to_topic_unoffical_id; changeEventId is used as the event time.
     */
    public static void sendTopicUnofficialRec(String topicId, long changeEventId) {
        ZOLFromEvent fromEvent = newRecommendBuilder("topic_unoffical_rec")
                .setAction(EventValues.click)
                .setActionType("navigate")
                .setEventTime(changeEventId)
                .build();
        JSONObject properties = new JSONObject();
        try {
            properties.put("to_topic_unoffical_id", topicId);
        } catch (JSONException ignored) {
        }
        ZolEventReporter.reportEventWithData(fromEvent, null, properties);
    }

    /**
     * The parameter fills the object field, not the page; the page is always feed.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder newRecommendBuilder(String pageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .setSource("information")
                .setChannel(EventValues.appRecommend)
                .setPage(EventValues.feed)
                .setTab(EventValues.recommend)
                .setObject(pageId);
    }

    /**
     * Copies ids in list order; a null list gives an empty array.
     */
    private static JSONArray toJsonArray(List<String> ids) {
        JSONArray array = new JSONArray();
        if (ids != null) {
            for (String id : ids) {
                array.put(id);
            }
        }
        return array;
    }
}
