/*
 * Reports clicks on the second-floor homepage ad, and its display, as from-events with no
 * to-event. Both reports share page and section "ad_second_floor" and differ only in element,
 * "click" or "show". Only the click report carries extra JSON, which holds the URL.
 */
package com.obtavel.android.statistics.ad;

import android.text.TextUtils;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONObject;

/**
 * 加二楼广告统计.
 */

public class AdSecondFloorTracker {


    public static void reportClick(String url) {
        // A null or empty url sends nothing. Otherwise the event goes out with {"url": url} as
        // extras and a null destination, and any exception is caught and dropped.
        if (TextUtils.isEmpty(url)) return;
        ZOLFromEvent fromEvent = null;
        try {
            ZOLFromEvent.ZOLFromEventBuilder builder = new ZOLFromEvent.ZOLFromEventBuilder();

            fromEvent = builder.setType("click")
                    .setAction("navigate")
                    .setModule("public")
                    .setChannel("homepage")
                    .setPage("ad_second_floor")
                    .setSection("ad_second_floor")
                    .setElement("click")
                    .build();
            JSONObject extraValue = new JSONObject();
            extraValue.put("url", url);

            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null,  extraValue);
        } catch (Exception e) {

        }
    }


    public static void reportShow() {
        ZOLFromEvent fromEvent = null;
        try {
            ZOLFromEvent.ZOLFromEventBuilder builder = new ZOLFromEvent.ZOLFromEventBuilder();

            // The show event still uses type "click" and action "navigate". It differs from the
            // click report only by element "show".
            fromEvent = builder.setType("click")
                    .setAction("navigate")
                    .setModule("public")
                    .setChannel("homepage")
                    .setPage("ad_second_floor")
                    .setSection("ad_second_floor")
                    .setElement("show")
                    .build();

            // This goes through sendFromToEvent with a null to-event, so no extra JSON is
            // attached.
            ZolEventReporter.sendFromToEvent(fromEvent, null);
        } catch (Exception e) {

        }
    }

}
