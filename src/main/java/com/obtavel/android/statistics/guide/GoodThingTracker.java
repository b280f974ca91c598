/*
 * Reports quick-access clicks, detail clicks and load-more actions on the goods list page.
 * goodThingListBuilder matches the around-goods list builder except for its extra, GOODS_LIST, so
 * the two lists can be told apart in reports. Detail clicks map the article type to a to event and
 * an extra key, then send through sendGoodThingEvent. Load more collects ids from the loaded items
 * in buildGoodThingJson and sends the event from an RxJava chain. Exceptions thrown while building
 * or sending are swallowed, either by catch blocks or, in the load-more chain, by an error
 * consumer that does nothing.
 */
package com.obtavel.android.statistics.guide;

import android.text.TextUtils;

import com.obtavel.android.side.been.GoodThingDetailItem;
import com.obtavel.android.side.been.GoodThingListItem;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导购列表页
 */
public class GoodThingTracker {

    private static ZOLFromEvent.ZOLFromEventBuilder goodThingListBuilder(String pageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(StatisticsKeys.SourceTypes.AROUND_GOODS)
                .withFromActionParam(StatisticsKeys.SourceTypes.AROUND_GOODS)
                .withFromCategory(StatisticsKeys.GuideListTypes.GUIDE_LIST)
                .withFromExtra(StatisticsKeys.AroundListTypes.GOODS_LIST)
                .withFromPageId(pageId);
    }


