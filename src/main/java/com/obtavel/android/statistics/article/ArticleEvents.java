/*
 * Builds and reports analytics events for taps and exits on the article detail page. Most public
 * track methods check their ids with ShareChecks.checkNotNull and pass the page name through
 * StringUtil.nullToEmpty. Each then gets a from-event, either from buildNavigateEvent or from its
 * own ZOLFromEvent builder, sets a category, an action and sometimes a target, and hands it to
 * ZolEventReporter.report with a to-event or null and a JSONObject detail. Many taps share
 * trackPageFunction, while product taps go through trackProEvent or trackSeriesProCard, which
 * attach the to-event from buildProLibraryEvent. ShareException and JSONException are caught and
 * printed inside the methods, so a failed event is dropped rather than passed to the caller.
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

import io.reactivex.annotations.NonNull;

/**
 * Desction:资讯详情页相关事件上报
 */
public class ArticleEvents {

    /**
     * 上报菜单按钮
     *
     * @param fromPageName
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackMenu(String fromPageName, String articleId, long createTime, int duration) {
        // Reports the menu tap as category pagefunction, action menu, with no to-event. The detail
        // is built by hand and carries only from_article_id, unlike the methods that use
        // buildArticleJson and also send to_article_id.
        try {
            // The check runs before anything is built, so when articleId fails it the
            // ShareException lands in the catch below and report is never called.
            ShareChecks.checkNotNull(articleId);
            // Every track path in this class passes the page name through StringUtil.nullToEmpty
            // before it becomes the from-event's action param.
            String fromPageId = StringUtil.nullToEmpty(fromPageName);
            // buildNavigateEvent sets only the fields common to all article events; the per-event
            // category and action are added with setters after it returns.
            ZOLFromEvent zolEvent = buildNavigateEvent(fromPageId, articleId, createTime, duration);
            zolEvent.setEventCategory("pagefunction");
            zolEvent.setAction("menu");
            JSONObject detail = new JSONObject();
            detail.put("from_article_id", articleId);

            ZolEventReporter.report(zolEvent, null, detail);
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报系列产品卡片点击事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackProductCard(String fromPage, String articleId, String proId, long createTime, int duration) {
        // Delegates to trackSeriesProCard, so the event has action product_card and the product id
        // goes into the detail under to_series_pro_id.
        trackSeriesProCard(fromPage, articleId, proId, createTime, duration);
    }

    /**
     * 上报查看产品库点击事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackProductCardClick(String fromPage, String articleId, String proId, long createTime, int duration) {
        // Sends the same action product_card as trackProductCard, but through trackProEvent, so
        // the product id goes under to_pro_id instead. The detail key is the only thing that tells
        // the two taps apart.
        trackProEvent(fromPage, articleId, proId, "product_card", createTime, duration);
    }

    /**
     * 上报点击微信按钮
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackWechatShare(String fromPage, String articleId, long createTime, int duration) {
        // Reports a WeChat share tap as category pagefunction, action mp_share, target
        // wechat_friends.
        final String EVENT_TYPE_LINK_SHARE = "mp_share";
        try {
            ShareChecks.checkNotNull(articleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildNavigateEvent(fromPageId, articleId, createTime, duration);
            zolEvent.setEventCategory("pagefunction");
            zolEvent.setAction(EVENT_TYPE_LINK_SHARE);
            zolEvent.setActionTarget("wechat_friends");

            // buildArticleJson puts articleId under both from_article_id and to_article_id, so the
            // event points from and to the same article.
            JSONObject detail = buildArticleJson(articleId);

            ZolEventReporter.report(zolEvent, null, detail);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报点击分享
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackShare(String fromPage, String articleId, long createTime, int duration) {
        // Takes the generic path in trackPageFunction: category pagefunction, action share, and a
        // detail with articleId as both the from id and the to id.
        trackPageFunction(fromPage, articleId, "pagefunction", "share", createTime, duration);
    }

    /**
     * 上报点击+收藏
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackFavorite(String fromPage, String articleId, long createTime, int duration) {
        // Same generic path with action favorite.
        trackPageFunction(fromPage, articleId, "pagefunction", "favorite", createTime, duration);
    }

    /**
     * 上报点击+关注
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackFollow(String fromPage, String articleId, long createTime, int duration) {
        // Same generic path with action follow.
        trackPageFunction(fromPage, articleId, "pagefunction", "follow", createTime, duration);
    }

    /**
     * 上报点击+分享范例
     *
     * @param fromPage
     * @param articleId
     * @param shareType
     * @param createTime
     * @param duration
     */
    public static void trackCardShare(final String fromPage, final String articleId, final String shareType, final long createTime, final int duration) {
        // Reports sharing the article as a card. The chosen share type becomes the action target
        // under action card_share.
        final String EVENT_TYPE_CARD_SHARE = "card_share";
        try {
            ShareChecks.checkNotNull(articleId);
            // shareType is checked as well because it becomes the action target; a null here ends
            // the call in the ShareException catch without reporting.
            ShareChecks.checkNotNull(shareType);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildNavigateEvent(fromPageId, articleId, createTime, duration);
            zolEvent.setEventCategory("pagefunction");
            zolEvent.setAction(EVENT_TYPE_CARD_SHARE);
            zolEvent.setActionTarget(shareType);
            JSONObject detail = buildArticleJson(articleId);

            ZolEventReporter.report(zolEvent, null, detail);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报页面功能事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    private static void trackPageFunction(String fromPage, String articleId, String key, String eventType, long createTime, int duration) {
        // Common body for the pagefunction taps: key becomes the event category and eventType the
        // action, so trackFontSize sends category pagefunction, action font_size. All three string
        // arguments are checked before the event is built, and the detail always comes from
        // buildArticleJson.
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(key);
            ShareChecks.checkNotNull(eventType);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildNavigateEvent(fromPageId, articleId, createTime, duration);
            zolEvent.setEventCategory(key);
            zolEvent.setAction(eventType);
            JSONObject detail = buildArticleJson(articleId);
            ZolEventReporter.report(zolEvent, null, detail);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报点击+链接分享
     *
     * @param fromPage
     * @param articleId
     * @param shareType
     * @param createTime
     * @param duration
     */
    public static void trackLinkShare(final String fromPage, final String articleId, final String shareType, final long createTime, final int duration) {
        // Same shape as trackCardShare but with action link_share; shareType is required and
        // becomes the action target.
        final String EVENT_TYPE_LINK_SHARE = "link_share";
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(shareType);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildNavigateEvent(fromPageId, articleId, createTime, duration);
            zolEvent.setEventCategory("pagefunction");
            zolEvent.setAction(EVENT_TYPE_LINK_SHARE);
            zolEvent.setActionTarget(shareType);

            JSONObject detail = buildArticleJson(articleId);

            ZolEventReporter.report(zolEvent, null, detail);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报点击+平台分享
     *
     * @param fromPage
     * @param articleId
     * @param shareType
     * @param createTime
     * @param duration
     */
    public static void trackSharePlatform(final String fromPage, final String articleId, final String shareType, final long createTime, final int duration) {
        // Reports the share platform that was picked, with action share_platform. Only articleId
        // is checked here, and shareType is passed to setActionTarget as given.
        final String EVENT_TYPE_LINK_SHARE = "share_platform";
        try {
            ShareChecks.checkNotNull(articleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildNavigateEvent(fromPageId, articleId, createTime, duration);
            zolEvent.setEventCategory("pagefunction");
            zolEvent.setAction(EVENT_TYPE_LINK_SHARE);
            zolEvent.setActionTarget(shareType);

            JSONObject detail = buildArticleJson(articleId);

            ZolEventReporter.report(zolEvent, null, detail);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报字体大小事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackFontSize(String fromPage, String articleId, long createTime, int duration) {
        // Generic pagefunction path with action font_size.
        trackPageFunction(fromPage, articleId, "pagefunction", "font_size", createTime, duration);
    }

    /**
     * 上报夜间模式事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackNightMode(String fromPage, String articleId, long createTime, int duration) {
        // Generic pagefunction path with action night_mode.
        trackPageFunction(fromPage, articleId, "pagefunction", "night_mode", createTime, duration);
    }

    /**
     * 上报纠错事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackErrorCorrect(String fromPage, String articleId, long createTime, int duration) {
        // Generic pagefunction path with action error_correct.
        trackPageFunction(fromPage, articleId, "pagefunction", "error_correct", createTime, duration);
    }

    /**
     * 上报用户电话点击事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackUserPhone(String fromPage, String articleId, String proId, long createTime, int duration) {
        // Goes through trackProEvent, so the event has action user_phone, a product-library
        // to-event and the product id under to_pro_id. proId must not be null or nothing is
        // reported.
        trackProEvent(fromPage, articleId, proId, "user_phone", createTime, duration);
    }

    /**
     * 上报发表评论事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackPublishComment(String fromPage, String articleId, long createTime, int duration) {
        // Generic pagefunction path with action publish_comment.
        trackPageFunction(fromPage, articleId, "pagefunction", "publish_comment", createTime, duration);
    }

    /**
     * 上报阅读更多事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackReadMore(String fromPage, String articleId, long createTime, int duration) {
        // Generic pagefunction path with action read_more.
        trackPageFunction(fromPage, articleId, "pagefunction", "read_more", createTime, duration);
    }

    /**
     * Reports a tap on a recommended article. Unlike the pagefunction events it sets no category,
     * only action recommend. It sends a to-event describing the target article and puts both ids
     * in the detail.
     */
    public static void trackRecommend(String fromPage, String fromArticleId, String toArticleId, long createTime, int duration) {
        final String EVENT_TYPE_RECOMMEND = "recommend";
        try {
            ShareChecks.checkNotNull(fromArticleId);
            // Both ids are checked before startsWith below, so a null toArticleId ends in the
            // ShareException catch instead of reaching startsWith.
            ShareChecks.checkNotNull(toArticleId);

            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildNavigateEvent(fromPageId, fromArticleId, createTime, duration);
            zolEvent.setAction(EVENT_TYPE_RECOMMEND);
            // Ids that begin with a lowercase o count as outer articles: o123 gives the to product
            // name outer_article, while 123 or O123 gives topic_article.
            boolean isOuterArticle = toArticleId.startsWith("o");
            ZOLToEvent zolToEvent = new ZOLToEvent.ZOLToEventBuilder()
                    .withToActionName("information")
                    .withToProductId("article")
                    .withToProductName(isOuterArticle ? "outer_article" : "topic_article")
                    .build();

            // The detail is built by hand because the two ids differ, whereas buildArticleJson
            // repeats a single id.
            JSONObject detail = new JSONObject();
            detail.put("from_article_id", fromArticleId);
            detail.put("to_article_id", toArticleId);
            ZolEventReporter.report(zolEvent, zolToEvent, detail);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报点击查看图集事件
     *
     * @param fromPageName
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackPictureDetail(String fromPageName, String articleId, long createTime, int duration) {
        // Reports opening the picture gallery with category navigate, action picture_detail and
        // the preset to-event from PresetEvents.pictureViewToEvent. No ShareChecks call is made
        // here, so only JSONException is caught.
        final String EVENT_TYPE_PICTURE_DETAIL = "picture_detail";
        try {
            String fromPageId = StringUtil.nullToEmpty(fromPageName);
            ZOLFromEvent zolEvent = buildNavigateEvent(fromPageId, articleId, createTime, duration);
            zolEvent.setEventCategory("navigate");
            zolEvent.setAction(EVENT_TYPE_PICTURE_DETAIL);

            JSONObject detail = buildArticleJson(articleId);
            ZolEventReporter.report(zolEvent, PresetEvents.pictureViewToEvent(), detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报“更多评论”点击事件
     *
     * @param fromPageName
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackMoreComment(String fromPageName, String articleId, long createTime, int duration) {
        // Reports a tap on more comments with category navigate and action more_comment. The
        // to-event comes from CommentStatistics.buildCommentToEvent, which receives the normalized
        // page name, not the article id.
        final String EVENT_TYPE_MORE_COMMENT = "more_comment";
        try {
            String fromPageId = StringUtil.nullToEmpty(fromPageName);
            ZOLFromEvent zolEvent = buildNavigateEvent(fromPageId, articleId, createTime, duration);
            zolEvent.setEventCategory("navigate");
            zolEvent.setAction(EVENT_TYPE_MORE_COMMENT);

            // buildArticleJson is evaluated as an argument before report runs, so a JSONException
            // from it skips the report.
            ZolEventReporter.report(zolEvent, CommentStatistics.buildCommentToEvent(fromPageId), buildArticleJson(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报点击“退出”
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     * @param contentHeight 文档节点高度
     * @param scrollHeight  滚动高度
     */
    public static void trackExitReading(String fromPage, String articleId, long createTime, int duration, int scrollHeight, int contentHeight, String type) {
        // Reports leaving the article together with how far it was scrolled. The from-event is
        // built here rather than by buildNavigateEvent, and product name pagefunction and page id
        // exit_reading are set as builder fields, not with setters. Callers must pass scrollHeight
        // before contentHeight, in the order of the signature.
        final String EVENT_TYPE_EXIT_READING = "exit_reading";
        try {
            ShareChecks.checkNotNull(articleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromActionName("information")
                    .withFromActionParam(fromPageId)
                    .withFromCategory("article")
                    .withFromExtra("topic_article")
                    .withFromPageId(EVENT_TYPE_EXIT_READING)
                    .withFromEventTime(createTime)
                    .withFromPriority(duration)
                    .build();

            JSONObject detail = new JSONObject();
            // The detail has its own try, so a failing put still lets the event go out with
            // whatever keys were added before the failure.
            try {
                detail.put("from_article_id", articleId);
                detail.put("scroll_height", scrollHeight);
                detail.put("doc_content_height", contentHeight);
                // With org.json, passing a null type to put removes typeId instead of storing
                // null, so the key is simply absent.
                detail.put("typeId", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ZolEventReporter.report(zolEvent, null, detail);
        } catch (Exception e) {
            // Any exception, including one from ShareChecks or from report, ends the call without
            // printing anything.
            return;
        }
    }

    /**
     * 上报点击返回
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     * @param type
     */
    public static void trackCloseInformation(String fromPage, String articleId, long createTime, int duration, String type) {
        // Reports the back button. As in trackExitReading, the from-event is built in place, here
        // with product name close and page id back. typeId is added to the detail next to the
        // article id.
        final String EVENT_TYPE_CLICK_CLOSE = "close";
        try {
            ShareChecks.checkNotNull(articleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName(EVENT_TYPE_CLICK_CLOSE)
                    .withFromActionName("information")
                    .withFromActionParam(fromPageId)
                    .withFromCategory("article")
                    .withFromExtra("topic_article")
                    .withFromPageId("back")
                    .withFromEventTime(createTime)
                    .withFromPriority(duration)
                    .build();
            JSONObject detail = new JSONObject();
            detail.put("from_article_id", articleId);
            detail.put("typeId", type);

            ZolEventReporter.report(zolEvent, null, detail);
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * ZOLFrom 事件构造器
     *
     * @param fromPageId
     * @param articleId
     * @param createTime
     * @param duration
     * @return
     */
    private static ZOLFromEvent buildNavigateEvent(@NonNull final String fromPageId, @NonNull final String articleId, final long createTime, final int duration) {
        // Builds the from-event shared by the article events: product id click, product name
        // navigate, action name information, category article and extra topic_article, with the
        // page name as action param, createTime as event time and duration as priority. The
        // NonNull annotations are not checked inside this method.
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromActionName("information")
                .withFromActionParam(fromPageId)
                .withFromCategory("article")
                .withFromExtra("topic_article")
                .withFromEventTime(createTime)
                .withFromPriority(duration)
                .build();
    }

    /**
     * ZOLTo 事件构造器
     * @return
     */
    private static ZOLToEvent buildProLibraryEvent() {
        // Builds the to-event for product taps: action name pro_library, action param pro, and
        // product id and product name both detail. A new instance is built on each call.
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pro_library")
                .withToActionParam("pro")
                .withToProductId("detail")
                .withToProductName("detail")
                .build();
    }

    /**
     * Article 相关事件的构造器
     *
     * @param articleId
     * @return
     * @throws JSONException
     */
    private static JSONObject buildArticleJson(String articleId) throws JSONException {
        // Puts the same id under both keys; for example, 123 gives from_article_id 123 and
        // to_article_id 123. The events that stay on the current article use it.
        JSONObject detail = new JSONObject();
        detail.put("from_article_id", articleId);
        detail.put("to_article_id", articleId);

        return detail;
    }

    /**
     * 上报产品库相关事件的点击事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    private static void trackProEvent(String fromPage, String articleId, String proId, String type, long createTime, int duration) {
        // Common body for product-library taps: type becomes the action, no category is set, and
        // the to-event from buildProLibraryEvent is attached. articleId, proId and type must all
        // be non-null or nothing is reported.
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(proId);
            ShareChecks.checkNotNull(type);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildNavigateEvent(fromPageId, articleId, createTime, duration);
            zolEvent.setAction(type);

            // 构造ZOLTo事件
            ZOLToEvent zolToEvent = buildProLibraryEvent();
            JSONObject detail = new JSONObject();
            detail.put("from_article_id", articleId);
            // The product id goes under to_pro_id; trackSeriesProCard stores the same kind of
            // value under to_series_pro_id.
            detail.put("to_pro_id", proId);

            ZolEventReporter.report(zolEvent, zolToEvent, detail);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报系列产品库事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    private static void trackSeriesProCard(String fromPage, String articleId, String proId, long createTime, int duration) {
        // Works like trackProEvent with type fixed to product_card, but the product id goes under
        // to_series_pro_id.
        final String EVENT_TYPE_PRODUCT_CARD = "product_card";
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(proId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildNavigateEvent(fromPageId, articleId, createTime, duration);
            zolEvent.setAction(EVENT_TYPE_PRODUCT_CARD);

            // 构造ZOLTo事件
            ZOLToEvent zolToEvent = buildProLibraryEvent();
            JSONObject detail = new JSONObject();
            detail.put("from_article_id", articleId);
            detail.put("to_series_pro_id", proId);

            ZolEventReporter.report(zolEvent, zolToEvent, detail);
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
