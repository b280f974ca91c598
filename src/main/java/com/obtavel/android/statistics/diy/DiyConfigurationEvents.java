/*
 * Builds events for the diy configuration pages. The configuration detail, favorites and drafts
 * each get a from-event, and the configuration page gets to-events. All from-events are
 * "click"/"navigate" in the diy module and the configuration channel, differing only in page and
 * section. They are returned as builders, so the caller finishes them with build.
 */
package com.obtavel.android.statistics.diy;

import com.obtavel.android.statistics.ZOLFromEvent.ZOLFromEventBuilder;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZOLToEvent.ZOLToEventBuilder;

/**
 * 配置.
 */

public class DiyConfigurationEvents {

    //配置详情
    public static ZOLFromEventBuilder configurationDetailFromEvent(String pi) {
        // Channel, page and section all take the configuration constant, and pi becomes the
        // element.
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();

        ZOLFromEventBuilder fromEvent = builder.setType("click")
                .setAction("navigate")
                .setModule(DiyConstants.diy)
                .setChannel(DiyConstants.configuration)
                .setPage(DiyConstants.configuration)
                .setSection(DiyConstants.configuration)
                .setElement(pi);
        return fromEvent;
    }

    //收藏
    public static ZOLFromEventBuilder favoriteFromEvent(String pi) {
        // Page and section switch to favorite while the channel stays configuration, so these
        // clicks still group under that channel.
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();

        ZOLFromEventBuilder fromEvent = builder.setType("click")
                .setAction("navigate")
                .setModule(DiyConstants.diy)
                .setChannel(DiyConstants.configuration)
                .setPage(DiyConstants.favorite)
                .setSection(DiyConstants.favorite)
                .setElement(pi);
        return fromEvent;
    }


    //草稿箱
    public static ZOLFromEventBuilder draftFromEvent(String pi) {
        // Same shape as favoriteFromEvent, with the draft constant as page and section.
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();

        ZOLFromEventBuilder fromEvent = builder.setType("click")
                .setAction("navigate")
                .setModule(DiyConstants.diy)
                .setChannel(DiyConstants.configuration)
                .setPage(DiyConstants.draft)
                .setSection(DiyConstants.draft)
                .setElement(pi);
        return fromEvent;
    }

    public static ZOLToEvent configurationToEvent() {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();
        // This is the destination for the configuration page itself, with an empty code.
        ZOLToEvent toEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.configuration)
                .setPage(DiyConstants.configuration)
                .setSection(DiyConstants.configuration)
                .setCode("")
                .build();
        return toEvent;
    }

    public static ZOLToEvent configurationToEventWithName(String name) {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();
        // The name fills both page and section as given, with no check. A null or empty name is
        // handed to the builder unchanged, and the channel stays configuration.
        ZOLToEvent toEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.configuration)
                .setPage(name)
                .setSection(name)
                .setCode("")
                .build();
        return toEvent;
    }
}
