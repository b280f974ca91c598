/*
 * Builds ranking tracking records under two action and param pairs: pro_rank with subcate for the
 * rank list, and pro_library with topcate for the category rank screen. rankEvent and
 * rankEventWithSub both lead to rankEventWithJson. It builds a click and navigate from-builder
 * whose from-extra is category_rank and whose page id is the caller's extra. The send methods
 * adjust that builder, attach a to-event or extra JSON and report through ZolEventReporter, all
 * but sendRankIndexClick inside a catch-all.
 */
package com.obtavel.android.statistics.page;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行榜埋点定义
 */
public class RankEvents {

    public static ZOLFromEvent.ZOLFromEventBuilder rankListFromEvent(String extra,String fromPageName) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pro_rank")
                .withFromActionParam("subcate")
                .withFromCategory("rank_list")
                .withFromExtra(extra)
                .withFromPageId(fromPageName);
    }

    /**
     * Sets no product id or name. sendRankIndexClick and rankEventWithJson add click and navigate.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder rankFromEvent(String extra, String pageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pro_library")
                .withFromActionParam("topcate")
                .withFromCategory("rank")
                .withFromExtra(extra)
                .withFromPageId(pageId);
    }

    /**
     * Target of sendRankIndexClick: the category rank screen.
     */
    public static ZOLToEvent rankToEvent() {
        return new ZOLToEvent
                .ZOLToEventBuilder()
                .withToActionName("pro_library")
                .withToActionParam("topcate")
                .withToProductId("rank")
                .withToProductName("category_rank")
                .build();
    }

    /**
     * The argument becomes the target product name, for example the rank flag passed by
     * ProductTabEvents.sendPhoneRankClick.
     */
    public static ZOLToEvent rankListToEvent(String extra) {
        return new ZOLToEvent
                .ZOLToEventBuilder()
                .withToActionName("pro_rank")
                .withToActionParam("subcate")
                .withToProductId("rank_list")
                .withToProductName(extra)
                .withToPageId("")
                .build();
    }

    public static void sendRankIndexClick(long eventReportTime, String fromPageName){
        // Arguments are extra and then page id, so the from-extra is rank_index and the page id is
        // category_rank.
        ZolEventReporter.sendFromToEvent(rankFromEvent("rank_index", "category_rank")
                .withFromPageName(fromPageName)
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromEventTime(eventReportTime)
                .build(),
                rankToEvent());
    }

    public static ZOLFromEvent.ZOLFromEventBuilder rankEvent(long eventTime,String extra){
        return rankEventWithSub(eventTime,extra,null);
    }

    public static ZOLFromEvent.ZOLFromEventBuilder rankEventWithSub(long eventTime,String extra,String cateId){
        return rankEventWithJson(eventTime,extra,cateId,null);
    }
    public static ZOLFromEvent.ZOLFromEventBuilder rankEventWithJson(long eventTime,String extra,String cateId,JSONObject json){
        // The argument order matters: category_rank fills the from-extra and extra fills the page
        // id. Example: rankEvent(t, rank_detail) gives extra category_rank, page id rank_detail
        // and a null page name, because rankEvent passes null as cateId.
        return rankFromEvent("category_rank", extra).withFromPageName(cateId).withFromProductId("click")
                .withFromProductName("navigate").withFromEventTime(eventTime);
    }

    /**
     * 单个排行榜查看更多
     */
    public static void sendSingleRankMore(long eventTime){
        try {
            // The later product-name call replaces navigate with pagefunction.
            ZOLFromEvent zolFromEvent = rankEvent(eventTime, "single_rank_more").withFromProductId("click")
                    .withFromProductName("pagefunction").build();
            ZolEventReporter.sendFromEvent(zolFromEvent);
        }catch(Exception e){
        }
    }

    /**
     * 排行榜详情点击，附带跳转链接
     */
    public static void sendRankDetail(long eventTime,String url){
        try{
            ZOLFromEvent zolFromEvent = rankEvent(eventTime, "rank_detail").withFromProductId("click")
                    .withFromProductName("pagefunction").build();

            JSONObject extra = new JSONObject();
            try {
                // The link goes only into the extra JSON, and the null to-event sends the tap
                // without a destination. Under org.json a null url removes the key instead of
                // storing it.
                extra.put("url_link", url);
            } catch (JSONException e) {
            }
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent,null,extra);
        }catch(Exception e){
        }
    }

    public static void sendRankClick(long eventTime,String extra,String cateId){
        try{
            // cateId set here replaces the null page name from rankEvent, and pagefunction
            // replaces navigate.
            ZOLFromEvent zolFromEvent = rankEvent(eventTime, extra).
                    withFromPageName(cateId).
                    withFromProductId("click").
                    withFromProductName("pagefunction").build();
            ZolEventReporter.sendFromEvent(zolFromEvent);
        }catch(Exception e){
        }
    }

    /**
     * 去往产品详情
     */
    public static void sendProDetailClick(long eventTime,String productId,String subcateId) {
        try {
            ZOLFromEvent fromEvent = rankEvent(eventTime, "pro_detail")
                    .withFromProductId("click")
                    .withFromProductName("navigate").build();

            JSONObject extra = new JSONObject();
            try {
                // Subcategory and product ids are each written as matching from and to pairs. The
                // to-event is ProductDetailTracker.detailToEvent.
                extra.put("from_subcate_id", subcateId);
                extra.put("to_subcate_id", subcateId);
                extra.put("from_pro_id", productId);
                extra.put("to_pro_id", productId);
            } catch (JSONException e) {
            }
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, ProductDetailTracker.detailToEvent(), extra);
        } catch (Exception e) {
        }
    }

}
