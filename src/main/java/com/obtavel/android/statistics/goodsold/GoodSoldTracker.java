/*
 * Sends good_sold analytics for four user actions through ZolEventReporter, each from-event built
 * from GoodSoldEvents with jd_good_sold as extra. The two navigate clicks are sent as from/to
 * pairs, while the intro and tab switches are sent as from-events alone.
 */
package com.obtavel.android.statistics.goodsold;

import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodSoldTracker {

    /**
     * The page_id argument fills the page name, since the page id is already content_item;
     * jdLocalPrefix is reported under url_link and the destination is the preset internal browser
     * to-event.
     */
    public static void trackJdNavigateWithUrl(long eventTime, String page_id, String jdLocalPrefix) {
        ZOLFromEvent fe = GoodSoldEvents.listEvent(GoodSoldEvents.jdGoodSold, GoodSoldEvents.contentItem)
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromPageName(page_id)
                .withFromEventTime(eventTime)
                .build();
        JSONObject extra = new JSONObject();
        // On a JSONException the trace is printed and the event is still sent, with an empty
        // extra.
        try {
            extra.put("url_link", jdLocalPrefix);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ZolEventReporter.sendFromToEventWithExtra(fe, PresetEvents.internalBrowserToEvent(), extra);
    }

    /**
     * Starts from the homepage category but reports the list to-event as destination, with no
     * extra.
     */
    public static void trackJdItemClick(long eventTime, String page_id) {
        ZOLFromEvent fe = GoodSoldEvents.homepageEvent(GoodSoldEvents.jdGoodSold, GoodSoldEvents.contentItem)
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromPageName(page_id)
                .withFromEventTime(eventTime)
                .build();
        ZOLToEvent te = GoodSoldEvents.listToEvent();

        ZolEventReporter.sendFromToEventWithExtra(
                fe,
                te,
                null);
    }

    /**
     * Unlike the navigate methods, no page name is set.
     */
    public static void trackGoodSoldIntro(long eventTime) {
        ZOLFromEvent fe = GoodSoldEvents.listEvent(GoodSoldEvents.jdGoodSold, GoodSoldEvents.goodSoldIntro)
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromEventTime(eventTime)
                .build();

        ZolEventReporter.sendFromEvent(
                fe
        );
    }

    public static void trackTabChange(long eventTime) {
        ZOLFromEvent fe = GoodSoldEvents.listEvent(GoodSoldEvents.jdGoodSold, GoodSoldEvents.tabChange)
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromEventTime(eventTime)
                .build();

        ZolEventReporter.sendFromEvent(
                fe
        );
    }


}
