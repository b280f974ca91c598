package com.obtavel.android.wenda;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsTracker;

/**
 * The question, answer and discussion pages' analytics: button clicks, publish results and page
 * stays. Each event is handed to the app's tracker ({@link AnalyticsTracker}); the code names no
 * event keys, so the maps use plain ones.
 */
public class WendaTracker {

    /** A button on a page. */
    public static void trackClick(Context context, String page, String button) {
        AnalyticsTracker.trackClick(context, button, page, "");
    }

    public static void click(Context context, String page, String button) {
        trackClick(context, page, button);
    }

    public static void trackButton(Context context, String page, String button) {
        trackClick(context, page, button);
    }

    public static void reportClick(Context context, String page, String button) {
        trackClick(context, page, button);
    }

    /** A button with a label that tells which card or section it is on. */
    public static void clickWithTag(Context context, String page, String button, String tag) {
        AnalyticsTracker.trackClick(context, button, page, tag);
    }

    public static void trackClickWithLabel(Context context, String page, String button, String label) {
        clickWithTag(context, page, button, label);
    }

    public static void trackSectionClick(Context context, String page, String button, String section) {
        clickWithTag(context, page, button, section);
    }

    public static void trackModuleButton(Context context, String page, String button, String module) {
        clickWithTag(context, page, button, module);
    }

    /** A publish result: the event, the page it came from, "发布成功" or "", and the failure reason. */
    public static Map<String, Object> buildMap(String event, String sourcePage, String result, String failReason) {
        Map<String, Object> map = new HashMap<>();
        map.put("event", event);
        map.put("sourcePage", sourcePage);
        map.put("result", result);
        map.put("failReason", failReason);
        return map;
    }

    public static Map<String, Object> buildPublishEvent(String page, String event, String sourcePage, String result,
                                                        String failReason) {
        Map<String, Object> map = buildMap(event, sourcePage, result, failReason);
        map.put("page", page);
        return map;
    }

    public static void report(Context context, Map<String, Object> event) {
        AnalyticsTracker.reportEvent(context, value(event, "event"), value(event, "page"), value(event, "result"),
                value(event, "failReason"));
    }

    public static void reportPublishEvent(Context context, Map<String, Object> event) {
        report(context, event);
    }

    /** A page stay: the page, where it was opened from, the milliseconds shown and the content id. */
    public static Map<String, Object> buildPageMap(String page, String sourcePage, long duration, String contentId) {
        Map<String, Object> map = buildPageEvent(page, sourcePage, duration);
        map.put("contentId", contentId);
        return map;
    }

    public static Map<String, Object> buildPageDurationEvent(String page, String sourcePage, long duration,
                                                             String contentId) {
        return buildPageMap(page, sourcePage, duration, contentId);
    }

    public static Map<String, Object> buildPageEvent(String page, String sourcePage, long duration) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("sourcePage", sourcePage);
        map.put("duration", duration);
        return map;
    }

    public static void reportPage(Context context, Map<String, Object> behavior) {
        AnalyticsTracker.reportPageStay(context, value(behavior, "page"), value(behavior, "sourcePage"),
                value(behavior, "contentId"), "", value(behavior, "duration"));
    }

    public static void reportPageDuration(Context context, Map<String, Object> behavior) {
        reportPage(context, behavior);
    }

    public static void trackEvent(Context context, Map<String, Object> behavior) {
        reportPage(context, behavior);
    }

    private static String value(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
