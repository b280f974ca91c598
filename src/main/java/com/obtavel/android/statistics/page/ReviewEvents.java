/*
 * Static builders for review events with action name pro_library, action param pro and the review
 * constant as from category and to product id.
 */
package com.obtavel.android.statistics.page;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;

public class ReviewEvents {
    /**
     * categoryId goes into the extra slot and extra into the page id; the caller finishes and
     * builds the builder.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder reviewFromEvent(String categoryId, String extra) {
        return new ZOLFromEvent.ZOLFromEventBuilder().withFromActionName("pro_library")
                .withFromActionParam(EventKeys.PRO).withFromCategory(EventKeys.REVIEW)
                .withFromExtra(categoryId).withFromPageId(extra);
    }

    /**
     * Only the product name varies; trackMoreVideo passes review_list, and the page id is always
     * empty.
     */
    public static ZOLToEvent reviewToEvent(String productName) {
        return new ZOLToEvent.ZOLToEventBuilder().withToActionName("pro_library").withToActionParam(EventKeys.PRO)
                .withToProductId(EventKeys.REVIEW).withToProductName(productName).withToPageId("")
                .build();
    }
}
