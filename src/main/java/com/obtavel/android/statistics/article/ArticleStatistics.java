/*
 * Builds and sends click-tracking events for regular article pages through ZolEventReporter. Each
 * public report either delegates to reportPageFunction or reportProToPro, or assembles its own
 * event. Most events start from buildNavigateEvent, which presets click, navigate, information,
 * the article category and the common_article extra. The caller then overrides the product name or
 * page id with setters before sending. The extra payload is a JSONObject from buildArticleJson or
 * built by hand. The to-event is null, the fixed product-library target, a comment target, a
 * picture-view target or a recommended-article target. No state is kept between calls, and
 * JSONException and ShareException are caught inside the methods that can raise them and printed
 * rather than thrown.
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

/**
 * 除专题外的通用资讯的功能商业
 */
public class ArticleStatistics {

    /**
     * 纠错
     *
     * @param actionParam 入口的from
     * @param articleId   文章id
     * @param eventTime   事件时间
     * @param priority    事件优先级
     */
    public static void reportErrorCorrect(String actionParam, String articleId, long eventTime, int priority) {
        // Like the other one-line reporters in this class, this only picks the button constant
        // used as page id. reportPageFunction does the null checks, sets the product name and
        // sends the article id under both from and to keys.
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
     * 链接分享
     *
     * @param actionParam 来自哪里 文章参数
     * @param articleId   文章id
     * @param eventTime   时间
     * @param pageName    页面名称
     * @param priority    优先级
     */
    public static void reportLinkShare(String actionParam, String articleId, String pageName, long eventTime, int priority) {
        // Unlike reportPageFunction, this also runs ShareChecks.checkNotNull on pageName and
        // stores pageName as the from page name, so the chosen channel travels with the event. If
        // a check throws ShareException, it is printed and nothing is sent.
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(pageName);
            // actionParam goes through nullToEmpty because buildNavigateEvent marks it NonNull;
            // both null and "" arrive there as "".
            ZOLFromEvent zolFromEvent = buildNavigateEvent(StringUtil.nullToEmpty(actionParam), articleId, eventTime, priority);
            zolFromEvent.setFromProductName(EventConstants.NavigateAction.PAGEFUNCTION);
            zolFromEvent.setFromPageId(EventConstants.ClickAction.LINK_SHARE);
            zolFromEvent.setFromPageName(pageName);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, buildArticleJson(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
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
        // The extra JSON built here holds only from_article_id, not the to_article_id that
        // buildArticleJson would add.
        try {
            ShareChecks.checkNotNull(articleId);
            ZOLFromEvent zolFromEvent = buildNavigateEvent(StringUtil.nullToEmpty(actionParam), articleId, eventTime, priority);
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
        // This path calls no ShareChecks method, so articleId is not checked and only
        // JSONException needs catching.
        try {
            // actionParam is normalized once and reused, so the from-event and
            // CommentStatistics.buildCommentToEvent receive the same non-null value.
            actionParam = StringUtil.nullToEmpty(actionParam);
            ZOLFromEvent zolFromEvent = buildNavigateEvent(actionParam, articleId, eventTime, priority);
            zolFromEvent.setFromProductName(EventConstants.NavigateAction.NAVIGATE);
            zolFromEvent.setFromPageId(EventConstants.ClickAction.MORE_COMMENT);
            // The to-event comes from CommentStatistics, which links the article click to the
            // comment page, and the product name stays navigate.
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, CommentStatistics.buildCommentToEvent(actionParam), buildArticleJson(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 小程序分享到微信好友
     *
     * @param actionParam
     * @param articleId
     */
    public static void reportWechatShare(String actionParam, String articleId, long eventTime, int priority) {
        try {
            ShareChecks.checkNotNull(articleId);
            ZOLFromEvent zolFromEvent = buildNavigateEvent(StringUtil.nullToEmpty(actionParam), articleId, eventTime, priority);
            zolFromEvent.setFromProductName(EventConstants.NavigateAction.PAGEFUNCTION);
            zolFromEvent.setFromPageId(EventConstants.ClickAction.MP_SHARE);
            // The page name is fixed to the WeChat-friends channel constant instead of being
            // passed in, so every call reports the same channel.
            zolFromEvent.setFromPageName(EventConstants.ShareChannel.WECHAT_FRIENDS);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, buildArticleJson(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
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
            ZOLFromEvent zolFromEvent = buildNavigateEvent(StringUtil.nullToEmpty(actionParam), articleId, eventTime, priority);
            zolFromEvent.setFromProductName(EventConstants.NavigateAction.PAGEFUNCTION);
            zolFromEvent.setFromPageId(EventConstants.ClickAction.SHARE_PLATFORM);
            // pageName names the platform the share finished on and is stored as the from page
            // name.
            zolFromEvent.setFromPageName(pageName);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, buildArticleJson(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开图集
     *
     * @param actionParam
     * @param articleId
     */
    public static void reportPictureDetail(String actionParam, String articleId, long eventTime, int priority) {
        try {
            // No ShareChecks call runs here, so only JSONException is caught. The to-event is the
            // preset picture-view target from PresetEvents.
            ZOLFromEvent zolFromEvent = buildNavigateEvent(StringUtil.nullToEmpty(actionParam), articleId, eventTime, priority);
            zolFromEvent.setFromProductName(EventConstants.NavigateAction.NAVIGATE);
            zolFromEvent.setFromPageId(EventConstants.ClickAction.PICTURE_DETAIL);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, PresetEvents.pictureViewToEvent(), buildArticleJson(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a user-phone click as a jump to the product library; reportProToPro does the checks
     * and builds the to_pro_id payload.
     */
    public static void reportUserPhone(String actionParam, String articleId, String toProId, long eventTime, int priority) {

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
            ZOLFromEvent zolFromEvent = buildNavigateEvent(StringUtil.nullToEmpty(actionParam), articleId, eventTime, priority);
            // The product name stays navigate from buildNavigateEvent because this click leads to
            // another article, not to an in-page function.
            zolFromEvent.setFromPageId(EventConstants.ClickAction.RECOMMEND);

            // 判断toArticleId是否是外部的资讯
            boolean isOuterMiniGuideNews = toArticleId.startsWith("o");

            // The target product name follows the prefix test above, and startsWith is
            // case-sensitive. For example, toArticleId "o42" yields outer_article, while "42" or
            // "O42" yields common_article.
            ZOLToEvent zolToEvent = new ZOLToEvent.ZOLToEventBuilder()
                    .withToActionName(EventConstants.InfoType.INFORMATION)
                    .withToProductId(EventConstants.ArticleTarget.ARTICLE)
                    .withToProductName(isOuterMiniGuideNews ? EventConstants.ArticleSource.OUTER_ARTICLE : EventConstants.ArticleSource.COMMON_ARTICLE)
                    .build();

            // Unlike buildArticleJson, this extra keeps the source article and the clicked
            // recommendation apart under from_article_id and to_article_id.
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

    /***
     * 点击退出阅读记录事件
     * @param actionParam
     * @param articleId
     * @param eventTime
     * @param priority
     * @param scrollHeight
     * @param docContentHeight
     */
    public static void reportExitReading(String actionParam, String articleId, long eventTime, int priority, int scrollHeight, int docContentHeight, String typeId) {
        // The from-event is built inline rather than through buildNavigateEvent, so pagefunction
        // and exit_reading are set in the builder. Any exception from the null check, the builder
        // or the reporter ends in the outer handler and is discarded without logging, so nothing
        // is sent.
        try {
            ShareChecks.checkNotNull(articleId);
            actionParam = StringUtil.nullToEmpty(actionParam);
            ZOLFromEvent zolFromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId(EventConstants.ClickType.CLICK)
                    .withFromProductName(EventConstants.NavigateAction.PAGEFUNCTION)
                    .withFromActionName(EventConstants.InfoType.INFORMATION)
                    .withFromActionParam(actionParam)
                    .withFromCategory(EventConstants.ArticleTarget.ARTICLE)
                    .withFromExtra(EventConstants.ArticleSource.COMMON_ARTICLE)
                    .withFromPageId(EventConstants.ClickAction.EXIT_READING)
                    .withFromEventTime(eventTime)
                    .withFromPriority(priority)
                    .build();
            JSONObject eventJson = new JSONObject();
            // The inner try keeps a JSON failure from stopping the send: the event still goes out
            // with whichever keys were put before the failure.
            try {
                eventJson.put(EventConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
                // The heights are sent as two raw ints and no ratio is computed here. For example,
                // 1200 and 4800 go out as those two numbers, not as 25%.
                eventJson.put(EventConstants.ParamKeys.SCROLL_HEIGHT, scrollHeight);
                eventJson.put(EventConstants.ParamKeys.DOC_CONTENT_HEIGHT, docContentHeight);
                // Android's JSONObject.put removes the mapping when the value is null, so a null
                // typeId leaves the typeId key out of the payload.
                eventJson.put(EventConstants.ParamKeys.TYPE_ID, typeId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, eventJson);
        } catch (Exception e) {
        }
    }

    /***
     * 点击退出按钮记录事件
     * @param actionParam
     * @param articleId
     * @param eventTime
     * @param priority
     */
    public static void reportCloseBack(String actionParam, String articleId, long eventTime, int priority, String typeId) {
        try {
            ShareChecks.checkNotNull(articleId);
            actionParam = StringUtil.nullToEmpty(actionParam);
            // Close/back uses the close product name and the back page id. Its extra carries the
            // article id and typeId but no to_article_id.
            ZOLFromEvent zolFromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId(EventConstants.ClickType.CLICK)
                    .withFromProductName(EventConstants.NavigateAction.CLOSE)
                    .withFromActionName(EventConstants.InfoType.INFORMATION)
                    .withFromActionParam(actionParam)
                    .withFromCategory(EventConstants.ArticleTarget.ARTICLE)
                    .withFromExtra(EventConstants.ArticleSource.COMMON_ARTICLE)
                    .withFromPageId(EventConstants.ClickAction.BACK)
                    .withFromEventTime(eventTime)
                    .withFromPriority(priority)
                    .build();
            JSONObject eventJson = new JSONObject();
            eventJson.put(EventConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
            eventJson.put(EventConstants.ParamKeys.TYPE_ID, typeId);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, eventJson);
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (JSONException e) {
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
        // articleId and toSeriesProId are both checked before anything is built, and a failed
        // check is printed instead of sent.
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(toSeriesProId);

            ZOLFromEvent zolFromEvent = buildNavigateEvent(StringUtil.nullToEmpty(actionParam), articleId, eventTime, priority);
            // The product name stays navigate. Only the page id changes, so series clicks share
            // the product_card id with reportProductCard.
            zolFromEvent.setFromPageId(EventConstants.ClickAction.PRODUCT_CARD);

            ZOLToEvent zolToEvent = buildProToEvent();

            JSONObject eventJson = new JSONObject();
            eventJson.put(EventConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
            // The series id goes under to_series_pro_id rather than to_pro_id, which tells series
            // jumps apart from single-product jumps even though both use buildProToEvent.
            eventJson.put(EventConstants.ParamKeys.TO_SERIES_PRO_ID, toSeriesProId);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, zolToEvent, eventJson);
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportCardShare(String actionParam, String articleId,
                                       String pageName, long eventTime, int priority) {
        // Card share follows the same steps as reportLinkShare except for the card_share page id;
        // pageName must pass the null check.
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(pageName);
            ZOLFromEvent fromEvent = buildNavigateEvent(StringUtil.nullToEmpty(actionParam),
                    articleId, eventTime, priority);
            fromEvent.setFromProductName(EventConstants.NavigateAction.PAGEFUNCTION);
            fromEvent.setFromPageId(EventConstants.ClickAction.CARD_SHARE);
            fromEvent.setFromPageName(pageName);
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, buildArticleJson(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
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
    private static ZOLFromEvent buildNavigateEvent(@io.reactivex.annotations.NonNull String actionParam, @io.reactivex.annotations.NonNull String ArticleId, long eventTime, int priority) {
        // Defaults shared by most reports in this class. Callers override the product name and
        // page id through setters on the returned event, so any field they do not set keeps the
        // value given here. eventTime and priority pass straight through.
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId(EventConstants.ClickType.CLICK)
                .withFromProductName(EventConstants.NavigateAction.NAVIGATE)
                .withFromActionName(EventConstants.InfoType.INFORMATION)
                .withFromActionParam(actionParam)
                .withFromCategory(EventConstants.ArticleTarget.ARTICLE)
                .withFromExtra(EventConstants.ArticleSource.COMMON_ARTICLE)
                .withFromEventTime(eventTime)
                .withFromPriority(priority)
                .build();
    }

    /**
     * pro_library 目标事件固定
     */
    private static ZOLToEvent buildProToEvent() {
        // Fixed product-library detail target shared by reportProToPro and reportSeriesProduct;
        // each call builds a fresh instance.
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
        // All three strings go through ShareChecks.checkNotNull before building. Callers in this
        // class pass constants for productName and buttonName, so only articleId can vary.
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(productName);
            ShareChecks.checkNotNull(buttonName);
            ZOLFromEvent zolFromEvent = buildNavigateEvent(StringUtil.nullToEmpty(actionParam), articleId, eventTime, priority);
            zolFromEvent.setFromProductName(productName);
            zolFromEvent.setFromPageId(buttonName);
            // The extra repeats articleId under both from and to keys via buildArticleJson, and
            // there is no to-event.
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

            ZOLFromEvent zolFromEvent = buildNavigateEvent(StringUtil.nullToEmpty(actionParam), articleId, eventTime, priority);
            // The product name is left as navigate, and buttonName becomes the page id, for
            // example product_card or user_phone.
            zolFromEvent.setFromPageId(buttonName);

            ZOLToEvent zolToEvent = buildProToEvent();

            JSONObject eventJson = new JSONObject();
            // from_article_id and to_pro_id tie the article to the product that was opened,
            // matching the product-library to-event.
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
        // For example, articleId "123" gives {"from_article_id":"123","to_article_id":"123"}. A
        // null articleId leaves both keys out, because JSONObject.put removes null mappings.
        final JSONObject eventJson = new JSONObject();
        eventJson.put(EventConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
        eventJson.put(EventConstants.ParamKeys.TO_ARTICLE_ID, articleId);
        return eventJson;
    }


}
