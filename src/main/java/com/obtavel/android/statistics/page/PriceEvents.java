/*
 * Builds the tracking records for a product's price tab under action pro_library, param pro and
 * category price. ProductTabEvents uses all three methods when the tab titled 报价 is chosen.
 */
package com.obtavel.android.statistics.page;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;

/**
 * 产品库报价埋点定义
 */
public class PriceEvents {

    /**
     * Sets no product id or name. ProductTabEvents adds click and navigate before build.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder priceFromEvent(String extra, String pageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pro_library")
                .withFromActionParam("pro")
                .withFromCategory("price")
                .withFromExtra(extra)
                .withFromPageId(pageId);
    }

    /**
     * Presets click, pagefunction and an empty page id. Later with calls on the returned builder
     * replace these, as ProductTabEvents does with tab_change and navigate.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder priceDefaultFromEvent() {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pro_library")
                .withFromActionParam("pro")
                .withFromCategory("price")
                .withFromExtra("pro_price")
                .withFromPageId("")
                .withFromProductId("click")
                .withFromProductName("pagefunction");
    }

    public static ZOLToEvent priceToEvent(String toProductName) {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pro_library")
                .withToActionParam("pro")
                .withToProductId("price")
                .withToProductName(toProductName)
                .withToPageId("")
                .build();
    }

}
