/*
 * Trackers for the new product calendar list, built from NewProductCalendarEvents helpers with
 * category new_product_list and extra new_product_calender_list; each sends a from/to pair plus
 * the event id extra in one call.
 */
package com.obtavel.android.statistics.newproduct;

import com.obtavel.android.statistics.ZolEventReporter;

public class NewProductCalendarListEvents {

    /**
     * A content_item navigate click whose destination is new_product_detail; a blank eventId sends
     * an empty extra.
     */
    public static void navigateCalendarProductDetail(long eventTime, String eventId) {
        ZolEventReporter.sendFromToEventWithExtra(
                NewProductCalendarEvents.buildCalendarFromEvent(
                        "navigate",
                        NewProductKeys.newProductList,
                        NewProductKeys.newProductCalendarList,
                        NewProductKeys.contentItem)
                        .withFromEventTime(eventTime)
                        .build(),
                NewProductCalendarEvents.calendarToEvent(NewProductKeys.newProductDetail, NewProductKeys.newProductDetail),
                NewProductCalendarEvents.buildEventIdJson(eventId)
        );
    }

    /**
     * A pagefunction click on live_book; the to-event names new_product_list as id and the
     * calendar list as product name.
     */
    public static void liveBookCalendarList(long eventTime, String eventId) {
        ZolEventReporter.sendFromToEventWithExtra(
                NewProductCalendarEvents.buildCalendarFromEvent(
                        "pagefunction",
                        NewProductKeys.newProductList,
                        NewProductKeys.newProductCalendarList,
                        NewProductKeys.liveBook)
                        .withFromEventTime(eventTime)
                        .build(),
                NewProductCalendarEvents.calendarToEvent(NewProductKeys.newProductList, NewProductKeys.newProductCalendarList),
                NewProductCalendarEvents.buildEventIdJson(eventId)
        );

    }
}
