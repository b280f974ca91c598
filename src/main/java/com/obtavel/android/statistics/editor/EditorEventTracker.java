/*
 * Builds editor click events and sends them through ZolEventReporter, each with product id "click"
 * and action name "editor". buildEditorEvent is the shared base for the prepublish and
 * custom-record variants: they set category, extra and page id, and the caller adds the event
 * time. reportEditorClick builds its own event with "editor" in every slot. Every report method
 * swallows any exception, so a failed build or send never reaches the caller.
 */
package com.obtavel.android.statistics.editor;

import android.text.TextUtils;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;

public class EditorEventTracker {
    /**
     * Unlike buildEditorEvent, this sets the action param to "editor" rather than "video_editor"
     * and fixes category and extra to "editor", so its events carry different values from the
     * builder-based ones.
     */
    public static void reportEditorClick(String page_id, long event_time) {
        ZOLFromEvent event = new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")

                .withFromActionName("editor")
                .withFromActionParam("editor")

                .withFromCategory("editor")
                .withFromExtra("editor")

                .withFromPageId(page_id)
                .withFromEventTime(event_time)
                .build();
        try {
            ZolEventReporter.sendFromEvent(event);
        } catch (Exception e) {
        }

    }

    public static ZOLFromEvent.ZOLFromEventBuilder buildCustomRecordEvent(String page_id) {
        return buildEditorEvent("custom_record", "custom_record", page_id);
    }

    /**
     * Returns an unbuilt builder so callers can add the event time or other fields before build();
     * category and extra are passed through unchanged.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildEditorEvent(String category, String extra, String page_id) {

        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")

                .withFromActionName("editor")
                .withFromActionParam("video_editor")

                .withFromCategory(category)
                .withFromExtra(extra)

                .withFromPageId(page_id);

    }

    public static ZOLFromEvent.ZOLFromEventBuilder buildPrepublishEvent(String page_id) {
        return buildEditorEvent("prepublish_page", "prepublish_page", page_id);
    }

    public static void reportPrepublishClick(String product_id, long event_time) {
        try {
            ZolEventReporter.sendFromEvent(buildPrepublishEvent(product_id)
                    .withFromEventTime(event_time)
                    .build());
        } catch (Exception e) {

        }
    }

    /**
     * One string serves both as page id and as the "back" check: reportBackClick("back", t) yields
     * page id "back" with product name "close", while any other value keeps "pagefunction".
     */
    public static void reportBackClick(String product_id, long event_time) {
        try {
            ZOLFromEvent event = buildCustomRecordEvent(product_id)
                    .withFromEventTime(event_time)
                    .build();
            // the back button is reported as a close action
            if (!TextUtils.isEmpty(product_id) && product_id.equals("back")) {
                // The name is changed on the already built event, after build() has run.
                event.setFromProductName("close");
            }
            ZolEventReporter.sendFromEvent(event);
        } catch (Exception e) {
        }
    }

}
