/*
 * Builds the from/to event pair for post detail in the bbs channel, with only the from page id
 * supplied by the caller.
 */
package com.obtavel.android.statistics.bbs;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;

public class PostDetailEvents {

    /**
     * Uses product name pagefunction where the list builders use navigate; left unbuilt for
     * callers to finish.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder forumPostFromEvent(String fromPageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(BbsKeys.bbs)
                .withFromActionParam(BbsKeys.bbsChannel)
                .withFromCategory(BbsKeys.postDetail)
                .withFromExtra(BbsKeys.postDetail)
                .withFromPageId(fromPageId)
                .withFromProductId("click")
                .withFromProductName("pagefunction");
    }

    /**
     * Targets postDetail as both product id and name, with an empty page id.
     */
    public static ZOLToEvent forumPostToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(BbsKeys.bbs)
                .withToActionParam(BbsKeys.bbsChannel)
                .withToProductId(BbsKeys.postDetail)
                .withToProductName(BbsKeys.postDetail)
                .withToPageId("")
                .build();
    }

}
