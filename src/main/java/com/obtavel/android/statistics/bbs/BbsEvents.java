/*
 * Produces the from/to event pair for bbs navigation: a from-event builder carrying a
 * caller-supplied category and page, and a finished to-event naming the destination product.
 */
package com.obtavel.android.statistics.bbs;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;

public class BbsEvents {

    /**
     * Left unbuilt so callers can add fields such as event time before build(); categoryName fills
     * both the category and the extra field.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder
    bbsFromEvent(String categoryName, String fromPageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(BbsKeys.bbs)
                .withFromActionParam(BbsKeys.bbsChannel)
                .withFromCategory(categoryName)
                .withFromExtra(categoryName)
                .withFromPageId(fromPageId)
                .withFromProductId("click")
                .withFromProductName("pagefunction");
    }

    /**
     * Built at once, with an empty page id.
     */
    public static ZOLToEvent
    bbsToEvent(String productId, String productName) {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(BbsKeys.bbs)
                .withToActionParam(BbsKeys.bbsChannel)
                .withToProductId(productId)
                .withToProductName(productName)
                .withToPageId("")
                .build();
    }

}
