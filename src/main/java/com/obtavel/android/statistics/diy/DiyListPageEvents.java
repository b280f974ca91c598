/*
 * Builds events for the page and section "list" in the diy module and channel. The from-event is a
 * "click"/"navigate" builder with pi as element, and the to-event is built with an empty code.
 * DiySquareEvents builds the same fields through diyListNavigateFromEvent and
 * diyListToEventWithCode.
 */
package com.obtavel.android.statistics.diy;

import com.obtavel.android.statistics.ZOLFromEvent.ZOLFromEventBuilder;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZOLToEvent.ZOLToEventBuilder;

/**
 * diy statistics events for list.
 */

public class DiyListPageEvents {

    public static ZOLFromEventBuilder listFromEvent(String pi) {
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();
        // Field for field, this matches DiySquareEvents.diyListNavigateFromEvent.
        ZOLFromEventBuilder fromEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.diy)
                .setType("click")
                .setAction("navigate")
                .setPage("list")
                .setSection("list")
                .setElement(pi);
        return fromEvent;
    }

    public static ZOLToEvent listToEvent() {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();
        // Same result as DiySquareEvents.diyListToEventWithCode("").
        ZOLToEvent toEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.diy)
                .setPage("list")
                .setSection("list")
                .setCode("")
                .build();
        return toEvent;
    }

}