    /**
     * The from event is a GUIDE_CARD click with LIST_QUICK_ACCESS as page name; it is paired with
     * the internal browser to event, and the link goes in the extra under URL_LINK.
     */
    public static void trackQuickAccessLink(long startTime, String linkUrl) {
        try {
            ZOLFromEvent fromEvent = goodThingListBuilder(StatisticsKeys.ListActions.GUIDE_CARD)
                    .withFromPageName(StatisticsKeys.ContentTypes.LIST_QUICK_ACCESS)
                    .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                    .withFromProductName(StatisticsKeys.PageFunctions.NAVIGATE)
                    .withFromEventTime(startTime)
                    .build();
            JSONObject eventEx = new JSONObject();
            // If put fails, the trace is printed and the event is still sent without the link.
            try {
                eventEx.put(StatisticsKeys.ParamKeys.URL_LINK, linkUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZolEventReporter.sendFromToEventWithExtra(fromEvent,
                    PresetEvents.internalBrowserToEvent(),
                    eventEx);
        } catch (Exception e) {
        }

    }

    /**
     * Types "32" and "33" map to a mini guide, "34" to a guide article and "18" to the internal browser.
     * Any other type, empty or null, leaves idParamKey and goodsToEvent null.
     */
    public static void trackGoodThingDetail(String articleId, String articleType, long startTime) {
        try {
            // Both stay null for unrecognised types, so sendGoodThingEvent then receives a null
            // page name and a null to event.
            String idParamKey = null;
            ZOLToEvent goodsToEvent = null;
            if (!TextUtils.isEmpty(articleType)) {
                if (articleType.equals(String.valueOf(32))
                        || articleType.equals(String.valueOf(33))) {//迷你指南
                    idParamKey = StatisticsKeys.ParamKeys.TO_MINI_GUIDE_ID;
                    goodsToEvent = PresetEvents.aroundGoodsToEvent(StatisticsKeys.ContentTypes.MINI_GUIDE);
                } else if (articleType.equals(String.valueOf(34))) {//导购编辑文章
                    idParamKey = StatisticsKeys.ParamKeys.TO_GUIDE_ARTICLE_ID;
                    goodsToEvent = PresetEvents.aroundGoodsToEvent(StatisticsKeys.ContentTypes.GUIDE_ARTICLE);
                } else if (articleType.equals(String.valueOf(18))) {//h5url跳转
                    idParamKey = StatisticsKeys.ParamKeys.URL_LINK;
                    goodsToEvent = PresetEvents.internalBrowserToEvent();
                }
            }
            // For example, type "34" with id "7" gives page name "to_guide_article_id", extra
            // {"to_guide_article_id":"7"} and a to event built from GUIDE_ARTICLE.
            JSONObject eventEx = new JSONObject();
            try {
                eventEx.put(idParamKey, articleId);
            } catch (JSONException e) {
            }
            // 参数名同时作为来源页面名上报
            sendGoodThingEvent(StatisticsKeys.ListActions.CONTENT_ITEM, idParamKey, goodsToEvent, eventEx, startTime);
        } catch (Exception e) {
        }
    }

    /**
     * Public so other list code can send the same CLICK/NAVIGATE shape; contentTypes becomes the
     * from page name, and toEvent and eventEx are passed on unchanged, including a null toEvent.
     */
    public static void sendGoodThingEvent(String pageId, String contentTypes, ZOLToEvent toEvent, JSONObject eventEx, long startTime) {
        try {
            ZolEventReporter.sendFromToEventWithExtra(
                    GoodThingTracker.goodThingListBuilder(pageId)
                            .withFromPageName(contentTypes)
                            .withFromEventTime(startTime)
                            .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                            .withFromProductName(StatisticsKeys.PageFunctions.NAVIGATE)
                            .build(),
                    toEvent,
                    eventEx);
        } catch (Exception e) {
        }
    }

    public static void trackGoodThingLoadMore(final String productId, List<GoodThingListItem> goodThingListItems, final long startTime) {
        // With no subscribeOn, just and map run on the calling thread during subscribe, so the
        // list is read before this method returns; observeOn moves only the send onto an io
        // thread.
        Flowable//上拉加载
                .just(goodThingListItems)
                .map(new Function<List<GoodThingListItem>, JSONObject>() {
                    @Override
                    public JSONObject apply(List<GoodThingListItem> goodThingItemList) throws Exception {
                        return buildGoodThingJson(goodThingItemList);
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject extend) throws Exception {
                        // The to event is null because loading more has no destination page.
                        ZolEventReporter.sendFromToEventWithExtra(
                                goodThingListBuilder(StatisticsKeys.ListActions.LOAD_MORE)
                                        .withFromProductId(productId)
                                        .withFromProductName(StatisticsKeys.PageFunctions.PAGE_FUNCTION)
                                        .withFromEventTime(startTime)
                                        .build(), null, extend);
                    }
                }, new Consumer<Throwable>() {
                    // Errors from map or from the send arrive here and are dropped; without an
                    // error consumer RxJava would pass them to its global error handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //noting to do！
                    }
                });
    }

    /**
     * Builds an extra with three arrays: quick-access links, mini guide ids and guide article ids.
     */
    private static JSONObject buildGoodThingJson(List<GoodThingListItem> goodThingItemList) {

        JSONObject goodThingJson = new JSONObject();
        JSONArray linkUrlsArray = new JSONArray();
        JSONArray miniGuiderIdArray = new JSONArray();
        JSONArray guiderArticleArray = new JSONArray();

        // A null list or null items contribute nothing, and the arrays are still added as empty.
        if (goodThingItemList != null) {
            for (GoodThingListItem goodThingListItem : goodThingItemList) {
                if (goodThingListItem == null) {
                    continue;
                }

                // A layout 1 item is a quick entry and contributes its article URL.
                if (goodThingListItem.getLayoutType() == 1) { //快捷入口
                    linkUrlsArray.put(goodThingListItem.getGoodPriceItem().getArticleUrl());

                } else if (goodThingListItem.getLayoutType() == 2) {
                    ArrayList<GoodThingDetailItem> goodThingDetailItems = goodThingListItem.getGoodThingDetailItemList();
                    if (goodThingDetailItems != null && goodThingDetailItems.size() > 0) {
                        Iterator<GoodThingDetailItem> iterator = goodThingDetailItems.iterator();
                        while (iterator.hasNext()) {
                            GoodThingDetailItem goodThingItem = iterator.next();
                            // Detail items with a null type are skipped, and types other than 32,
                            // 33 and 34 add nothing, so "18" link items are not counted here.
                            if (goodThingItem.getArticleType() != null) {
                                String articleType = goodThingItem.getArticleType();
                                boolean isMiniGuider = articleType.equals(String.valueOf(32))
                                        || articleType.equals(String.valueOf(33));
                                if (isMiniGuider) { //迷你指南
                                    miniGuiderIdArray.put(goodThingItem.getArticleId());
                                } else if (articleType.equals(String.valueOf(34))) {//导购编辑文章
                                    guiderArticleArray.put(goodThingItem.getArticleId());
                                }
                            }
                        }
                    }
                } else if (goodThingListItem.getLayoutType() == 3) {//导购编辑文章
                    // A layout 3 item holds a single guide article and adds its id; layouts other
                    // than 1, 2 and 3 add nothing.
                    guiderArticleArray.put(goodThingListItem.getGoodThingDetailItem().getArticleId());
                }

            }
        }

        // All three keys are written even when empty; for example, one layout 1 item with URL "u"
        // and one layout 3 item with id "a" give
        // {"url_link":["u"],"from_mini_guide_id":[],"from_guide_article_id":["a"]}.
        try {
            goodThingJson.put(StatisticsKeys.ParamKeys.URL_LINK, linkUrlsArray);

            goodThingJson.put(StatisticsKeys.ParamKeys.FROM_MINI_GUIDE_ID, miniGuiderIdArray);

            goodThingJson.put(StatisticsKeys.ParamKeys.FROM_GUIDE_ARTICLE_ID, guiderArticleArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return goodThingJson;
    }

}
