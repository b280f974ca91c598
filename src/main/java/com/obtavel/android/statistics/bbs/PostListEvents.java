/*
 * Builds the from/to event pair for the bbs post list; it mirrors ForumListEvents with postList in
 * place of forumList.
 */
package com.obtavel.android.statistics.bbs;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;

public class PostListEvents {

    /**
     * Click with product name navigate; category and extra are both postList, and the result still
     * needs build().
     */
    public static ZOLFromEvent.ZOLFromEventBuilder postListFromEvent(String fromPageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(BbsKeys.bbs)
                .withFromActionParam(BbsKeys.bbsChannel)
                .withFromCategory(BbsKeys.postList)
                .withFromExtra(BbsKeys.postList)
                .withFromPageId(fromPageId)
                .withFromProductId("click")
                .withFromProductName("navigate");
    }

    /**
     * Finished to-event with postList as id and name and an empty page id.
     */
    public static ZOLToEvent postListToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(BbsKeys.bbs)
                .withToActionParam(BbsKeys.bbsChannel)
                .withToProductId(BbsKeys.postList)
                .withToProductName(BbsKeys.postList)
                .withToPageId("")
                .build();
    }

}
