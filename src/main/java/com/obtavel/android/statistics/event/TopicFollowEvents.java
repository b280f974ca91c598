/*
 * Reports events from the follow page. newTopicFollowBuilder fixes source, channel and page and
 * takes tab and object, and the senders add action, action type, sub-object and event time on top.
 * The entry methods at the top forward to sendTopicHomepageClick or the private sendTopTopicClick
 * with fixed names. Topic ids are reported under to_topic_offical_id or to_topic_unoffical_id
 * depending on the isOffical flag. Most senders stamp System.currentTimeMillis() as the event
 * time, while sendFollowNavigate and sendFollowEvent take the caller's clickEventId.
 */
package com.obtavel.android.statistics.event;

import android.text.TextUtils;

import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicFollowEvents {

    /**
     * Tab follow, object content item and sub-object topic_homepage.
     */
    public static void sendTopicHomepageEntry(String topicId, boolean isOffical) {
        sendTopicHomepageClick(topicId, isOffical, "follow", EventValues.contentItem, "topic_homepage");
    }

    /**
     * Reported as a top_area click with sub-object topic_follow_rec; the topic id is added only if
     * non-empty.
     */
    public static void sendTopicFollowRecClick(String topicId, boolean isOffical) {
        sendTopTopicClick(topicId, "topic_follow_rec", isOffical);
    }

    /**
     * With an empty toId, sendTopTopicClick adds no id key, so the false flag has no effect; the
     * same holds for the two methods below.
     */
    public static void sendTopicFollowClick() {
        sendTopTopicClick("", "topic_follow", false);
    }

    public static void sendTopicAllRecClick() {
        sendTopTopicClick("", "topic_all_rec", false);
    }

    public static void sendTopicAllClick() {
        sendTopTopicClick("", "topic_all", false);
    }

    /**
     * A null or empty topicId leaves properties empty, but the event is still reported. Otherwise
     * the flag picks the key, so isOffical true with id 42 gives to_topic_offical_id mapped to 42.
     */
    public static void sendTopicHomepageClick(String topicId, boolean isOffical, String fromObj, String pageName, String jumpPageName) {
        ZOLFromEvent fromEvent = newTopicFollowBuilder(fromObj, pageName)
                .setAction(EventValues.click)
                .setSubObject(jumpPageName)
                .setActionType("navigate")
                .setEventTime(System.currentTimeMillis())
                .build();
        JSONObject properties = new JSONObject();
        if (!TextUtils.isEmpty(topicId)) {
            try {
                if (isOffical) {
                    properties.put("to_topic_offical_id", topicId);
                } else {
                    properties.put("to_topic_unoffical_id", topicId);
                }
            } catch (JSONException ignored) {
            }
        }
        ZolEventReporter.reportEventWithData(fromEvent, null, properties);
    }

    /**
     * type is the content code as a string: 32 or 33 lead to a mini_guide to-event, 34 to
     * guide_article, and 18 to PresetEvents' URL to-event. toObj serves both as the property key
     * and as the sub-object passed to sendFollowEvent.
     */
    public static void sendFollowNavigate(String id, String type, long clickEventId) {
        try {
            ZOLToEvent toEvent = null;
            String toObj = null;
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("32") || type.equals("33")) {
                    toEvent = PresetEvents.createToEvent("mini_guide");
                    toObj = "to_mini_guide_id";
                } else if (type.equals("34")) {
                    toEvent = PresetEvents.createToEvent("guide_article");
                    toObj = "to_guide_article_id";
                } else if (type.equals("18")) {
                    toEvent = PresetEvents.createUrlToEvent();
                    toObj = "url_link";
                }
            }
            JSONObject properties = new JSONObject();
            try {
                // For any other type toObj stays null, so put throws JSONException, which is
                // caught here. The event is then reported with empty properties, a null to-event
                // and a null sub-object.
                properties.put(toObj, id);
            } catch (JSONException ignored) {
            }
            sendFollowEvent("follow", EventValues.contentItem, toObj, toEvent, properties, clickEventId);
        } catch (Exception ignored) {
        }
    }

    /**
     * The current tab goes into the tab field and the object is tab_change; no sub-object is set.
     */
    public static void sendTabChange(String fromCurrentTab) {
        ZOLFromEvent fromEvent = newTopicFollowBuilder(fromCurrentTab, EventValues.tabChange)
                .setAction(EventValues.click)
                .setActionType("pagefunction")
                .setEventTime(System.currentTimeMillis())
                .build();
        ZolEventReporter.reportEvent(fromEvent);
    }

    /**
     * Tab topic_follow; the user id is added as to_user_homepage_id only when non-empty.
     */
    public static void sendUserHomepageClick(String userId) {
        ZOLFromEvent fromEvent = newTopicFollowBuilder("topic_follow", EventValues.contentItem)
                .setAction(EventValues.click)
                .setActionType("navigate")
                .setEventTime(System.currentTimeMillis())
                .build();
        JSONObject properties = new JSONObject();
        if (!TextUtils.isEmpty(userId)) {
            try {
                properties.put("to_user_homepage_id", userId);
            } catch (JSONException ignored) {
            }
        }
        ZolEventReporter.reportEventWithData(fromEvent, null, properties);
    }

    /**
     * fromObj becomes the tab and pageName the object; channel and page are both app_follow.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder newTopicFollowBuilder(String fromObj, String pageName) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .setSource("information")
                .setChannel(EventValues.appFollow)
                .setPage(EventValues.appFollow)
                .setTab(fromObj)
                .setObject(pageName);
    }

    /**
     * Fixed tab follow and object top_area, with fromObj as the sub-object, so the public entry
     * points differ only by this name and the optional topic id.
     */
    private static void sendTopTopicClick(String toId, String fromObj, boolean isOffical) {
        ZOLFromEvent fromEvent = newTopicFollowBuilder("follow", "top_area")
                .setSubObject(fromObj)
                .setAction(EventValues.click)
                .setActionType("navigate")
                .setEventTime(System.currentTimeMillis())
                .build();
        JSONObject properties = new JSONObject();
        if (!TextUtils.isEmpty(toId)) {
            try {
                if (isOffical) {
                    properties.put("to_topic_offical_id", toId);
                } else {
                    properties.put("to_topic_unoffical_id", toId);
                }
            } catch (JSONException ignored) {
            }
        }
        ZolEventReporter.reportEventWithData(fromEvent, null, properties);
    }

    /**
     * Catches any exception from building or reporting. properties and toEvent are passed through
     * as given, and toEvent is null when sendFollowNavigate meets an unknown type.
     */
    public static void sendFollowEvent(String fromObj, String pageName, String jumpPageName, ZOLToEvent toEvent, JSONObject properties, long clickEventId) {
        try {
            ZOLFromEvent fromEvent = newTopicFollowBuilder(fromObj, pageName)
                    .setSubObject(jumpPageName)
                    .setEventTime(clickEventId)
                    .setAction(EventValues.click)
                    .setActionType("navigate")
                    .build();
            ZolEventReporter.reportEventWithData(fromEvent, toEvent, properties);
        } catch (Exception ignored) {
        }
    }
}
