/*
 * Trackers for actions on the new product detail page; each builds a click from-event with
 * category and extra new_product_detail, stamps the event time, and sends it with a to-event
 * pointing at new_product_detail and the event id as extra. The four methods differ only in
 * product name and in which key fills the page id.
 */
package com.obtavel.android.statistics.newproduct;

import com.obtavel.android.statistics.ZolEventReporter;

public class NewProductEvents {

    /**
     * Product name navigate with page id content_item; the only navigate among the four.
     */
    public static void navigateProductDetail(long eventTime, String eventId) {

        // Example: eventId "7" sends extra {to_new_product_event_id: "7"}; an empty eventId sends
        // {}.
        ZolEventReporter.sendFromToEventWithExtra(
                NewProductCalendarEvents.buildCalendarFromEvent(
                        "navigate",
                        NewProductKeys.newProductDetail,
                        NewProductKeys.newProductDetail,
                        NewProductKeys.contentItem)
                        .withFromEventTime(eventTime)
                        .build(),
                NewProductCalendarEvents.calendarToEvent(NewProductKeys.newProductDetail, NewProductKeys.newProductDetail),
                NewProductCalendarEvents.buildEventIdJson(eventId)
        );
    }

    /**
     * Product name pagefunction with page id live_book; the detail page is reported as its own
     * destination.
     */
    public static void liveBookProductDetail(long eventTime, String eventId) {
        ZolEventReporter.sendFromToEventWithExtra(
                NewProductCalendarEvents.buildCalendarFromEvent(
                        "pagefunction",
                        NewProductKeys.newProductDetail,
                        NewProductKeys.newProductDetail,
                        NewProductKeys.liveBook)
                        .withFromEventTime(eventTime)
                        .build(),
                NewProductCalendarEvents.calendarToEvent(NewProductKeys.newProductDetail, NewProductKeys.newProductDetail),
                NewProductCalendarEvents.buildEventIdJson(eventId)
        );
    }

    /**
     * Page id new_product_push_off tells this apart from pushOnProductDetail; everything else
     * matches.
     */
    public static void pushOffProductDetail(long eventTime, String eventId) {
        ZolEventReporter.sendFromToEventWithExtra(
                NewProductCalendarEvents.buildCalendarFromEvent(
                        "pagefunction",
                        NewProductKeys.newProductDetail,
                        NewProductKeys.newProductDetail,
                        NewProductKeys.newProductPushOff)
                        .withFromEventTime(eventTime)
                        .build(),
                NewProductCalendarEvents.calendarToEvent(NewProductKeys.newProductDetail, NewProductKeys.newProductDetail),
                NewProductCalendarEvents.buildEventIdJson(eventId)
        );
    }

    /**
     * Same as pushOffProductDetail but with page id new_product_push_on.
     */
    public static void pushOnProductDetail(long eventTime, String eventId) {
        ZolEventReporter.sendFromToEventWithExtra(
                NewProductCalendarEvents.buildCalendarFromEvent(
                        "pagefunction",
                        NewProductKeys.newProductDetail,
                        NewProductKeys.newProductDetail,
                        NewProductKeys.newProductPushOn)
                        .withFromEventTime(eventTime)
                        .build(),
                NewProductCalendarEvents.calendarToEvent(NewProductKeys.newProductDetail, NewProductKeys.newProductDetail),
                NewProductCalendarEvents.buildEventIdJson(eventId)
        );
    }

}
