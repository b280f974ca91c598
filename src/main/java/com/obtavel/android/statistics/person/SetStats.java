/*
 * Builds and sends settings-screen events with set as category and extra, the caller's page name
 * as page id, and product name navigate. sendSet builds the event and reports it with no to-event.
 */
package com.obtavel.android.statistics.person;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;

public class SetStats {
    /**
     * Returned unbuilt so callers can add or replace fields before build.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildSetFromEvent(String pageName, long fromEventTime) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(PersonConstants.PERSON)
                .withFromActionParam(PersonConstants.PERSONAL)
                .withFromCategory(PersonConstants.SET)
                .withFromExtra(PersonConstants.SET)
                .withFromPageId(pageName)
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromEventTime(fromEventTime);
    }

    public static void sendSet(String pageName, long fromEventTime) {
        ZOLFromEvent fromEvent = buildSetFromEvent(pageName, fromEventTime).build();
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }
}
