/*
 * Builds the from/to event pair for navigating to the forum list in the bbs channel; every field
 * except the from page id is fixed.
 */
package com.obtavel.android.statistics.bbs;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;

public class ForumListEvents {

    /**
     * Unlike the post-detail builder, the product name here is navigate; returned unbuilt so
     * callers can add more fields.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder forumListFromEvent(String fromPageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(BbsKeys.bbs)
                .withFromActionParam(BbsKeys.bbsChannel)
                .withFromCategory(BbsKeys.forumList)
                .withFromExtra(BbsKeys.forumList)
                .withFromPageId(fromPageId)
                .withFromProductId("click")
                .withFromProductName("navigate");
    }

    /**
     * Points at forumList as product id and name, with an empty page id.
     */
    public static ZOLToEvent forumListToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(BbsKeys.bbs)
                .withToActionParam(BbsKeys.bbsChannel)
                .withToProductId(BbsKeys.forumList)
                .withToProductName(BbsKeys.forumList)
                .withToPageId("")
                .build();
    }

}
