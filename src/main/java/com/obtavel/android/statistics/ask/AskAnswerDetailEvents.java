/*
 * Supplies the answer-detail events of the ask module. The from-event comes back as an unbuilt
 * builder so callers can add fields before build. The to-event comes back finished, for the same
 * page and section.
 */
package com.obtavel.android.statistics.ask;

import com.obtavel.android.statistics.ZOLFromEvent.ZOLFromEventBuilder;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZOLToEvent.ZOLToEventBuilder;

/**
 * 提问答详情.
 */

public class AskAnswerDetailEvents {

    // 提问答详情
    public static ZOLFromEventBuilder answerDetailFromEvent(String pi) {
        // Only module, channel, page, section and element (pi) are set. There is no type, action
        // or time, so the caller must add any it needs and then call build.
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();

        ZOLFromEventBuilder fromEvent = builder.setModule(AskConstants.askTag)
                .setChannel(AskConstants.questionChannel)
                .setPage(AskConstants.answerDetail)
                .setSection(AskConstants.answerDetail)
                .setElement(pi);

        return fromEvent;
    }

    public static ZOLToEvent answerDetailToEvent() {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();
        // The code is set to an empty string. Page and section both take the answer-detail
        // constant.
        ZOLToEvent toEvent = builder.setModule(AskConstants.askTag)
                .setChannel(AskConstants.questionChannel)
                .setPage(AskConstants.answerDetail)
                .setSection(AskConstants.answerDetail)
                .setCode("")
                .build();
        return toEvent;
    }

}
