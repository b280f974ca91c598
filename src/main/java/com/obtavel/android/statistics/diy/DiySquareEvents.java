/*
 * Builds events for the diy square and for navigation from it into the list, ranking and
 * configuration pages. From-events are returned as builders for the caller to finish. To-events
 * are built with the square or list fields. Several methods produce the same fields as builders in
 * the other Diy*Events classes.
 */
package com.obtavel.android.statistics.diy;

import com.obtavel.android.statistics.ZOLFromEvent.ZOLFromEventBuilder;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZOLToEvent.ZOLToEventBuilder;

/**
 * diy statistics events for square.
 */

public class DiySquareEvents {


    public static ZOLFromEventBuilder diyListNavigateFromEvent(String pi) {
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();
        // Same fields as DiyListPageEvents.listFromEvent: "click"/"navigate" on page and section
        // "list", with pi as element.
        ZOLFromEventBuilder fromEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.diy)
                .setPage("list")
                .setSection("list")
                .setElement(pi)
                .setType("click")
                .setAction("navigate");
        return fromEvent;
    }

    public static ZOLFromEventBuilder diyRankFromEvent(String pi, String pn) {
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();
        // Channel rank, page rank_list and section diy_square mark a ranking click made from the
        // square. No type or action is set, and pn becomes the element type.
        ZOLFromEventBuilder fromEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.rank)
                .setPage(DiyConstants.rankList)
                .setSection("diy_square")
                .setElement(pi)
                .setElementType(pn);
        return fromEvent;
    }


    public static ZOLFromEventBuilder diySquareFromEvent(String pi) {
       // Delegates with an empty element type.
       return diySquareFromEventWithType(pi,"");
    }
    // diy广场
    public static ZOLFromEventBuilder diySquareFromEventWithType(String pi, String pn) {
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();

        // The channel, page and section are all "diy_square", with type "click" and action
        // "navigate". Example: pi "banner" with pn "1" gives element "banner" and element type
        // "1".
        ZOLFromEventBuilder fromEvent = builder.setModule(DiyConstants.diy)
                .setChannel("diy_square")
                .setPage("diy_square")
                .setSection("diy_square")
                .setElement(pi)
                .setElementType(pn)
                .setType("click")
                .setAction("navigate");

        return fromEvent;
    }

    // diy广场到选择配置
    public static ZOLFromEventBuilder configurationFromEventBySquare(String pi) {
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();

        // Same field values as DiyConfigurationEvents.configurationDetailFromEvent, set in a
        // different order.
        ZOLFromEventBuilder fromEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.configuration)
                .setPage(DiyConstants.configuration)
                .setSection(DiyConstants.configuration)
                .setElement(pi)
                .setType("click")
                .setAction("navigate");

        return fromEvent;
    }



    public static ZOLToEvent diySquareToEvent() {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();
        // This destination repeats the "diy_square" literal for channel, page and section,
        // matching the square from-event.
        ZOLToEvent toEvent = builder.setModule(DiyConstants.diy)
                .setChannel("diy_square")
                .setPage("diy_square")
                .setSection("diy_square")
                .setCode("")
                .build();
        return toEvent;
    }

    /**
     * The code is passed through unchanged, so an empty string gives the same event as
     * DiyListPageEvents.listToEvent.
     */
    public static ZOLToEvent diyListToEventWithCode(String code) {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();
        ZOLToEvent toEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.diy)
                .setPage("list")
                .setSection("list")
                .setCode(code)
                .build();
        return toEvent;
    }

}
