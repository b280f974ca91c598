/*
 * Reports events from a topic home page. newTopicBuilder fixes source, channel and page to
 * topic_homepage and puts the topic type in the tab, which getTopicType derives from the official
 * flag. The send methods build and report at once. buildTopicEvent and buildContentNavigate return
 * partly filled builders, and toTopicEvent returns a to-event with the same channel, page and tab,
 * for callers to finish and report.
 */
package com.obtavel.android.statistics.event;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONObject;

public class TopicHomeEvents {
    /**
     * Tab values chosen by getTopicType from the official flag.
     */
    public static final String topicOffical = "topic_offical";
    public static final String topicUnofficial = "topic_unoffical";

    /**
     * Always reports under the unofficial tab with object guide_editor; there is no flag
     * parameter.
     */
    public static void sendGuideEditorNavigate(long clickEventId) {
        try {
            ZOLFromEvent fromEvent = newTopicBuilder(topicUnofficial, "guide_editor")
                    .setAction(EventValues.click)
                    .setActionType("navigate")
                    .setEventTime(clickEventId)
                    .build();
            ZolEventReporter.reportEvent(fromEvent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses close as the action type on the back object, as ArticleCardEvents.sendCloseEvent does.
     */
    public static void sendBackClose(boolean isOfficialTopic, long eventId) {
        ZOLFromEvent fromEvent = newTopicBuilder(getTopicType(isOfficialTopic), EventValues.back)
                .setAction(EventValues.click)
                .setActionType(EventValues.close)
                .setEventTime(eventId)
                .build();
        ZolEventReporter.reportEvent(fromEvent);
    }

    /**
     * Action slideup with action type navigate, unlike the feed load-more events, which use
     * pagefunction.
     */
    public static void sendLoadMore(boolean isOfficialTopic, long eventId) {
        ZOLFromEvent fromEvent = newTopicBuilder(getTopicType(isOfficialTopic), "load_more")
                .setAction(EventValues.slideUp)
                .setActionType("navigate")
                .setEventTime(eventId)
                .build();
        ZolEventReporter.reportEvent(fromEvent);
    }

    /**
     * The click argument is the object, not the action; the action is always click, and exceptions
     * are swallowed.
     */
    public static void sendPageFunction(boolean isOfficialTopic, String click, long eventId) {
        try {
            ZOLFromEvent fromEvent = newTopicBuilder(getTopicType(isOfficialTopic), click)
                    .setAction(EventValues.click)
                    .setActionType("pagefunction")
                    .setEventTime(eventId)
                    .build();
            ZolEventReporter.reportEvent(fromEvent);
        } catch (Exception ignored) {
        }
    }

    /**
     * The only sender in this class that reports caller-supplied properties.
     */
    public static void sendLike(boolean isOfficialTopic, long eventId, JSONObject properties) {
        ZOLFromEvent fromEvent = newTopicBuilder(getTopicType(isOfficialTopic), "like")
                .setAction(EventValues.click)
                .setActionType("pagefunction")
                .setEventTime(eventId)
                .build();
        ZolEventReporter.reportEventWithData(fromEvent, null, properties);
    }

    public static void sendShare(boolean isOfficialTopic, long eventId) {
        ZOLFromEvent fromEvent = newTopicBuilder(getTopicType(isOfficialTopic), EventValues.share)
                .setAction(EventValues.click)
                .setActionType("pagefunction")
                .setEventTime(eventId)
                .build();
        ZolEventReporter.reportEvent(fromEvent);
    }

    public static String getTopicType(boolean isOffical) {
        return isOffical ? TopicHomeEvents.topicOffical : TopicHomeEvents.topicUnofficial;
    }

    public static ZOLFromEvent.ZOLFromEventBuilder newTopicBuilder(String topicType, String pageName) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .setSource("information")
                .setChannel("topic_homepage")
                .setPage("topic_homepage")
                .setTab(topicType)
                .setObject(pageName);
    }

    /**
     * Only the event time is added; action and action type are left to the caller before build().
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildTopicEvent(boolean isOffical, String pageName, long eventId) {
        return newTopicBuilder(getTopicType(isOffical), pageName)
                .setEventTime(eventId);
    }

    /**
     * Returns an unbuilt builder, so the caller can still add a sub-object or other fields before
     * build().
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildContentNavigate(boolean isOffical, long clickEventId) {
        return newTopicBuilder(getTopicType(isOffical), EventValues.contentItem)
                .setAction(EventValues.click)
                .setActionType("navigate")
                .setEventTime(clickEventId);

    }

    /**
     * Sets no object or sub-object; it carries only source, channel, page and tab.
     */
    public static ZOLToEvent toTopicEvent(boolean isOffical) {
        ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                .setSource("information")
                .setChannel("topic_homepage")
                .setPage("topic_homepage")
                .setTab(getTopicType(isOffical))
                .build();
        return toEvent;
    }
}
