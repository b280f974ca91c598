/*
 * Builds and sends tracking records for a product's summary tab. sumFromEvent is the base
 * from-builder, with category and extra sum and the caller's key as page id. The send methods
 * choose a more variant when resetFlag is true and a per-item variant otherwise; the per-item
 * variant puts the 1-based slot into the page id or page name and item ids into the extra JSON. A
 * null extra JSON is created only when an item id must be stored; otherwise it is passed on as
 * given, possibly null.
 */
package com.obtavel.android.statistics.page;

import com.obtavel.android.checkprice.model.ProductAskItem;
import com.obtavel.android.checkprice.model.TopicItem;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONObject;

/**
 * 产品库综述埋点定义
 */
public class SummaryEvents {


    public static void sendAskClick(boolean resetFlag, JSONObject jsonObject, int realPosition, long eventTime, ProductAskItem item) {
        ZOLFromEvent fromEvent;
        ZOLToEvent toEvent = null;
        // The more branch uses page id more_ask and the target AskEvents.askToEvent, with the
        // caller's JSON unchanged.
        if (resetFlag) {
            fromEvent = sumFromEvent("more_ask")
                    .withFromEventTime(eventTime).build();
            toEvent = AskEvents.askToEvent();
        } else {
            fromEvent = sumFromEvent("ask")
                    .withFromEventTime(eventTime).build();
            // Overrides the page id set by sumFromEvent. Example: realPosition 0 gives
            // ask_local_1. This branch leaves the to-event null.
            fromEvent.setFromPageId("ask_local_" + (realPosition + 1));
            fromEvent.setFromProductName("pagefunction");
            try {
                if (item != null) {
                    if (jsonObject == null) {
                        jsonObject = new JSONObject();
                    }

                    // The question id is stored under both the from key and the to key.
                    jsonObject.put("from_question_id", item.getAskId());

                    jsonObject.put("to_question_id", item.getAskId());
                }
            } catch (Exception e) {
            }
        }
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, jsonObject);
    }


    /**
     * 综述点击
     */

    public static ZOLFromEvent.ZOLFromEventBuilder sumFromEvent(String extra) {
        // The argument becomes the page id, not the from-extra, which is fixed at sum.
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pro_library")
                .withFromActionParam("pro")
                .withFromCategory("sum")
                .withFromExtra("sum")
                .withFromPageId(extra)
                .withFromProductId("click")
                .withFromProductName("navigate");
    }

    public static ZOLToEvent sumToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pro_library")
                .withToActionParam("pro")
                .withToProductId("sum")
                .withToProductName("sum")
                .withToPageId("")
                .build();
    }


    public static void sendSeriesMoreClick(JSONObject jsonObject, long eventTime) {
        // series_more goes into the page name and the target is ProListEvents.proListToEvent. The
        // JSON is passed through unchanged.
        ZolEventReporter.sendFromToEventWithExtra(ProductDetailTracker.detailFromEvent("series_pro")
                        .withFromPageName("series_more")
                        .withFromProductId("click")
                        .withFromProductName("navigate")
                        .withFromEventTime(eventTime)
                        .build(),
                ProListEvents.proListToEvent(),
                jsonObject);
    }

    public static void sendSeriesLocalClick(JSONObject jsonObject, long eventTime, int realPosition) {
        // Slot example: realPosition 2 gives page name series_pro_local_3. The target is the
        // product list.
        ZolEventReporter.sendFromToEventWithExtra(ProductDetailTracker.detailFromEvent("series_pro")
                        .withFromPageName("series_pro_local_" + (realPosition + 1))
                        .withFromProductId("click")
                        .withFromProductName("navigate")
                        .withFromEventTime(eventTime)
                        .build(),
                ProListEvents.proListToEvent(),
                jsonObject);
    }

    public static void sendReviewMoreClick(boolean resetFlag, JSONObject jsonObject, int realPosition, String pageId, long eventTime) {
        ZOLFromEvent fromEvent;
        ZOLToEvent toEvent;
        if (resetFlag) {
            fromEvent = sumFromEvent("more_review")
                    .withFromEventTime(eventTime).build();
            toEvent = ReviewEvents.reviewToEvent("review_list");
        } else {
            // Both branches use page id more_review. This one adds the slot to the page name,
            // targets a common article and stores pageId as both the from and the to common id.
            fromEvent = sumFromEvent("more_review")
                    .withFromEventTime(eventTime).build();
            fromEvent.setFromPageName("review_local_" + (realPosition + 1));
            toEvent = ProductTabEvents.getInformationToEvent();
            try {
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }
                jsonObject.put("from_common_id", pageId);
                jsonObject.put("to_common_id", pageId);
            } catch (Exception e) {
            }
        }
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, jsonObject);
    }

    /**
     * 去往综述话题
     */
    public static void sendTopicClick(boolean resetFlag, JSONObject jsonObject, int realPosition, long eventTime, TopicItem item) {
        ZOLFromEvent fromEvent;
        if (resetFlag) {
            fromEvent = sumFromEvent("more_topic")
                    .withFromEventTime(eventTime).build();
        } else {
            fromEvent = sumFromEvent("topic")
                    .withFromEventTime(eventTime).build();
            fromEvent.setFromPageName("topic_local_" + (realPosition + 1));
            try {
                // Forum ids are added only for topics whose type id is 2. Other topics send the
                // caller's JSON unchanged.
                if (item != null && item.getTopicTypeId() == 2) {
                    if (jsonObject == null) {
                        jsonObject = new JSONObject();
                    }
                    jsonObject.put("from_bbs_type", item.getBbs());
                    jsonObject.put("from_forum_id", item.getBoardId());
                    jsonObject.put("from_post_id", item.getBookId());
                }
            } catch (Exception e) {
            }
        }
        try {
            // Applied to both branches, replacing navigate. The record goes out with no to-event.
            fromEvent.setFromProductName("pagefunction");
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, jsonObject);
        } catch (Exception e) {
        }
    }

}
