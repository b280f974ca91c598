/*
 * Static builders for the BBS module's statistics events; both sides carry action name pro_library
 * and action param pro.
 */
package com.obtavel.android.statistics.page;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;

/**
 * BBS模块上报事件。
 */
public class BbsEvents {
    /**
     * Returns the builder without calling build(), so callers can add product, name and time
     * first; category becomes the page id.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder bbsFromEvent(String category) {
        return new ZOLFromEvent.ZOLFromEventBuilder().withFromActionName("pro_library")
                .withFromActionParam(EventKeys.PRO).withFromCategory(EventKeys.BBS)
                .withFromExtra(EventKeys.POST_SUB_LIST).withFromPageId(category);
    }

    /**
     * Built immediately with an empty page id, so every call yields a to-event with the same
     * values.
     */
    public static ZOLToEvent bbsToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder().withToActionName("pro_library").withToActionParam(EventKeys.PRO)
                .withToProductId(EventKeys.BBS).withToProductName(EventKeys.POST_SUB_LIST).withToPageId("")
                .build();
    }
}
