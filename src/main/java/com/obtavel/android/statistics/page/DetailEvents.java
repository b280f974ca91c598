/*
 * Static builders for product detail page events, filled with action name pro_library and action
 * param pro.
 */
package com.obtavel.android.statistics.page;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;

/**产品详细页
 */
public class DetailEvents {

    /**
     * Uses detail as both category and extra, the same chain as
     * ProductDetailTracker.detailFromEvent; the argument becomes the page id.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder detailFromEvent(String category) {
        return new ZOLFromEvent.ZOLFromEventBuilder().withFromActionName("pro_library")
                .withFromActionParam(EventKeys.PRO).withFromCategory(EventKeys.DETAIL)
                .withFromExtra(EventKeys.DETAIL).withFromPageId(category);
    }

    /**
     * Product id pic with product name detail; trackTopTab uses this as its target.
     */
    public static ZOLToEvent picToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder().withToActionName("pro_library").withToActionParam(EventKeys.PRO)
                .withToProductId(EventKeys.PIC).withToProductName(EventKeys.DETAIL).withToPageId("")
                .build();
    }
}
