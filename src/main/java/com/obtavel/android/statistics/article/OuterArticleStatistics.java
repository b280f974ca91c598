/*
 * Sends click-tracking events for outer articles through ZolEventReporter, with a method set close
 * to that of ArticleStatistics. The from-event defaults differ: buildOuterNavigateEvent marks
 * every event with the outer_article extra and sets the action param from
 * EventConstants.CHANNEL_ID. The inline exit and close events do the same. Public reports either
 * delegate to reportPageFunction or reportProToPro, or assemble their own event, then override the
 * product name and page id with setters and send it with an optional to-event and a JSON extra.
 * Nothing is stored between calls, and JSONException and ShareException are caught and printed
 * where they can occur.
 */
package com.obtavel.android.statistics.article;

import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.comment.CommentStatistics;

import org.json.JSONException;
import org.json.JSONObject;

public class OuterArticleStatistics {

    /**
     * 纠错
     *
     * @param actionParam 入口的from
     * @param articleId   文章id
     * @param eventTime   事件时间
     * @param priority    事件优先级
     */
    public static void reportErrorCorrect(String actionParam, String articleId, long eventTime, int priority) {
        // Delegates to reportPageFunction, which in this class always sets pagefunction as the
        // product name and the given constant as the page id.
        reportPageFunction(actionParam, articleId, EventConstants.NavigateAction.PAGEFUNCTION, EventConstants.ClickAction.ERROR_CORRECT, eventTime, priority);
    }

    /**
     * @param actionParam 当前页来源
     * @param eventTime   事件时间
     * @param priority    事件优先级
     */
    public static void reportFavorite(String actionParam, String articleId, long eventTime, int priority) {
        reportPageFunction(actionParam, articleId, EventConstants.NavigateAction.PAGEFUNCTION, EventConstants.ClickAction.FAVORITE, eventTime, priority);
    }

    /**
     * 关注
     *
     * @param actionParam 来自哪里 文章参数
     * @param articleId   文章id
     * @param eventTime   时间
     * @param priority    优先级
     */
    public static void reportFollow(String actionParam, String articleId, long eventTime, int priority) {
        reportPageFunction(actionParam, articleId, EventConstants.NavigateAction.PAGEFUNCTION, EventConstants.ClickAction.FOLLOW, eventTime, priority);
    }

    /**
     * 字号
     *
     * @param actionParam 来自哪里 文章参数
     * @param articleId   文章id
     * @param eventTime   时间
     * @param priority    优先级
     */
    public static void reportFontSize(String actionParam, String articleId, long eventTime, int priority) {
        reportPageFunction(actionParam, articleId, EventConstants.NavigateAction.PAGEFUNCTION, EventConstants.ClickAction.FONT_SIZE, eventTime, priority);
    }

