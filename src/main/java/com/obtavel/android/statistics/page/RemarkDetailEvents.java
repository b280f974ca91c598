/*
 * Builds the tracking records for remark screens under action pro_library and param pro:
 * remark_detail for a single remark and remark for the remark tab.
 */
package com.obtavel.android.statistics.page;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;

/**
 *  点评详情埋点定义
 */
public class RemarkDetailEvents {


    /**
     * Sets no product id or name, and the second argument becomes the page id.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder remarkDetailFromEvent(String extra,String fromPageName) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pro_library")
                .withFromActionParam("pro")
                .withFromCategory("remark_detail")
                .withFromExtra(extra)
                .withFromPageId(fromPageName);
    }

    public static ZOLToEvent remarkDetailToEvent(String toProductName){
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pro_library")
                .withToActionParam("pro")
                .withToProductId("remark_detail")
                .withToProductName(toProductName)
                .withToPageId("")
                .build();
    }

    /**
     * Takes no arguments and sets extra and page id to empty strings. Later with calls on the
     * builder can replace them.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder remarkFromEvent() {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pro_library")
                .withFromActionParam("pro")
                .withFromCategory("remark")
                .withFromExtra("")
                .withFromPageId("");
    }

    /**
     * Same layout as remarkDetailToEvent, with remark as the target product id.
     */
    public static ZOLToEvent remarkToEvent(String toProductName){
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pro_library")
                .withToActionParam("pro")
                .withToProductId("remark")
                .withToProductName(toProductName)
                .withToPageId("")
                .build();
    }
}
