/*
 * Builds the tracking records for the catalog screen. From-builders say where a tap happened,
 * to-events say where it leads, and the send methods pair them and hand them to ZolEventReporter.
 * Every from-event here uses action pro_library, param topcate and category catalog. The builder
 * methods return unfinished builders, so callers can add a time or priority before build. Each
 * send method wraps reporting in a catch-all, so a failure drops the record without reaching the
 * caller.
 */
package com.obtavel.android.statistics.page;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONObject;

/**
 * 目录页埋点定义
 */
public class CatalogEvents {

    /**
     * Records an A-to-Z ordering tap that leads to the product list, with click and navigate as
     * product id and name, content_item as page id and priority 1.
     */
    public static void sendCatalogOrderAz(long eventTime, String nextCategoryId) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromActionName("pro_library")
                .withFromActionParam("topcate")
                .withFromCategory("catalog")
                .withFromExtra("order_az")
                .withFromPageId("content_item")
                .withFromPriority(1)
                .withFromEventTime(eventTime)
                .build();

        try {
            JSONObject extra = new JSONObject();
            // The next category id goes in the extra JSON, not in the event fields. The to-event
            // comes from ProListEvents.proListToEvent.
            extra.put("to_subcate_id", nextCategoryId);
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, ProListEvents.proListToEvent(), extra);
        } catch (Exception e) {
        }

    }

    /**
     * 直接点击目录埋点
     */
    public static ZOLFromEvent.ZOLFromEventBuilder catalogNavigateFromEvent(String extra, String fromPageName) {
        // The extra argument lands in the page id, not in the from-extra, which stays fixed at
        // catalog.
        return catalogFromEvent("navigate", extra, fromPageName);
    }

    public static ZOLFromEvent.ZOLFromEventBuilder catalogFromEvent(String productName, String extra, String fromPageName) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName(productName)
                .withFromActionName("pro_library")
                .withFromActionParam("topcate")
                .withFromCategory("catalog")
                .withFromExtra("catalog")
                .withFromPageId(extra)
                .withFromPageName(fromPageName)
                .withFromPriority(1);
    }

    /**
     * cateLog 目录to事件
     */
    public static ZOLToEvent catalogToEvent() {
        // Carries an empty page id. catalogRootToEvent below builds the same five fields.
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pro_library")
                .withToActionParam("topcate")
                .withToProductId("catalog")
                .withToProductName("catalog")
                .withToPageId("")
                .build();
    }

    public static ZOLToEvent catalogRootToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pro_library")
                .withToActionParam("topcate")
                .withToProductId("catalog")
                .withToProductName("catalog")
                .withToPageId("")
                .build();
    }

    /**
     * Same shape as catalogToEvent, but the caller chooses the product id and name.
     */
    public static ZOLToEvent catalogToEventFor(String productId, String productName) {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pro_library")
                .withToActionParam("topcate")
                .withToProductId(productId)
                .withToProductName(productName)
                .withToPageId("")
                .build();
    }

    public static void sendCatalogClick(long eventTime) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromActionName("pro_library")
                .withFromActionParam("topcate")
                .withFromCategory("catalog")
                .withFromExtra("catalog")
                .withFromPageId("order_az")
                .withFromPriority(1)
                .withFromEventTime(eventTime)
                .build();
        // Reports only a from-event, with pagefunction as product name and order_az as page id, so
        // no destination is attached.
        try {
            ZolEventReporter.sendFromEvent(fromEvent);
        } catch (Exception e) {
        }
    }

}
