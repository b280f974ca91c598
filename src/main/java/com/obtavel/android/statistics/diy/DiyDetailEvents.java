/*
 * Builds events for the diy detail channel. Publish gets a from-event builder with type "click"
 * and action "pagefunction". Publish and preview each get a built to-event with an empty code.
 * Preview has no from-event in this class.
 */
package com.obtavel.android.statistics.diy;

import com.obtavel.android.statistics.ZOLFromEvent.ZOLFromEventBuilder;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZOLToEvent.ZOLToEventBuilder;

/**
 * DIY详情.
 */

public class DiyDetailEvents {

    public static ZOLFromEventBuilder diyPublishFromEvent(String pi) {
        // pi becomes the element. The builder is returned unbuilt, so build must be called by the
        // caller.
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();

        ZOLFromEventBuilder fromEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.diyDetail)
                .setPage(DiyConstants.publish)
                .setSection(DiyConstants.publish)
                .setElement(pi)
                .setType("click")
                .setAction("pagefunction");

        return fromEvent;
    }



    public static ZOLToEvent diyPublishToEvent() {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();
        // Same module, channel, page and section as the publish from-event, so a publish click and
        // its destination line up.
        ZOLToEvent toEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.diyDetail)
                .setPage(DiyConstants.publish)
                .setSection(DiyConstants.publish)
                .setCode("")
                .build();
        return toEvent;
    }


    // 预览
    public static ZOLToEvent diyPreviewToEvent() {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();
        // Only page and section differ from the publish to-event, both set to the preview
        // constant.
        ZOLToEvent toEvent = builder.setModule(DiyConstants.diy)
                .setChannel(DiyConstants.diyDetail)
                .setPage(DiyConstants.preview)
                .setSection(DiyConstants.preview)
                .setCode("")
                .build();
        return toEvent;
    }
}
