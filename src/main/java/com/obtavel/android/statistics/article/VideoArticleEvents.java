/*
 * Builds and reports analytics events for the video article page. Most track methods check their
 * ids with ShareChecks.checkNotNull and pass the page name through StringUtil.nullToEmpty. They
 * then get a from-event from buildVideoEvent, set a category, an action and sometimes a target,
 * and pass everything to ZolEventReporter.report with a JSONObject detail. Share, favorite and
 * publish-comment taps go through trackVideoPageFunction, while the exit and back events build
 * their from-event in place with extra video_article. ShareException and JSONException, or in two
 * methods any exception, are caught inside the method, so a failed event is dropped rather than
 * passed to the caller.
 */
package com.obtavel.android.statistics.article;

import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.comment.CommentStatistics;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.annotations.NonNull;

/**
 * Desction:视频详情页相关事件
 */
public class VideoArticleEvents {

    /**
     * 上报视频详情页菜单点击事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackMenu(String fromPage, String articleId, long createTime, int duration) {
        // Reports the menu tap as category pagefunction, action menu, with only from_article_id in
        // the detail.
        try {
            ShareChecks.checkNotNull(articleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildVideoEvent(fromPageId, createTime, duration);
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
     * 上报微信点击事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackWechatShare(String fromPage, String articleId, long createTime, int duration) {
        // Reports a WeChat share with action mp_share and target wechat_friends. The detail comes
        // from buildArticleJson, with the id as both the from id and the to id.
        final String EVENT_TYPE_LINK_SHARE = "mp_share";
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(createTime);
            ShareChecks.checkNotNull(duration);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildVideoEvent(fromPageId, createTime, duration);
            zolEvent.setEventCategory("pagefunction");
            zolEvent.setAction(EVENT_TYPE_LINK_SHARE);
            zolEvent.setActionTarget("wechat_friends");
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
        // Generic path with category pagefunction and action share.
        trackVideoPageFunction(fromPage, articleId, "pagefunction", "share", createTime, duration);
    }

    /**
     * 上报点击平台分享
     *
     * @param fromPage
     * @param articleId
     * @param sharePlatform
     * @param createTime
     * @param duration
     */
    public static void trackSharePlatform(final String fromPage, final String articleId, final String sharePlatform, final long createTime, final int duration) {
        // Reports a platform share. Only articleId is checked and sharePlatform becomes the action
        // target as given. The detail carries only from_article_id, unlike the card and link
        // shares in this class.
        final String EVENT_TYPE_SHARE_PLATFORM = "share_platform";
        try {
            ShareChecks.checkNotNull(articleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildVideoEvent(fromPageId, createTime, duration);
            zolEvent.setEventCategory("pagefunction");
            zolEvent.setAction(EVENT_TYPE_SHARE_PLATFORM);
            zolEvent.setActionTarget(sharePlatform);
            JSONObject detail = new JSONObject();
            detail.put("from_article_id", articleId);

            ZolEventReporter.report(zolEvent, null, detail);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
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
        // Generic path with action favorite.
        trackVideoPageFunction(fromPage, articleId, "pagefunction", "favorite", createTime, duration);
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
        // Reports a card share. shareType is required and becomes the action target under action
        // card_share.
        final String EVENT_TYPE_CARD_SHARE = "card_share";
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(shareType);
            ShareChecks.checkNotNull(createTime);
            ShareChecks.checkNotNull(duration);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildVideoEvent(fromPageId, createTime, duration);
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
     * 上报点击链接分享
     *
     * @param fromPage
     * @param articleId
     * @param shareType
     * @param createTime
     * @param duration
     */
    public static void trackLinkShare(final String fromPage, final String articleId, final String shareType, final long createTime, final int duration) {
        // Same as trackCardShare but with action link_share.
        final String EVENT_TYPE_LINK_SHARE = "link_share";
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(shareType);
            ShareChecks.checkNotNull(createTime);
            ShareChecks.checkNotNull(duration);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildVideoEvent(fromPageId, createTime, duration);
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
     * 上报发表评论
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackPublishComment(String fromPage, String articleId, long createTime, int duration) {
        // Generic path with action publish_comment.
        trackVideoPageFunction(fromPage, articleId, "pagefunction", "publish_comment", createTime, duration);
    }

    /**
     * 上报点击推荐事件
     *
     * @param fromPage
     * @param fromArticleId
     * @param toPage
     * @param toArticleId
     * @param createTime
     * @param duration
     */
    public static void trackRecommendVideo(String fromPage, String fromArticleId, String toPage, String toArticleId, long createTime, int duration) {
        // Reports a tap on a recommended video: action recommend_video, no category, and a
        // to-event whose action param is the normalized target page name. Unlike
        // ArticleEvents.trackRecommend there is no outer-article test, so the to product name is
        // always video_article.
        final String EVENT_TYPE_RECOMMEND = "recommend_video";
        try {
            ShareChecks.checkNotNull(fromArticleId);
            ShareChecks.checkNotNull(toArticleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            // toPage is normalized the same way as fromPage because it becomes the to-event's
            // action param.
            String toPageId = StringUtil.nullToEmpty(toPage);
            ZOLFromEvent zolEvent = buildVideoEvent(fromPageId, createTime, duration);
            zolEvent.setAction(EVENT_TYPE_RECOMMEND);
            // 构造ZOLTo事件
            ZOLToEvent zolToEvent = new ZOLToEvent.ZOLToEventBuilder()
                    .withToActionName("information")
                    .withToActionParam(toPageId)
                    .withToProductId("article")
                    .withToProductName("video_article")
                    .build();
            // Both ids go into the detail by hand because they differ.
            JSONObject detail = new JSONObject();
            detail.put("from_article_id", fromArticleId);
            detail.put("to_article_id", toArticleId);
            ZolEventReporter.report(zolEvent, zolToEvent, detail);
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报退出
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     * @param contentHeight 文档节点高度
     * @param scrollHeight  滚动高度
     */
    public static void trackExitReadingVideo(String fromPage, String articleId, long createTime, int duration, int scrollHeight, int contentHeight) {
        // Reports an exit with scroll data. The from-event is built in place, with product name
        // pagefunction and page id exit_reading, instead of through buildVideoEvent. scrollHeight
        // comes before contentHeight in the signature.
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
                    .withFromExtra("video_article")
                    .withFromPageId(EVENT_TYPE_EXIT_READING)
                    .withFromEventTime(createTime)
                    .withFromPriority(duration)
                    .build();

            JSONObject detail = new JSONObject();
            // A failing put is ignored without printing, and the event is still reported with the
            // keys added so far.
            try {
                detail.put("from_article_id", articleId);
                detail.put("scroll_height", scrollHeight);
                detail.put("doc_content_height", contentHeight);
            } catch (JSONException e) {
                // Ignored
            }
            ZolEventReporter.report(zolEvent, null, detail);
        } catch (Exception e) {
            // Any exception, including a ShareException from the check, is printed and nothing
            // further is reported.
            e.printStackTrace();
        }
    }

    /**
     * 上报点击的返回
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackCloseVideo(String fromPage, String articleId, long createTime, int duration) {
        // Reports the back button with a from-event built in place, using product name close and
        // page id back. Unlike ArticleEvents.trackCloseInformation, no typeId is sent.
        try {
            ShareChecks.checkNotNull(articleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("close")
                    .withFromActionName("information")
                    .withFromActionParam(fromPageId)
                    .withFromCategory("article")
                    .withFromExtra("video_article")
                    .withFromPageId("back")
                    .withFromEventTime(createTime)
                    .withFromPriority(duration)
                    .build();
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
     * 上报点击视频的“更多评论”
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackMoreComment(String fromPage, String articleId, long createTime, int duration) {
        // Reports a more-comments tap with category navigate, action more_comment and the to-event
        // from CommentStatistics.buildCommentToEvent, which receives the page name. articleId is
        // not checked here.
        final String EVENT_TYPE_MORE_COMMENT = "more_comment";
        try {
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildVideoEvent(fromPageId, createTime, duration);
            zolEvent.setEventCategory("navigate");
            zolEvent.setAction(EVENT_TYPE_MORE_COMMENT);

            // buildArticleJson runs as an argument before report, so a failure in it skips the
            // report.
            ZolEventReporter.report(zolEvent, CommentStatistics.buildCommentToEvent(fromPageId), buildArticleJson(articleId));
        } catch (Exception e) {
            // Any exception ends the call with nothing printed.
            return;
        }
    }

    /**
     * ZOLFrom 事件构造器
     *
     * @param fromPageId
     * @param createTime
     * @param duration
     * @return
     */
    public static ZOLFromEvent buildVideoEvent(@NonNull final String fromPageId, final long createTime, final int duration) {
        // Builds the video from-event with the same fixed fields as the other article builders,
        // except that the extra is video_article. It is public, and the NonNull annotation is not
        // checked inside it.
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromActionName("information")
                .withFromActionParam(fromPageId)
                .withFromCategory("article")
                .withFromExtra("video_article")
                .withFromEventTime(createTime)
                .withFromPriority(duration)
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
        // Repeats one id under both keys; for example, 42 gives from_article_id 42 and
        // to_article_id 42.
        JSONObject detail = new JSONObject();
        detail.put("from_article_id", articleId);
        detail.put("to_article_id", articleId);

        return detail;
    }

    /**
     * 上报视频详情页中的事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    private static void trackVideoPageFunction(String fromPage, String articleId, String key, String eventType, long createTime, int duration) {
        // Shared body for pagefunction taps: key becomes the category and eventType the action, so
        // trackFavorite sends category pagefunction, action favorite. The string arguments are
        // checked before the event is built, and the detail comes from buildArticleJson.
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(eventType);
            ShareChecks.checkNotNull(key);
            ShareChecks.checkNotNull(createTime);
            ShareChecks.checkNotNull(duration);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildVideoEvent(fromPageId, createTime, duration);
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
}