    /**
     * 更多
     *
     * @param actionParam 来自哪里 文章参数
     * @param articleId   文章id
     * @param eventTime   时间
     * @param priority    优先级
     */
    public static void reportMenu(String actionParam, String articleId, long eventTime, int priority) {
        try {
            ShareChecks.checkNotNull(articleId);
            // The action param comes from the channel constant, and the extra holds only
            // from_article_id.
            ZOLFromEvent zolFromEvent = buildOuterNavigateEvent(EventConstants.CHANNEL_ID, eventTime, priority);
            zolFromEvent.setFromProductName(EventConstants.NavigateAction.PAGEFUNCTION);
            zolFromEvent.setFromPageId(EventConstants.ClickAction.MENU);
            JSONObject eventJson = new JSONObject();
            eventJson.put(EventConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, eventJson);
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更多评论
     *
     * @param actionParam 来自哪里 文章参数
     * @param articleId   文章id
     * @param eventTime   时间
     * @param priority    优先级
     */
    public static void reportMoreComment(String actionParam, String articleId, long eventTime, int priority) {
        // No ShareChecks call runs here, so articleId is not checked and only JSONException is
        // caught.
        try {
            // CHANNEL_ID is not empty, so nullToEmpty returns it unchanged. The same channelId
            // then feeds both the from-event and the comment to-event from CommentStatistics.
            String channelId = StringUtil.nullToEmpty(EventConstants.CHANNEL_ID);
            ZOLFromEvent zolFromEvent = buildOuterNavigateEvent(channelId, eventTime, priority);
            zolFromEvent.setFromProductName(EventConstants.NavigateAction.NAVIGATE);
            zolFromEvent.setFromPageId(EventConstants.ClickAction.MORE_COMMENT);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, CommentStatistics.buildCommentToEvent(channelId), buildArticleJson(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 夜间日间模式
     *
     * @param actionParam
     * @param articleId   文章ID
     * @param eventTime   事件时间
     * @param priority    事件优先级
     */
    public static void reportNightMode(String actionParam, String articleId, long eventTime, int priority) {
        reportPageFunction(actionParam, articleId, EventConstants.NavigateAction.PAGEFUNCTION, EventConstants.ClickAction.NIGHT_MODE, eventTime, priority);
    }

    /**
     * 打开图集
     *
     * @param actionParam
     * @param articleId
     */
    public static void reportPictureDetail(String actionParam, String articleId, long eventTime, int priority) {
        try {
            // The to-event is the preset picture-view target. No null check runs, so only
            // JSONException is caught.
            ZOLFromEvent zolFromEvent = buildOuterNavigateEvent(EventConstants.CHANNEL_ID, eventTime, priority);
            zolFromEvent.setFromProductName(EventConstants.NavigateAction.NAVIGATE);
            zolFromEvent.setFromPageId(EventConstants.ClickAction.PICTURE_DETAIL);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, PresetEvents.pictureViewToEvent(), buildArticleJson(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportUserPhone(String actionParam, String articleId, String toProId, long eventTime, int priority) {
        // Forwards to reportProToPro with user_phone as the page id.
        reportProToPro(actionParam, articleId, toProId, EventConstants.ClickAction.USER_PHONE, eventTime, priority);
    }

    /**
     * 产品卡片
     *
     * @param actionParam
     * @param articleId
     * @param toProId     点击后跳转的产品ID
     * @param eventTime
     * @param priority
     */
    public static void reportProductCard(String actionParam, String articleId, String toProId, long eventTime, int priority) {
        // Same path as reportUserPhone, with product_card as the page id.
        reportProToPro(actionParam, articleId, toProId, EventConstants.ClickAction.PRODUCT_CARD, eventTime, priority);
    }

    /**
     * 发布评论
     *
     * @param actionParam
     * @param articleId
     * @param eventTime
     * @param priority
     */
    public static void reportPublishComment(String actionParam, String articleId, long eventTime, int priority) {
        reportPageFunction(actionParam, articleId, EventConstants.NavigateAction.PAGEFUNCTION, EventConstants.ClickAction.PUBLISH_COMMENT, eventTime, priority);
    }

    /**
     * 阅读更多
     *
     * @param actionParam
     * @param articleId
     * @param eventTime
     * @param priority
     */
    public static void reportReadMore(String actionParam, String articleId, long eventTime, int priority) {
        reportPageFunction(actionParam, articleId, EventConstants.NavigateAction.PAGEFUNCTION, EventConstants.ClickAction.READ_MORE, eventTime, priority);
    }

    /**
     * 相关推荐
     *
     * @param actionParam
     * @param articleId
     * @param toArticleId 点击后跳转的文章ID
     * @param eventTime
     * @param priority
     */
    public static void reportRecommend(String actionParam, String articleId, String toArticleId, long eventTime, int priority) {
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(toArticleId);
            // The product name stays navigate. The prefix test below picks outer_article for an id
            // like "o42" and common_article for "42".
            ZOLFromEvent zolFromEvent = buildOuterNavigateEvent(EventConstants.CHANNEL_ID, eventTime, priority);
            zolFromEvent.setFromPageId(EventConstants.ClickAction.RECOMMEND);

            // 判断toArticleId是否是外部的资讯
            boolean isOuterMiniGuideNews = toArticleId.startsWith("o");

            // The to-event has no action param, only the action name, the article product id and
            // the source chosen by the prefix.
            ZOLToEvent zolToEvent = new ZOLToEvent.ZOLToEventBuilder()
                    .withToActionName(EventConstants.InfoType.INFORMATION)
                    .withToProductId(EventConstants.ArticleTarget.ARTICLE)
                    .withToProductName(isOuterMiniGuideNews ? EventConstants.ArticleSource.OUTER_ARTICLE : EventConstants.ArticleSource.COMMON_ARTICLE)
                    .build();

            // The extra keeps the source article and the clicked recommendation apart, unlike
            // buildArticleJson.
            JSONObject eventJson = new JSONObject();
            eventJson.put(EventConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
            eventJson.put(EventConstants.ParamKeys.TO_ARTICLE_ID, toArticleId);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, zolToEvent, eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享
     *
     * @param actionParam
     * @param articleId   文章ID
     * @param eventTime   事件时间
     * @param priority    事件优先级
     */
    public static void reportShare(String actionParam, String articleId, long eventTime, int priority) {
        reportPageFunction(actionParam, articleId, EventConstants.NavigateAction.PAGEFUNCTION, EventConstants.ClickAction.SHARE, eventTime, priority);
    }

    /**
     * 分享到某个平台
     *
     * @param actionParam 从哪个页面过来
     * @param articleId   文章ID
     * @param eventTime   事件时间
     * @param pageName    完成分享的平台
     * @param priority    事件优先级
     */
    public static void reportSharePlatform(String actionParam, String articleId, String pageName, long eventTime, int priority) {
        try {
            ShareChecks.checkNotNull(articleId);
            ZOLFromEvent zolFromEvent = buildOuterNavigateEvent(EventConstants.CHANNEL_ID, eventTime, priority);
            zolFromEvent.setFromProductName(EventConstants.NavigateAction.PAGEFUNCTION);
            zolFromEvent.setFromPageId(EventConstants.ClickAction.SHARE_PLATFORM);
            zolFromEvent.setFromPageName(pageName);
            // Unlike the ArticleStatistics version, this extra holds only from_article_id.
            // pageName becomes the from page name.
            JSONObject eventJson = new JSONObject();
            eventJson.put(EventConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /***
     * 点击退出阅读记录事件
     * @param actionParam
     * @param articleId
     * @param eventTime
     * @param priority
     * @param scrollHeight
     * @param docContentHeight
     */
    public static void reportExitReading(String actionParam, String articleId, long eventTime, int priority, int scrollHeight, int docContentHeight) {
        try {
            ShareChecks.checkNotNull(articleId);
            // Built inline with pagefunction and exit_reading, the channel constant as action
            // param and the outer_article extra. No typeId is sent by this class.
            ZOLFromEvent zolFromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId(EventConstants.ClickType.CLICK)
                    .withFromProductName(EventConstants.NavigateAction.PAGEFUNCTION)
                    .withFromActionName(EventConstants.InfoType.INFORMATION)
                    .withFromActionParam(EventConstants.CHANNEL_ID)
                    .withFromCategory(EventConstants.ArticleTarget.ARTICLE)
                    .withFromExtra(EventConstants.ArticleSource.OUTER_ARTICLE)
                    .withFromPageId(EventConstants.ClickAction.EXIT_READING)
                    .withFromEventTime(eventTime)
                    .withFromPriority(priority)
                    .build();
            JSONObject eventJson = new JSONObject();
            // A JSON failure in this inner block is discarded and the event is still sent with
            // whatever keys were put. Other exceptions reach the outer handler, which prints them.
            try {
                eventJson.put(EventConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
                eventJson.put(EventConstants.ParamKeys.SCROLL_HEIGHT, scrollHeight);
                eventJson.put(EventConstants.ParamKeys.DOC_CONTENT_HEIGHT, docContentHeight);
            } catch (JSONException e) {
            }
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, eventJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 产品卡片点击量
     *
     * @param actionParam
     * @param articleId
     * @param toSeriesProId 点击后跳转的系列ID
     * @param eventTime
     * @param priority
     */
    public static void reportSeriesProductCard(String actionParam, String articleId, String toSeriesProId, long eventTime, int priority) {
        // Forwards unchanged to the private reportSeriesProduct.
        reportSeriesProduct(actionParam, articleId, toSeriesProId, eventTime, priority);
    }

    /**
     * 目标事件固定
     * 跳转到系列的统计方法
     *
     * @param actionParam
     * @param articleId
     * @param toSeriesProId 点击后跳转的系列ID
     * @param eventTime
     * @param priority
     */
    private static void reportSeriesProduct(String actionParam, String articleId, String toSeriesProId, long eventTime, int priority) {
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(toSeriesProId);

            // The product name stays navigate and the page id is product_card. The series id goes
            // under to_series_pro_id with the fixed product-library to-event.
            ZOLFromEvent zolFromEvent = buildOuterNavigateEvent(EventConstants.CHANNEL_ID, eventTime, priority);
            zolFromEvent.setFromPageId(EventConstants.ClickAction.PRODUCT_CARD);

            ZOLToEvent zolToEvent = buildProToEvent();

            JSONObject eventJson = new JSONObject();
            eventJson.put(EventConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
            eventJson.put(EventConstants.ParamKeys.TO_SERIES_PRO_ID, toSeriesProId);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, zolToEvent, eventJson);
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /***
     * 点击退出按钮记录事件
     * @param actionParam
     * @param articleId
     * @param eventTime
     * @param priority
     */
    public static void reportCloseBack(String actionParam, String articleId, long eventTime, int priority) {
        try {
            ShareChecks.checkNotNull(articleId);
            // Close uses the close product name and the back page id, and the extra carries only
            // from_article_id.
            ZOLFromEvent zolFromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId(EventConstants.ClickType.CLICK)
                    .withFromProductName(EventConstants.NavigateAction.CLOSE)
                    .withFromActionName(EventConstants.InfoType.INFORMATION)
                    .withFromActionParam(EventConstants.CHANNEL_ID)
                    .withFromCategory(EventConstants.ArticleTarget.ARTICLE)
                    .withFromExtra(EventConstants.ArticleSource.OUTER_ARTICLE)
                    .withFromPageId(EventConstants.ClickAction.BACK)
                    .withFromEventTime(eventTime)
                    .withFromPriority(priority)
                    .build();
            JSONObject eventJson = new JSONObject();
            eventJson.put(EventConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, eventJson);
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 构造新闻或者图集的点击事件
     *
     * @param eventTime 事件时间
     * @param priority  事件优先级
     * @return 公用的事件
     */
    private static ZOLFromEvent buildOuterNavigateEvent(String channelId, long eventTime, int priority) {
        // The from product id, product name, action name and category match ArticleStatistics'
        // default builder, but the extra is outer_article and the action param is the given
        // channelId. Callers in this class pass CHANNEL_ID. eventTime and priority pass through
        // unchanged.
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId(EventConstants.ClickType.CLICK)
                .withFromProductName(EventConstants.NavigateAction.NAVIGATE)
                .withFromActionName(EventConstants.InfoType.INFORMATION)
                .withFromActionParam(channelId)
                .withFromCategory(EventConstants.ArticleTarget.ARTICLE)
                .withFromExtra(EventConstants.ArticleSource.OUTER_ARTICLE)
                .withFromEventTime(eventTime)
                .withFromPriority(priority)
                .build();
    }

    /**
     * pro_library 目标事件固定
     */
    private static ZOLToEvent buildProToEvent() {
        // Fixed product-library detail target shared by reportProToPro and reportSeriesProduct,
        // built fresh on each call.
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pro_library")
                .withToActionParam("pro")
                .withToProductId("detail")
                .withToProductName("detail")
                .build();
    }

    /**
     * pagefunction
     * 页面功能点击事件
     *
     * @param actionParam
     * @param articleId
     * @param eventTime
     * @param buttonName  按钮名称
     * @param productName 页面功能名称
     * @param priority
     */
    private static void reportPageFunction(String actionParam, String articleId,
                                           String productName, String buttonName,
                                           long eventTime, int priority) {
        try {
            // All three strings must pass ShareChecks.checkNotNull before the event is built.
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(productName);
            ShareChecks.checkNotNull(buttonName);
            ZOLFromEvent zolFromEvent = buildOuterNavigateEvent(EventConstants.CHANNEL_ID, eventTime, priority);
            // Sets pagefunction as the product name and buttonName as the page id, then sends with
            // the from/to article pair from buildArticleJson and no to-event.
            zolFromEvent.setFromProductName(EventConstants.NavigateAction.PAGEFUNCTION);
            zolFromEvent.setFromPageId(buttonName);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, buildArticleJson(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到产品库
     *
     * @param actionParam
     * @param articleId
     * @param proId       点击后跳转的产品ID
     * @param buttonName  按钮名称
     * @param eventTime
     * @param priority
     */
    private static void reportProToPro(String actionParam, String articleId, String proId,
                                       String buttonName, long eventTime, int priority) {
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(proId);
            ShareChecks.checkNotNull(buttonName);

            ZOLFromEvent zolFromEvent = buildOuterNavigateEvent(EventConstants.CHANNEL_ID, eventTime, priority);
            // The product name stays navigate and buttonName becomes the page id, for example
            // user_phone or product_card.
            zolFromEvent.setFromPageId(buttonName);

            ZOLToEvent zolToEvent = buildProToEvent();

            JSONObject eventJson = new JSONObject();
            // from_article_id and to_pro_id pair the article with the product opened through the
            // product-library to-event.
            eventJson.put(EventConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
            eventJson.put(EventConstants.ParamKeys.TO_PRO_ID, proId);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, zolToEvent, eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通用的JSONObject的生成方式
     *
     * @param articleId
     * @throws JSONException
     */
    private static JSONObject buildArticleJson(String articleId) throws JSONException {
        final JSONObject eventJson = new JSONObject();
        // For example, articleId "77" gives {"from_article_id":"77","to_article_id":"77"}. A null
        // id leaves both keys out, because JSONObject.put removes null mappings.
        eventJson.put(EventConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
        eventJson.put(EventConstants.ParamKeys.TO_ARTICLE_ID, articleId);
        return eventJson;
    }
}
