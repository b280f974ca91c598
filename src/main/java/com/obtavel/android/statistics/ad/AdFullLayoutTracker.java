/*
 * Sends one click event for the full-layout ad on the homepage channel, with the clicked URL
 * carried in extra JSON and no destination event.
 */
package com.obtavel.android.statistics.ad;

import android.text.TextUtils;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONObject;

public class AdFullLayoutTracker {



    public static void reportClick(String url){
        // A null or empty url sends nothing. Otherwise the event goes out with {"url": url} as
        // extras and null as the to-event. Any exception from building the JSON or sending is
        // caught and dropped, so the caller never sees a failure.
        if (TextUtils.isEmpty(url))return;
        ZOLFromEvent fromEvent = null;
        try {
            ZOLFromEvent.ZOLFromEventBuilder builder = new ZOLFromEvent.ZOLFromEventBuilder();

            fromEvent = builder.setType("click")
                    .setAction("navigate")
                    .setModule("public")
                    .setChannel("homepage")
                    .setPage("ad_full_layout")
                    .setSection("ad_full_layout")
                    .setElement("click")
                    .build();
            JSONObject extraValue = new JSONObject();
            extraValue.put("url", url);

            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null,  extraValue);
        } catch (Exception e) {

        }

    }



}
