/*
 * Builds the description page events in the diy module, with diy also as the channel. The
 * from-event is a "click"/"navigate" builder with pi as element, and the to-event comes back built
 * with an empty code.
 */
package com.obtavel.android.statistics.diy;

import com.obtavel.android.statistics.ZOLFromEvent.ZOLFromEventBuilder;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZOLToEvent.ZOLToEventBuilder;

/**
 * 规格参数.
 */

public class DiyDescriptionEvents {


    public static ZOLFromEventBuilder diyDescriptionFromEvent(String pi) {
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();
        // Returned unbuilt, so the caller can add fields and must call build.
        ZOLFromEventBuilder fromEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.diy)
                .setPage(DiyConstants.description)
                .setSection(DiyConstants.description)
                .setElement(pi)
                .setType("click")
                .setAction("navigate");
        return fromEvent;
    }

    public static ZOLToEvent diyDescriptionToEvent() {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();

        // Mirrors the from-event's module, channel, page and section, so both ends name the
        // description page.
        ZOLToEvent toEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.diy)
                .setPage(DiyConstants.description)
                .setSection(DiyConstants.description)
                .setCode("")
                .build();
        return toEvent;
    }
}
