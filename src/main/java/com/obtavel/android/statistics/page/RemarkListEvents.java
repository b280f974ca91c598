/*
 * Builds the from-builder for the remark list screen under action and param remark and category
 * remark_list, with the second argument as page id and no product id or name set.
 */
package com.obtavel.android.statistics.page;

import com.obtavel.android.statistics.ZOLFromEvent;

/**
 * 点评列表埋点定义
 */
public class RemarkListEvents {


    public static ZOLFromEvent.ZOLFromEventBuilder remarkListFromEvent(String extra,String fromPageName) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("remark")
                .withFromActionParam("remark")
                .withFromCategory("remark_list")
                .withFromExtra(extra)
                .withFromPageId(fromPageName);
    }
}
