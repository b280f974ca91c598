/*
 * Builds click events for the find page: three entry points each pass an action param and extra to
 * buildFindEvent and then stamp the event time.
 */
package com.obtavel.android.statistics.find;

import com.obtavel.android.statistics.ZOLFromEvent;

public class FindEvents {

    /**
     * Example: productId "42" gives action param ad_feed, extra manual_ad and page id "42".
     */
    public static ZOLFromEvent.ZOLFromEventBuilder adFeedEvent(String productId, long eventTime) {
        return buildFindEvent(FindKeys.adFeed, FindKeys.manualAd, productId)
                .withFromEventTime(eventTime);
    }


    /**
     * Uses literal keys rather than FindKeys constants.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder merchantProListEvent(String productId, long eventTime) {
        return buildFindEvent("merchant_pro_list", "find_hot_recommend", productId)
                .withFromEventTime(eventTime);
    }

    public static ZOLFromEvent.ZOLFromEventBuilder specialToolEvent(String productId, long eventTime) {
        return buildFindEvent("special_tool", "special_tool_quick_entry", productId)
                .withFromEventTime(eventTime);
    }


    /**
     * The productId argument lands in the page id field; product id is always click and category
     * always find_main.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildFindEvent(String actionParam, String extra, String productId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromActionName("find")
                .withFromActionParam(actionParam)
                .withFromCategory(FindKeys.findMain)
                .withFromExtra(extra)
                .withFromPageId(productId);
    }

}
