/*
 * Builds the from-builder and to-event for the product list screen, using the single key pro_list
 * as category, extra and target product id and name.
 */
package com.obtavel.android.statistics.page;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;

/**
 * 产品列表埋点定义
 */
public class ProListEvents {

    public final static String EVENT_PRO_LIST = "pro_list";

    public static ZOLFromEvent.ZOLFromEventBuilder proListFromEvent(String pageId) {

        // Sets no product id or name, so the caller adds them before build.
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pro_library")
                .withFromActionParam("pro")
                .withFromCategory(EVENT_PRO_LIST)
                .withFromExtra(EVENT_PRO_LIST)
                .withFromPageId(pageId);

    }

    public static ZOLToEvent proListToEvent() {
        // Used as the target by the catalog and series taps elsewhere in this package. Its page id
        // is empty.
        return new ZOLToEvent
                .ZOLToEventBuilder()
                .withToActionName("pro_library")
                .withToActionParam("pro")
                .withToProductId(EVENT_PRO_LIST)
                .withToProductName(EVENT_PRO_LIST)
                .withToPageId("").build();
    }
}
