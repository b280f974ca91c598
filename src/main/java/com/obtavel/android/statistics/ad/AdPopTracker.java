/*
 * Reports clicks on the pop-up ad's layout, its button and its login entry as from-events on the
 * homepage channel, with page and section "ad_pop_layoutbutton". The layout and button reports
 * build the same shape of event. isNewPage picks the element name. isOutpage picks the element
 * type, the channel, page and section of the to-event, and the JSON key under which from_id is
 * stored. The login report carries no extra data and no to-event.
 */
package com.obtavel.android.statistics.ad;

import android.text.TextUtils;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLFromEvent.ZOLFromEventBuilder;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONObject;

/**
 * Ad pop statistics.
 */
public class AdPopTracker {

    public static void reportPopLayoutClick(String from_id, boolean isNewPage, boolean isOutpage) {
        // An empty or null from_id returns before anything is built. Example: isNewPage true and
        // isOutpage false give element "ad_pop_layout_new", element type and destination
        // "try_detail", and from_id stored under the non-url key.
        if (TextUtils.isEmpty(from_id)) return;

        ZOLFromEvent fromEvent = null;
        // pageValue is the from-event's element type and also all three destination fields of the
        // to-event, so both sides of the event name the same target.
        String pageValue = isOutpage ? "internal_browser" : "try_detail";
        String lcValue = isNewPage ? "ad_pop_layout_new" : "ad_pop_layout";
        try {
            ZOLFromEventBuilder builder = new ZOLFromEvent.ZOLFromEventBuilder();
            fromEvent = builder.setType("click")
                    .setAction("pagefunction")
                    .setModule("public")
                    .setChannel("homepage")
                    .setPage("ad_pop_layoutbutton")
                    .setSection("ad_pop_layoutbutton")
                    .setElement(lcValue)
                    .setElementType(pageValue)
                    .build();

            JSONObject extraValue = new JSONObject();
            // When the click opens the internal browser, from_id is recorded as a URL; otherwise
            // it goes under the item-id key.
            if (isOutpage) {
                extraValue.put("url", from_id);
            } else {
                extraValue.put("id to_zoltry_id", from_id);
            }

            ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                    .setModule("public")
                    .setChannel(pageValue)
                    .setPage(pageValue)
                    .setSection(pageValue)
                    .build();

            ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extraValue);
        } catch (Exception e) {

        }
    }

    public static void reportPopButtonClick(String from_id, boolean isNewPage, boolean isOutpage) {
        // This builds the same event as the layout click, except the element is "ad_pop_button" or
        // "ad_pop_button_new". Unlike the layout click, there is no emptiness check on from_id
        // before building and sending.
        ZOLFromEvent fromEvent = null;
        String pageValue = isOutpage ? "internal_browser" : "try_detail";
        String lcValue = isNewPage ? "ad_pop_button_new" : "ad_pop_button";

        try {
            ZOLFromEventBuilder builder = new ZOLFromEvent.ZOLFromEventBuilder();

            fromEvent = builder.setType("click")
                    .setAction("pagefunction")
                    .setModule("public")
                    .setChannel("homepage")
                    .setPage("ad_pop_layoutbutton")
                    .setSection("ad_pop_layoutbutton")
                    .setElement(lcValue)
                    .setElementType(pageValue)
                    .build();

            JSONObject extraValue = new JSONObject();
            // The key choice is identical to the layout click, so both reports produce comparable
            // extras for the same isOutpage value.
            if (isOutpage) {
                extraValue.put("url", from_id);
            } else {
                extraValue.put("id to_zoltry_id", from_id);
            }

            ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                    .setModule("public")
                    .setChannel(pageValue)
                    .setPage(pageValue)
                    .setSection(pageValue)
                    .build();

            ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extraValue);
        } catch (Exception e) {

        }
    }

    public static void reportLoginClick() {
        ZOLFromEvent fromEvent = null;
        // This one builds and sends outside any try block, so an exception from the builder or the
        // reporter reaches the caller.
        ZOLFromEventBuilder builder = new ZOLFromEvent.ZOLFromEventBuilder();
        fromEvent = builder.setType("click")
                .setAction("navigate")
                .setModule("public")
                .setChannel("homepage")
                .setPage("ad_pop_layoutbutton")
                .setSection("ad_pop_layoutbutton")
                .setElement("login")
                .build();

        ZolEventReporter.sendFromEvent(fromEvent);
    }
}
