/*
 * Reports taps in the news channel tabs as from events. buildChannelEvent fills the shared action
 * name, parameter and category, and takes the extra and page id from the caller. Each report
 * method then adds the product id and name, the caller's start time, and the current clock time in
 * the duration field before building. Events that name articles carry those ids in an extras
 * object; the rest go through sendFromEvent with no to-event.
 */
package com.obtavel.android.statistics.event;

import com.obtavel.android.renew.news.model.articlebean.ArticleMoreTypeBean;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息-图文tab埋点统计
 *
 */
public class ChannelTracker {

    /**
     * Returns the builder unbuilt so callers can add product fields and times. InformationTracker
     * also calls it, passing its own source as the extra and an action name as the page id.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildChannelEvent(String extra, String pageId) {
        ZOLFromEvent.ZOLFromEventBuilder builder = new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("information")
                .withFromActionParam("common_channel")
                .withFromCategory("common_channel")
                .withFromExtra(extra)
                .withFromPageId(pageId);
        return builder;
    }

    /**
     * The page id is fixed to "content_item" and the extra comes from the caller. The extras hold
     * the single article id, and the to-event slot is passed as null.
     */
    public static void reportContentItem(long startTime, String extra, String articleId) {
        ZOLFromEvent fromEvent = buildChannelEvent(extra, "content_item")
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromEventTime(startTime)
                .withFromDuration(System.currentTimeMillis())
                .build();
        JSONObject extras = new JSONObject();
        try {
            extras.put("to_article_id", articleId);
        } catch (JSONException e) {

        }
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extras);
    }

    /**
     * articles must be non-null and hold no null entries: buildIdArray iterates the list and calls
     * getId on each entry, outside the try block here. An empty list reports an empty id array.
     */
    public static void reportChannelItems(
            long startTime, String extra, String pageId, String productId,
            List<ArticleMoreTypeBean> articles) {
        ZOLFromEvent fromEvent = buildChannelEvent(extra, pageId)
                .withFromProductId(productId)
                .withFromProductName("pagefunction")
                .withFromEventTime(startTime)
                .withFromDuration(System.currentTimeMillis())
                .build();
        JSONObject extras = new JSONObject();
        try {
            extras.put("to_article_id", buildIdArray(articles));
        } catch (JSONException e) {

        }
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extras);
    }

    public static void reportTabHome(long startTime) {
        ZOLFromEvent fromEvent = buildChannelEvent("tab_home", "news")
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromEventTime(startTime)
                .withFromDuration(System.currentTimeMillis())
                .build();
        ZolEventReporter.sendFromEvent(fromEvent);
    }

    public static void reportOrderPage(long startTime) {
        ZOLFromEvent fromEvent = buildChannelEvent("order", "order_page")
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromEventTime(startTime)
                .withFromDuration(System.currentTimeMillis())
                .build();
        ZolEventReporter.sendFromEvent(fromEvent);
    }

    /**
     * The only report here that also sets a page name, carrying the caller's pageName beside the
     * fixed "tab_area" extra and "tab_change" page id.
     */
    public static void reportTabChange(long startTime, String pageName) {
        ZOLFromEvent fromEvent = buildChannelEvent("tab_area", "tab_change")
                .withFromPageName(pageName)
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromEventTime(startTime)
                .withFromDuration(System.currentTimeMillis())
                .build();
        ZolEventReporter.sendFromEvent(fromEvent);
    }

    public static void reportOrder(long startTime) {
        ZOLFromEvent fromEvent = buildChannelEvent("order", "drag_order")
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromEventTime(startTime)
                .withFromDuration(System.currentTimeMillis())
                .build();
        ZolEventReporter.sendFromEvent(fromEvent);
    }

    /**
     * Ids keep list order, so two articles with ids a and b give the array [a, b].
     */
    private static JSONArray buildIdArray(List<ArticleMoreTypeBean> articles) {
        JSONArray array = new JSONArray();
        for (ArticleMoreTypeBean article : articles) {
            array.put(article.getId());
        }
        return array;
    }

}
