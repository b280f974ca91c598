/*
 * Reports actions in the personal try feature: joining an event and switching tabs. Both are sent
 * with the same to-event. The private builder fixes click, pagefunction and the zol_try category
 * and extra, takes the action as page id, and leaves the event time to the senders.
 */
package com.obtavel.android.statistics.person;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class ZolTryStats {

    /**
     * Sets the to page id and page name to empty strings, unlike the similar private builder in
     * PersonCenterStats.
     */
    public static ZOLToEvent buildZolTryToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(PersonConstants.PERSON)
                .withToActionParam(PersonConstants.PERSONAL)
                .withToProductId(PersonConstants.ZOL_TRY)
                .withToProductName(PersonConstants.ZOL_TRY)
                .withToPageId("")
                .withToPageName("")
                .build();
    }


    /**
     * The extra argument becomes the page id, and the page name is set to an empty string.
     */
    private static ZOLFromEvent.ZOLFromEventBuilder buildZolTryFromEvent(String extra) {
        return new ZOLFromEvent
                .ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromActionName(PersonConstants.PERSON)
                .withFromActionParam(PersonConstants.PERSONAL)
                .withFromCategory(PersonConstants.ZOL_TRY)
                .withFromExtra(PersonConstants.ZOL_TRY)
                .withFromPageId(extra)
                .withFromPageName("");
    }


    public static void sendJoinEvent(long fromEventTime, String toUrl, String articleId, int pageType) {
        ZOLFromEvent fromEvent = buildZolTryFromEvent(PersonConstants.JOIN_EVENT)
                .withFromEventTime(fromEventTime)
                .build();

        // Only one key goes into the extra JSON. If put throws, the trace is printed and the event
        // is still sent without it.
        JSONObject jsonObject = new JSONObject();
        try {
            // page type 18 reports a link, all others an article id
            if (pageType == 18) {
                jsonObject.put("url_link", toUrl);
            } else {
                jsonObject.put("to_article_id", articleId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, buildZolTryToEvent(), jsonObject);
    }


    /**
     * Page id tab_change, sent with the try to-event and no extra JSON.
     */
    public static void sendTabChange(long fromEventTime) {
        ZOLFromEvent fromEvent = buildZolTryFromEvent(PersonConstants.TAB_CHANGE)
                .withFromEventTime(fromEventTime)
                .build();
        ZolEventReporter.sendFromToEvent(fromEvent, buildZolTryToEvent());
    }
}
