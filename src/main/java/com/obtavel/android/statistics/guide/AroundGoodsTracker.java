/*
 * Reports user actions on the around-goods list as analytics events through ZolEventReporter. A
 * private builder fixes the action name, action param, category and extra, so each tracker only
 * adds the page id, gesture, function, page name and start time. Clicks that open content are sent
 * as a from/to pair with a JSON extra, while in-page actions send a lone from event. Most trackers
 * wrap the send in a catch-all, so a reporting failure does not reach the caller;
 * trackAroundClose, trackGoodsTopicPublish, trackRefresh and trackTabChange have no such guard.
 */
package com.obtavel.android.statistics.guide;

import android.text.TextUtils;

import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AroundGoodsTracker {
    /**
     * Returns the builder rather than a built event so callers can add fields before build; pageId
     * fills the from page id, for example LOCAL_CHANGE for a location change or CONTENT_ITEM for
     * an article click.
     */
    private static ZOLFromEvent.ZOLFromEventBuilder aroundGoodsListBuilder(String pageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(StatisticsKeys.SourceTypes.AROUND_GOODS)
                .withFromActionParam(StatisticsKeys.SourceTypes.AROUND_GOODS)
                .withFromCategory(StatisticsKeys.GuideListTypes.GUIDE_LIST)
                .withFromExtra(StatisticsKeys.AroundListTypes.AROUND_LIST)
                .withFromPageId(pageId);
    }

    /**
     * Skips the shared builder because category and extra here are GOODS_TOPIC rather than the
     * list values; BACK as page id and CLOSE as product name mark the close button.
     */
    public static void trackAroundClose() {
        ZolEventReporter.sendFromEvent(new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                .withFromProductName(StatisticsKeys.PageFunctions.CLOSE)
                .withFromActionName(StatisticsKeys.SourceTypes.AROUND_GOODS)
                .withFromActionParam(StatisticsKeys.SourceTypes.AROUND_GOODS)
                .withFromCategory(StatisticsKeys.AroundListTypes.GOODS_TOPIC)
                .withFromExtra(StatisticsKeys.AroundListTypes.GOODS_TOPIC)
                .withFromPageId(StatisticsKeys.ListActions.BACK)
                .build());
    }

    /**
     * Same shape as trackAroundClose, but PUBLISH_TOPIC as page id and PAGE_FUNCTION as product
     * name mark the publish button.
     */
    public static void trackGoodsTopicPublish() {
        ZolEventReporter.sendFromEvent(new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                .withFromProductName(StatisticsKeys.PageFunctions.PAGE_FUNCTION)
                .withFromActionName(StatisticsKeys.SourceTypes.AROUND_GOODS)
                .withFromActionParam(StatisticsKeys.SourceTypes.AROUND_GOODS)
                .withFromCategory(StatisticsKeys.AroundListTypes.GOODS_TOPIC)
                .withFromExtra(StatisticsKeys.AroundListTypes.GOODS_TOPIC)
                .withFromPageId(StatisticsKeys.ListActions.PUBLISH_TOPIC)
                .build());
    }

    /**
     * A null list yields an empty array, not null, so the extra key is still present; order is
     * kept and entries are put as they are.
     */
    private static JSONArray toJsonArray(List<String> strings) {
        JSONArray ids = new JSONArray();
        if (strings != null) {
            for (String id : strings) {
                ids.put(id);
            }
        }
        return ids;
    }

    public static void trackLocalChange(long startTime) {
        try {
            ZolEventReporter.sendFromEvent(aroundGoodsListBuilder(StatisticsKeys.ListActions.LOCAL_CHANGE)
                    .withFromEventTime(startTime)
                    .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                    .withFromProductName(StatisticsKeys.PageFunctions.NAVIGATE)
                    .build());
        } catch (Exception e) {
        }
    }

    public static void trackGuideArticleItem(String contentType, String articleId, long startTime) {
        try {
            // Both values are needed to build the page name and the extra, so a null or empty one
            // reports nothing.
            if (TextUtils.isEmpty(contentType) || TextUtils.isEmpty(articleId)) {
                return;
            }

            // Only "32" and "33" count as a mini guide; every other non-empty type, such as "34"
            // or "18", is reported as a guide article.
            boolean isMiniGuider = contentType.equals("32") || contentType.equals("33");
            // typePrefix serves as both the from page name and the target passed to
            // aroundGoodsToEvent; for example contentType "33" with articleId "9" gives page name
            // MINI_GUIDE and extra {"to_mini_guide_id":"9"}.
            String typePrefix = isMiniGuider ? StatisticsKeys.ContentTypes.MINI_GUIDE : StatisticsKeys.ContentTypes.GUIDE_ARTICLE;
            String idParamKey = isMiniGuider ? StatisticsKeys.ParamKeys.TO_MINI_GUIDE_ID : StatisticsKeys.ParamKeys.TO_GUIDE_ARTICLE_ID;
            ZOLFromEvent fromEvent = aroundGoodsListBuilder(StatisticsKeys.ListActions.CONTENT_ITEM)
                    .withFromPageName(typePrefix)
                    .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                    .withFromProductName(StatisticsKeys.PageFunctions.NAVIGATE)
                    .withFromEventTime(startTime)
                    .build();

            ZOLToEvent aroundGoodsToEvent = PresetEvents.aroundGoodsToEvent(typePrefix);
            JSONObject eventEx = new JSONObject();
            // A failed put is swallowed here, so the event is still sent, only with an empty
            // extra.
            try {
                eventEx.put(idParamKey, articleId);
            } catch (JSONException e) {
            }

            ZolEventReporter.sendFromToEventWithExtra(fromEvent,
                    aroundGoodsToEvent, eventEx);
        } catch (Exception e) {
        }
    }

    public static void trackGoodsTopicTag(long startTime, String componentId) {
        try {
            // Starts empty so an unknown or missing component id still reports, with an empty page
            // name.
            String fromPageName = "";
            if (!TextUtils.isEmpty(componentId)) {
                // Component id "1" maps to the category tag, "2" to the brand tag and "3" to the
                // product tag; any other value leaves the page name empty.
                if ("1".equals(componentId)) {
                    fromPageName = StatisticsKeys.ContentTypes.CATEGORY_TAG;
                } else if ("2".equals(componentId)) {
                    fromPageName = StatisticsKeys.ContentTypes.BRAND_TAG;
                } else if ("3".equals(componentId)) {
                    fromPageName = StatisticsKeys.ContentTypes.PRO_TAG;
                }
            }
            // The to event is built inline with GUIDE_DETAIL as product id and GOODS_TOPIC as
            // product name, and the extra is an empty JSONObject because no id is passed in.
            ZolEventReporter.sendFromToEventWithExtra(aroundGoodsListBuilder(StatisticsKeys.ListActions.CONTENT_ITEM)
                            .withFromPageName(fromPageName)
                            .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                            .withFromProductName(StatisticsKeys.PageFunctions.NAVIGATE)
                            .withFromEventTime(startTime)
                            .build(),
                    new ZOLToEvent.ZOLToEventBuilder()
                            .withToActionName(StatisticsKeys.SourceTypes.AROUND_GOODS)
                            .withToActionParam(StatisticsKeys.SourceTypes.AROUND_GOODS)
                            .withToProductId(StatisticsKeys.GuideListTypes.GUIDE_DETAIL)
                            .withToProductName(StatisticsKeys.AroundListTypes.GOODS_TOPIC)
                            .withToPageId("")
                            .withToPageName("")
                            .build(), new JSONObject());
        } catch (Exception e) {
        }
    }

    public static void trackRefresh(long startTime) {
        ZolEventReporter.sendFromEvent(aroundGoodsListBuilder(StatisticsKeys.ListActions.REFRESH)
                .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                .withFromProductName(StatisticsKeys.PageFunctions.PAGE_FUNCTION)
                .withFromEventTime(startTime)
                .build());
    }

    public static void trackLoadMoreMiniGuides(String productId, List<String> miniGuideIds, final long startTime) {
        // Only a null list skips reporting; an empty list still sends an event with an empty id
        // array.
        if (miniGuideIds == null) {
            return;
        }
        try {
            // The caller's productId fills the product id slot that other trackers set to CLICK.
            ZOLFromEvent fromEvent = aroundGoodsListBuilder(StatisticsKeys.ListActions.LOAD_MORE)
                    .withFromProductId(productId)
                    .withFromProductName(StatisticsKeys.PageFunctions.PAGE_FUNCTION)
                    .withFromEventTime(startTime)
                    .build();

            JSONObject eventEx = new JSONObject();
            eventEx.put(StatisticsKeys.ParamKeys.FROM_MINI_GUIDE_ID, toJsonArray(miniGuideIds));
            // The to event is null because loading more stays on the same list and has no
            // destination.
            ZolEventReporter.sendFromToEventWithExtra(fromEvent,
                    null, eventEx);
        } catch (Exception e) {
        }
    }

    public static void trackTabChange(String contentType, long startTime){
        // An empty content type reports nothing; otherwise it becomes the from page name, for
        // example the tab that was selected.
        if (TextUtils.isEmpty(contentType)) {
            return;
        }
        ZOLFromEvent tabChange = aroundGoodsListBuilder(StatisticsKeys.ListActions.TAB_CHANGE)
                .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                .withFromProductName(StatisticsKeys.PageFunctions.PAGE_FUNCTION)
                .withFromPageName(contentType)
                .withFromEventTime(startTime).build();
        ZolEventReporter.sendFromEvent(tabChange);
    }
}
