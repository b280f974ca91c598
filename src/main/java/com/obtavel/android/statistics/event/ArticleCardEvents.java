/*
 * Reports click events from the article detail page's cards and buttons. Each send method builds a
 * ZOLFromEvent with action click and copies the caller's source, channel, page and tab into the
 * builder. It then fixes the object to a card key or takes it from the caller, stamps the report
 * time from the system clock, and hands the event with the caller's JSONObject to
 * ZolEventReporter. The on methods below forward to a send method under page-facing names, so
 * callers can use either set. No state is kept; each call builds and reports one new event.
 */
package com.obtavel.android.statistics.event;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONObject;

public class ArticleCardEvents {

    /**
     * Unlike the other senders, this one uses close as the action type rather than pagefunction;
     * the object is the back key and the sub-object is empty. fromId is passed to setEventTime,
     * while setReportTime takes the current wall-clock time, so the two differ whenever the caller
     * passes an earlier event time.
     */
    public static void sendCloseEvent(String fromActionName, String fromActionParam, String fromActionCategory, String fromObj,
                                      long fromId, int fromPosition, JSONObject properties) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.
                ZOLFromEventBuilder().setAction(EventValues.click).setActionType(EventValues.close)
                .setSource(fromActionName)
                .setChannel(fromActionParam)
                .setPage(fromActionCategory)
                .setTab(fromObj)
                .setObject(ArticleEventKeys.back).setSubObject("")
                .setEventTime(fromId)
                .setReportTime(System.currentTimeMillis())
                .setPosition(fromPosition)
                .build();
        // null is passed as the to-event, so this and the other senders in this class report only
        // a from-event plus the caller's properties.
        ZolEventReporter.reportEventWithData(fromEvent, null, properties);
    }

    /**
     * The object is fixed to the guide card key and jumpPageName becomes the sub-object; the
     * action type is the pagefunction literal.
     */
    public static void sendGuideCardClick(String fromActionName, String fromActionParam, String fromActionCategory, String fromObj, String fromObj2, String jumpPageName, long fromId, int fromPosition, JSONObject properties) {
        ZOLFromEvent zolFromEvent = new ZOLFromEvent.
                ZOLFromEventBuilder().setAction(EventValues.click).setActionType("pagefunction")
                .setSource(fromActionName)
                .setChannel(fromActionParam)
                .setPage(fromActionCategory)
                .setTab(fromObj).setSubObject(jumpPageName)
                .setObject(ArticleEventKeys.guideCard)
                .setEventTime(fromId)

                .setReportTime(System.currentTimeMillis())
                .setPosition(fromPosition)
                .build();
        ZolEventReporter.reportEventWithData(zolFromEvent, null, properties);
    }

    /**
     * Same shape as sendMenuClick, sendProductCardClick and sendShareClick: pagefunction action
     * type, empty sub-object and a fixed object key. Only the key differs, here the comment icon.
     */
    public static void sendCommentIconClick(String fromActionName, String fromActionParam, String fromActionCategory, String fromObj, long fromId, int fromPosition, JSONObject jsonObject) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.
                ZOLFromEventBuilder().setAction(EventValues.click).setActionType("pagefunction")
                .setSource(fromActionName)
                .setChannel(fromActionParam)
                .setPage(fromActionCategory)
                .setTab(fromObj)
                .setObject(ArticleEventKeys.commentIcon).setSubObject("")
                .setEventTime(fromId)
                .setReportTime(System.currentTimeMillis())
                .setPosition(fromPosition)
                .build();
        ZolEventReporter.reportEventWithData(fromEvent, null, jsonObject);
    }

    /**
     * Object fixed to the menu key.
     */
    public static void sendMenuClick(String fromActionName, String fromActionParam, String fromActionCategory, String fromObj, long fromId, int fromPosition, JSONObject jsonObject) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.
                ZOLFromEventBuilder().setAction(EventValues.click).setActionType("pagefunction")
                .setSource(fromActionName)
                .setChannel(fromActionParam)
                .setPage(fromActionCategory)
                .setTab(fromObj)
                .setObject(ArticleEventKeys.menu).setSubObject("")
                .setEventTime(fromId)
                .setReportTime(System.currentTimeMillis())
                .setPosition(fromPosition)
                .build();
        ZolEventReporter.reportEventWithData(fromEvent, null, jsonObject);
    }

    /**
     * General form of the fixed-key senders: the caller's fromObj2 becomes the object, so any
     * button name can be reported. For example, passing ArticleEventKeys.like reports object like
     * with an empty sub-object.
     */
    public static void sendPageFunctionClick(String fromActionName, String fromActionParam, String fromActionCategory, String fromObj, String fromObj2, long fromId, int fromPosition, JSONObject jsonObject) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.
                ZOLFromEventBuilder().setAction(EventValues.click).setActionType("pagefunction")
                .setSource(fromActionName)
                .setChannel(fromActionParam)
                .setPage(fromActionCategory)
                .setTab(fromObj)
                .setObject(fromObj2).setSubObject("")
                .setEventTime(fromId)
                .setReportTime(System.currentTimeMillis())
                .setPosition(fromPosition)
                .build();
        ZolEventReporter.reportEventWithData(fromEvent, null, jsonObject);
    }

    /**
     * Object fixed to the product card key.
     */
    public static void sendProductCardClick(String fromActionName, String fromActionParam, String fromActionCategory, String fromObj, long fromId, int fromPosition, JSONObject jsonObject) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.
                ZOLFromEventBuilder().setAction(EventValues.click).setActionType("pagefunction")
                .setSource(fromActionName)
                .setChannel(fromActionParam)
                .setPage(fromActionCategory)
                .setTab(fromObj)
                .setObject(ArticleEventKeys.productCard).setSubObject("")
                .setEventTime(fromId)
                .setReportTime(System.currentTimeMillis())
                .setPosition(fromPosition)
                .build();
        ZolEventReporter.reportEventWithData(fromEvent, null, jsonObject);
    }

    /**
     * Object fixed to the share key with an empty sub-object; a platform choice goes through
     * onSharePlatform instead, which puts the platform in the sub-object.
     */
    public static void sendShareClick(String fromActionName, String fromActionParam, String fromActionCategory, String fromObj, long fromId, int fromPosition, JSONObject jsonObject) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.
                ZOLFromEventBuilder().setAction(EventValues.click).setActionType("pagefunction")
                .setSource(fromActionName)
                .setChannel(fromActionParam)
                .setPage(fromActionCategory)
                .setTab(fromObj)
                .setObject(ArticleEventKeys.share).setSubObject("")
                .setEventTime(fromId)
                .setReportTime(System.currentTimeMillis())
                .setPosition(fromPosition)
                .build();
        ZolEventReporter.reportEventWithData(fromEvent, null, jsonObject);
    }

    /**
     * Like sendPageFunctionClick but with a sub-object as well: fromObj2 becomes the object and
     * jumpPageName the sub-object. For example, object share_platform with sub-object copy_link
     * reports both in one event.
     */
    public static void sendCustomCardClick(String fromActionName, String fromActionParam, String fromActionCategory, String fromObj, String fromObj2, String jumpPageName, long fromId, int fromPosition, JSONObject jsonObject) {
        ZOLFromEvent zolFromEvent = new ZOLFromEvent.
                ZOLFromEventBuilder().setAction(EventValues.click).setActionType("pagefunction")
                .setSource(fromActionName)
                .setChannel(fromActionParam)
                .setPage(fromActionCategory)
                .setTab(fromObj).setSubObject(jumpPageName)
                .setObject(fromObj2)
                .setEventTime(fromId)
                .setReportTime(System.currentTimeMillis())
                .setPosition(fromPosition)
                .build();
        ZolEventReporter.reportEventWithData(zolFromEvent, null, jsonObject);
    }

    /*
     * The names the article detail page reports its card events under.
     */
    public static void onPageLeave(String source, String channel, String page, String tab, long fromId, int fromPosition,
                                   JSONObject properties) {
        // Leaving the page is reported as a close on the back key.
        sendCloseEvent(source, channel, page, tab, fromId, fromPosition, properties);
    }

    public static void onButtonEvent(String source, String channel, String page, String tab, String button, long fromId,
                                     int fromPosition, JSONObject properties) {
        // The button name becomes the event object.
        sendPageFunctionClick(source, channel, page, tab, button, fromId, fromPosition, properties);
    }

    public static void onNumberClick(String source, String channel, String page, String tab, long fromId, int fromPosition,
                                     JSONObject properties) {
        // Reported against the comment icon key.
        sendCommentIconClick(source, channel, page, tab, fromId, fromPosition, properties);
    }

    public static void onMenuClick(String source, String channel, String page, String tab, long fromId, int fromPosition,
                                   JSONObject properties) {
        sendMenuClick(source, channel, page, tab, fromId, fromPosition, properties);
    }

    public static void onGoodsListClick(String source, String channel, String page, String tab, long fromId,
                                        int fromPosition, JSONObject properties) {
        // Goods list clicks are reported as product card clicks.
        sendProductCardClick(source, channel, page, tab, fromId, fromPosition, properties);
    }

    public static void onShareClick(String source, String channel, String page, String tab, long fromId, int fromPosition,
                                    JSONObject properties) {
        sendShareClick(source, channel, page, tab, fromId, fromPosition, properties);
    }

    public static void onSharePlatform(String source, String channel, String page, String tab, String object,
                                       String platform, long fromId, int fromPosition, JSONObject properties) {
        // object goes to the event object and platform to the sub-object, matching
        // sendCustomCardClick's fromObj2 then jumpPageName order.
        sendCustomCardClick(source, channel, page, tab, object, platform, fromId, fromPosition, properties);
    }
}
