/*
 * Reports short-video navigation and comment events, pairing a from-event with an optional
 * to-event and a JSON extra in ZolEventReporter.sendFromToEventWithExtra. Events are built in
 * layers. buildDetailEvent and buildProductEvent set the shared app, category and extra slots, and
 * buildProductDetailEvent adds a navigate click on top of buildProductEvent. The report methods
 * then add page details and the event time. Extras come from buildFromVideoIdJson and
 * buildProductJson, and sending is wrapped in catch-all blocks, so failures are dropped without
 * reaching callers.
 */
package com.obtavel.android.statistics.shortvideo;

import android.text.TextUtils;

import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ProductDetailTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortVideoEventTracker {
    /**
     * Sends a close click with page id "back" and no to-event; its extra slot is the comment page
     * key because it comes from buildDetailEvent.
     */
    public static void reportBackFromDetail(long event_time, String from_video_id) {
        try {
            ZolEventReporter.sendFromToEventWithExtra(buildDetailEvent("back")
                    .withFromProductId("click")
                    .withFromProductName("close")
                    .withFromEventTime(event_time)
                    .build(), null, buildFromVideoIdJson(from_video_id));
        } catch (Exception e) {

        }
    }

    /**
     * Leaves product id, product name and event time unset for callers to choose; extra is the
     * comment page key, not the detail page key.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildDetailEvent(String page_id) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(ShortVideoKeys.appName)
                .withFromActionParam(ShortVideoKeys.appName)
                .withFromCategory(ShortVideoKeys.detailPage)
                .withFromExtra(ShortVideoKeys.commentPage)
                .withFromPageId(page_id);
    }

    /**
     * Destination used for related-video clicks: the detail page, with an empty page id.
     */
    public static ZOLToEvent buildDetailToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(ShortVideoKeys.appName)
                .withToActionParam(ShortVideoKeys.appName)
                .withToProductId(ShortVideoKeys.detailPage)
                .withToProductName(ShortVideoKeys.detailPage)
                .withToPageId("")
                .build();
    }

    public static ZOLFromEvent.ZOLFromEventBuilder buildProductEvent(String page_id) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(ShortVideoKeys.appName)
                .withFromActionParam(ShortVideoKeys.appName)
                .withFromCategory(ShortVideoKeys.detailPage)
                .withFromExtra(ShortVideoKeys.productPage)
                .withFromPageId(page_id);
    }

    /**
     * On a JSONException the trace is printed and the object is still returned, so callers always
     * get a non-null extra.
     */
    private static JSONObject buildFromVideoIdJson(String from_video_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("from_shortvideo_id", from_video_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Empty or null ids are skipped rather than stored, so buildProductJson(null, null) yields {}
     * and buildProductJson("12", null) yields only to_pro_id.
     */
    private static JSONObject buildProductJson(String product_id, String related_product_id) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(product_id)) {
                json.put("to_pro_id", product_id);
            }
            if (!TextUtils.isEmpty(related_product_id)) {
                json.put("to_series_pro_id", related_product_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;

    }

    /**
     * Merchant clicks use the internal browser to-event from PresetEvents, with merchant_type and
     * the video id added on top of the product keys.
     */
    public static void reportMerchantClick(String pro_id, String series_pro_id, String from_video_id, String merchant_type, long event_time) {
        try {
            ZOLFromEvent from = buildProductDetailEvent(ShortVideoKeys.merchantPage)
                    .withFromEventTime(event_time)
                    .build();

            JSONObject json = buildProductJson(pro_id, series_pro_id);
            // This inner catch lets the event still go out if adding these keys fails, carrying
            // whatever keys were already present.
            try {
                json.put("from_shortvideo_id", from_video_id);
                json.put("merchant_type", merchant_type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ZolEventReporter.sendFromToEventWithExtra(from, PresetEvents.internalBrowserToEvent(), json);
        } catch (Exception e) {
        }
    }


    /**
     * Same flow as reportMerchantClick, but with page name pro_detail and ProductDetailTracker's
     * detail to-event as the destination.
     */
    public static void reportProDetailClick(String product_id, String related_product_id, String from_video_id, long event_time) {
        try {

            ZOLFromEvent from = buildProductDetailEvent(ShortVideoKeys.proDetailPage)
                    .withFromEventTime(event_time)
                    .build();
            JSONObject json = buildProductJson(product_id, related_product_id);
            try {
                json.put("from_shortvideo_id", from_video_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZolEventReporter.sendFromToEventWithExtra(from, ProductDetailTracker.detailToEvent(), json);
        } catch (Exception e) {
        }
    }


    /**
     * Picks the action from text: empty or null text gives publish and any other text gives reply,
     * e.g. "" goes to publish and "hi" to reply.
     */
    public static void reportPublishOrReply(String text, long event_time, String from_video_id) {
        reportPublishComment(TextUtils.isEmpty(text)
                        ? ShortVideoKeys.publishAction : ShortVideoKeys.replyAction,
                event_time, from_video_id);
    }

    /**
     * publish_or_reply becomes the page name under page id publish_comment, so one page id covers
     * both actions.
     */
    public static void reportPublishComment(String publish_or_reply, long event_time, String from_video_id) {
        try {
            ZolEventReporter.sendFromToEventWithExtra(buildDetailEvent(ShortVideoKeys.publishComment)
                    .withFromPageName(publish_or_reply)
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromEventTime(event_time)
                    .build(), null, buildFromVideoIdJson(from_video_id));
        } catch (Exception e) {
        }
    }

    /**
     * The product ids and both video ids share one extra, linking the source video and product to
     * the target video opened through buildDetailToEvent.
     */
    public static void reportRelatedVideoClick(String from_product_id, String series_pro_id,
                                               String from_video_id, String to_video_id, long event_time) {
        try {
            ZOLFromEvent from = buildProductDetailEvent(ShortVideoKeys.relatedVideoPage)
                    .withFromEventTime(event_time)
                    .build();

            JSONObject json = buildProductJson(from_product_id, series_pro_id);
            try {
                json.put("from_shortvideo_id", from_video_id);
                json.put("to_shortvideo_id", to_video_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ZolEventReporter.sendFromToEventWithExtra(from, buildDetailToEvent(), json);
        } catch (Exception e) {
        }
    }


    /**
     * All product-detail navigations share page id shortvideo_product_detail and are told apart by
     * the page name passed in.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildProductDetailEvent(String name) {
        return buildProductEvent(ShortVideoKeys.productDetailPage)
                .withFromPageName(name)
                .withFromProductId("click")
                .withFromProductName("navigate");
    }


    /**
     * related_product_id is passed as buildProductJson's first argument, so it is stored under
     * to_pro_id and to_series_pro_id is never set.
     */
    public static void reportProductListClick(long event_time, String related_product_id) {
        try {
            ZolEventReporter.sendFromToEventWithExtra(buildProductEvent(ShortVideoKeys.productListPage)
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromEventTime(event_time)
                    .build(), buildProductToEvent(), buildProductJson(related_product_id, null));
        } catch (Exception e) {
        }
    }

    /**
     * Like buildDetailToEvent but with product name shortvideo_product, marking the product panel
     * as the destination.
     */
    public static ZOLToEvent buildProductToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(ShortVideoKeys.appName)
                .withToActionParam(ShortVideoKeys.appName)
                .withToProductId(ShortVideoKeys.detailPage)
                .withToProductName(ShortVideoKeys.productPage)
                .withToPageId("")
                .build();
    }


}
