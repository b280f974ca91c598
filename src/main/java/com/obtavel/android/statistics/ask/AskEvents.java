/*
 * Builds the tracking events for the ask module's answer list, question asking, question list and
 * answer detail. From-event methods return an unbuilt ZOLFromEventBuilder, so the caller can add
 * fields and must call build. To-event methods return a built ZOLToEvent with an empty code. Every
 * event uses the ask module constant and the question channel constant, and page and section
 * always hold the same page constant.
 */
package com.obtavel.android.statistics.ask;

import com.obtavel.android.statistics.ZOLFromEvent.ZOLFromEventBuilder;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZOLToEvent.ZOLToEventBuilder;

/**
 * 问答统计.
 */

public class AskEvents {

    public static ZOLFromEventBuilder answerListFromEvent(String pi, long time){
        // Delegates with an empty element type, so the event carries pi and time but no page name.
        return answerListFromEventWithPage(pi, "", time);
    }
    // 提问答列表
    public static ZOLFromEventBuilder answerListFromEventWithPage(String pi, String pn, long time) {
        // Sets type "click" and action "pagefunction". The time is passed straight to the builder,
        // and pn becomes the element type. Example: pi "more" with pn "2" gives element "more" and
        // element type "2" on page and section answer_list.
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();

        ZOLFromEventBuilder fromEvent = builder.setModule(AskConstants.askTag)
                .setTime(time)
                .setChannel(AskConstants.questionChannel)
                .setPage(AskConstants.answerList)
                .setSection(AskConstants.answerList)
                .setElement(pi)
                .setElementType(pn)
                .setType("click")
                .setAction("pagefunction");

        return fromEvent;
    }

    public static ZOLToEvent answerListToEvent() {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();
        // The destination sets only module, channel, page, section and an empty code. It has no
        // element, type, action or time.
        ZOLToEvent toEvent = builder.setModule(AskConstants.askTag)
                .setChannel(AskConstants.questionChannel)
                .setPage(AskConstants.answerList)
                .setSection(AskConstants.answerList)
                .setCode("")
                .build();
        return toEvent;
    }

    // 提问
    public static ZOLFromEventBuilder askQuestionFromEvent(String pi) {
        // This matches the list event's type and action but sets no time and no element type.
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();

        ZOLFromEventBuilder fromEvent = builder.setModule(AskConstants.askTag)
                .setChannel(AskConstants.questionChannel)
                .setPage(AskConstants.askQuestion)
                .setSection(AskConstants.askQuestion)
                .setElement(pi)
                .setType("click")
                .setAction("pagefunction");

        return fromEvent;
    }


    public static ZOLToEvent askQuestionToEvent() {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();
        // This is the destination for the ask-question page, built with an empty code like the
        // other to-events here.
        ZOLToEvent toEvent = builder.setModule(AskConstants.askTag)
                .setChannel(AskConstants.questionChannel)
                .setPage(AskConstants.askQuestion)
                .setSection(AskConstants.askQuestion)
                .setCode("")
                .build();
        return toEvent;
    }


    // 提问列表
    public static ZOLFromEventBuilder questionListFromEvent(String pi) {
        // Clicks on the question list use type "click" and action "pagefunction". No question-list
        // to-event is built in this class.
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();

        ZOLFromEventBuilder fromEvent = builder.setModule(AskConstants.askTag)
                .setChannel(AskConstants.questionChannel)
                .setPage(AskConstants.questionList)
                .setSection(AskConstants.questionList)
                .setElement(pi)
                .setType("click")
                .setAction("pagefunction");

        return fromEvent;
    }

    // 提问答详情
    public static ZOLFromEventBuilder answerDetailFromEventByText(String pi) {
        // This sets no type, action or time. Its fields match
        // AskAnswerDetailEvents.answerDetailFromEvent one for one.
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();

        ZOLFromEventBuilder fromEvent = builder.setModule(AskConstants.askTag)
                .setChannel(AskConstants.questionChannel)
                .setPage(AskConstants.answerDetail)
                .setSection(AskConstants.answerDetail)
                .setElement(pi);

        return fromEvent;
    }

    // 提问答详情
    public static ZOLFromEventBuilder answerDetailNavigateFromEvent(String pi, long time) {
        // Unlike the plain detail event, this one sets type "click", action "navigate" and the
        // given time.
        ZOLFromEventBuilder builder = new ZOLFromEventBuilder();

        ZOLFromEventBuilder fromEvent = builder.setModule(AskConstants.askTag)
                .setType("click")
                .setAction("navigate")
                .setChannel(AskConstants.questionChannel)
                .setPage(AskConstants.answerDetail)
                .setSection(AskConstants.answerDetail)
                .setElement(pi)
                .setTime(time);

        return fromEvent;
    }

    public static ZOLToEvent answerDetailToEventByPage() {
        ZOLToEventBuilder builder = new ZOLToEventBuilder();
        // This builds the same fields as AskAnswerDetailEvents.answerDetailToEvent.
        ZOLToEvent toEvent = builder.setModule(AskConstants.askTag)
                .setChannel(AskConstants.questionChannel)
                .setPage(AskConstants.answerDetail)
                .setSection(AskConstants.answerDetail)
                .setCode("")
                .build();
        return toEvent;
    }


}
