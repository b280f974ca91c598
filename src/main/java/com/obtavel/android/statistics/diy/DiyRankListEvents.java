/*
 * Builds events for the rank list, using the rank_list constant as both channel and page. The
 * section varies by method: the caller's value, the rank constant, or a tab name. From-events come
 * back as builders and to-events are built with an empty code.
 */
package com.obtavel.android.statistics.diy;

import com.obtavel.android.statistics.ZOLFromEvent.ZOLFromEventBuilder;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZOLToEvent.ZOLToEventBuilder;

/**
 * 排行榜详情.
 */

public class DiyRankListEvents {

    public static ZOLFromEventBuilder rankListFromEvent(String pi, String pn) {
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();

        // Here pi fills the section and pn the element, unlike most methods in this package where
        // pi is the element. Example: pi "price_list" and pn "3" give section "price_list" and
        // element "3".
        ZOLFromEventBuilder fromEvent = builder.setType("click")
                .setAction("navigate")
                .setModule(DiyConstants.diy)
                .setChannel(DiyConstants.rankList)
                .setPage(DiyConstants.rankList)
                .setSection(pi)
                .setElement(pn);
        return fromEvent;
    }

    public static ZOLToEvent rankListToEvent() {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();
        // The section is fixed to the rank constant, so this destination names the list as a whole
        // rather than a tab.
        ZOLToEvent toEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.rankList)
                .setPage(DiyConstants.rankList)
                .setSection(DiyConstants.rank)//排行榜
                .setCode("")
                .build();
        return toEvent;
    }

    public static ZOLToEvent rankListToEventByTab(String toPn) {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();
        // toPn fills the section directly, so the destination records which tab was opened. A null
        // or empty value is passed through unchanged.
        ZOLToEvent toEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.rankList)
                .setPage(DiyConstants.rankList)
                .setSection(toPn)//排行榜--标签
                .setCode("")
                .build();
        return toEvent;
    }
}
