/*
 * Reports a content click as a from/to analytics event pair, with the clicked content id attached
 * as extra JSON.
 */
package com.obtavel.android.personal.personalmain.support;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONObject;

public class ContentStatistics {
    public static void reportContentClick(String contentId, long eventTime) {
        try {
            // The source side carries only the click time; its page id is left empty.
            ZOLFromEvent.ZOLFromEventBuilder fromEventBuilder = new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromPageId("")
                    .withFromEventTime(eventTime);
            ZOLFromEvent fromEvent = fromEventBuilder.build();
            // The target side always uses the same fixed action and product values, so events
            // differ only by the content id in the extra.
            ZOLToEvent.ZOLToEventBuilder eventBuilder = new ZOLToEvent.ZOLToEventBuilder().withToActionName("csg")
                    .withToActionParam("csg")
                    .withToProductId("csg_content")
                    .withToProductName("csg_content");
            ZOLToEvent event = eventBuilder.build();
            JSONObject object = new JSONObject();
            object.put("to_content_id", contentId);
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, event, object);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
