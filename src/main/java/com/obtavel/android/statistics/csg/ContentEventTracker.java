/*
 * Sends a click report for a content item as a from/to event pair, with the content id in the
 * extras. buildFromEvent and buildToEvent supply fixed field values and buildExtras wraps the id.
 * reportContentClick joins all three with the caller's start time and hands them to
 * ZolEventReporter.
 */
package com.obtavel.android.statistics.csg;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导购管理后台事件上报
 *
 */

public class ContentEventTracker {

    /**
     * Returns the builder unbuilt so the caller can still set the event time; the action,
     * category, extra and page fields are all "".
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildFromEvent() {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromActionName("")
                .withFromActionParam("")
                .withFromCategory("")
                .withFromExtra("")
                .withFromPageId("");
    }

    /**
     * Android's JSONObject removes a key whose value is null, so a null contentId yields an empty
     * object rather than a null entry. A JSONException is only printed, and the object is still
     * returned.
     */
    public static JSONObject buildExtras(String contentId) {
        JSONObject param = new JSONObject();
        try {
            param.put("to_content_id", contentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    public static ZOLToEvent buildToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("csg")
                .withToActionParam("csg")
                .withToProductId("csg_content")
                .withToProductName("csg_content")
                .build();
    }

    public static void reportContentClick(long startTime, String contentId) {
        ZOLFromEvent fromEvent = buildFromEvent()
                .withFromEventTime(startTime)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(
                fromEvent, buildToEvent(), buildExtras(contentId));
    }

}
