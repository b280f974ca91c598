/*
 * Shared helpers for new-product analytics plus two trackers that use them: buildCalendarFromEvent
 * makes a click from-event under action public and param new_product_calender, calendarToEvent
 * makes the matching to-event, and buildEventIdJson wraps an optional event id as the extra. Each
 * tracker builds, stamps the time and sends all three through ZolEventReporter in one call.
 */
package com.obtavel.android.statistics.newproduct;

import android.text.TextUtils;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class NewProductCalendarEvents {

    /**
     * Product name navigate, category and extra new_product_list, page id content_item,
     * destination new_product_detail.
     */
    public static void navigateProductList(long eventTime, String eventId) {
        ZolEventReporter.sendFromToEventWithExtra(
                buildCalendarFromEvent(
                        "navigate",
                        NewProductKeys.newProductList,
                        NewProductKeys.newProductList,
                        NewProductKeys.contentItem)
                        .withFromEventTime(eventTime)
                        .build()
                ,
                calendarToEvent(NewProductKeys.newProductDetail,
                        NewProductKeys.newProductDetail)
                ,
                buildEventIdJson(eventId));
    }

    /**
     * Returned unbuilt so callers can add the event time before build(); product id is always
     * click.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildCalendarFromEvent(String productName,
                                                                          String category,
                                                                          String extra,
                                                                          String pageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName(productName)
                .withFromActionName("public")
                .withFromActionParam(NewProductKeys.newProductCalendar)
                .withFromCategory(category)
                .withFromExtra(extra)
                .withFromPageId(pageId)
                ;
    }


    public static JSONObject buildEventIdJson(String eventId) {
        JSONObject to = new JSONObject();
        try {
            // A null or empty event id leaves the object empty instead of adding the key, so
            // callers always get a non-null extra.
            if (!TextUtils.isEmpty(eventId))
                to.put(NewProductKeys.toNewProductEventId, eventId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return to;
    }

    /**
     * Page id and page name are both set to empty strings; the pageName argument fills the product
     * name field.
     */
    public static ZOLToEvent calendarToEvent(String toProductId, String pageName) {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("public")
                .withToActionParam(NewProductKeys.newProductCalendar)
                .withToProductId(toProductId)
                .withToProductName(pageName)
                .withToPageId("")
                .withToPageName("")
                .build();
    }


    /**
     * Same as navigateProductList but with product name pagefunction, page id live_book, and the
     * list itself as destination.
     */
    public static void liveBookProductList(long eventTime, String eventId) {
        ZolEventReporter.sendFromToEventWithExtra(
                NewProductCalendarEvents.buildCalendarFromEvent(
                        "pagefunction",
                        NewProductKeys.newProductList,
                        NewProductKeys.newProductList,
                        NewProductKeys.liveBook)
                        .withFromEventTime(eventTime)
                        .build(),
                NewProductCalendarEvents.calendarToEvent(NewProductKeys.newProductList, NewProductKeys.newProductList),
                NewProductCalendarEvents.buildEventIdJson(eventId)
        );
    }

}
