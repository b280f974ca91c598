/*
 * Builds the diy list events in the diy module and channel, on page and section diy_list. The
 * from-event builder carries only pi as element, with no type or action. The to-event is built
 * with an empty code.
 */
package com.obtavel.android.statistics.diy;

import com.obtavel.android.statistics.ZOLFromEvent.ZOLFromEventBuilder;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZOLToEvent.ZOLToEventBuilder;

/**
 * DIY列表.
 */

public class DiyListEvents {

    public static ZOLFromEventBuilder diyListFromEvent(String pi) {
        // Since no type or action is set, the caller must add them before build if the event needs
        // them.
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();

        ZOLFromEventBuilder fromEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.diy)
                .setPage(DiyConstants.diyList)
                .setSection(DiyConstants.diyList)
                .setElement(pi);

        return fromEvent;
    }
    //列表
    public static ZOLToEvent diyListToEvent() {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();

        // The variable is named fromEvent but holds the built destination event for the diy_list
        // page.
        ZOLToEvent fromEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.diy)
                .setPage(DiyConstants.diyList)
                .setSection(DiyConstants.diyList)
                .setCode("")
                .build();

        return fromEvent;
    }

}
