/*
 * Builds from- and to-events for calendar pages in the personal section and sends nothing itself,
 * so callers must pass the results to the reporter.
 */
package com.obtavel.android.statistics.person;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;

public class CalendarStats {

    /**
     * pageName goes into the extra and pageId into the page id. Product id and name are fixed to
     * click and pagefunction.
     */
    public static ZOLFromEvent buildCalendarFromEvent(String pageName, String pageId,
                                                      long eventTime) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(PersonConstants.PERSON)
                .withFromActionParam(PersonConstants.PERSONAL)
                .withFromCategory(PersonConstants.CALENDAR)
                .withFromExtra(pageName)
                .withFromPageId(pageId)
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromEventTime(eventTime)
                .build();
    }

    /**
     * pageId lands in the to product name, not the to page id, which is set to an empty string.
     */
    public static ZOLToEvent buildCalendarToEvent(String pageId) {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(PersonConstants.PERSON)
                .withToActionParam(PersonConstants.PERSONAL)
                .withToProductId(PersonConstants.CALENDAR)
                .withToProductName(pageId)
                .withToPageId("")
                .build();
    }

}
