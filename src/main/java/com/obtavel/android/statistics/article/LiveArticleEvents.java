/*
 * Builds and reports analytics events for the live article page. Each public track method checks
 * articleId with ShareChecks.checkNotNull and passes the page name through StringUtil.nullToEmpty.
 * It then gets a from-event from buildLiveEvent, sets a category, an action and sometimes a
 * target, and passes everything to ZolEventReporter.report with a JSONObject detail. The article
 * id travels only in the detail, because buildLiveEvent does not take it. ShareException and
 * JSONException are caught and printed, so a failed event is dropped rather than passed to the
 * caller.
 */
package com.obtavel.android.statistics.article;

import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desction:直播资讯产生的事件
 */
public class LiveArticleEvents {

    /**
     * 上报菜单按钮的点击事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackMenu(String fromPage, String articleId, long createTime, int duration) {
        // Reports the menu tap as category pagefunction, action menu, with only from_article_id in
        // the detail and no to-event.
        try {
            ShareChecks.checkNotNull(articleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildLiveEvent(fromPageId, createTime, duration);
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
     * 上报微信的点击事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackWechatShare(String fromPage, String articleId, long createTime, int duration) {
        // Reports a WeChat share tap with action mp_share and target wechat_friends. Unlike the
        // ArticleEvents version, the detail holds only from_article_id.
        final String EVENT_TYPE_LINK_SHARE = "mp_share";
        try {
            ShareChecks.checkNotNull(articleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildLiveEvent(fromPageId, createTime, duration);
            zolEvent.setEventCategory("pagefunction");
            zolEvent.setAction(EVENT_TYPE_LINK_SHARE);
            zolEvent.setActionTarget("wechat_friends");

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
     * 上报直播资讯范本的点击事件
     *
     * @param fromPage
     * @param articleId
     * @param sharePlatform
     * @param createTime
     * @param duration
     */
    public static void trackCardShare(final String fromPage, final String articleId, final String sharePlatform, final long createTime, final int duration) {
        // Reports a card share. sharePlatform is required and becomes the action target under
        // action card_share; a null value ends in the ShareException catch.
        final String EVENT_TYPE_CARD_SHARE = "card_share";
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(sharePlatform);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildLiveEvent(fromPageId, createTime, duration);
            zolEvent.setEventCategory("pagefunction");
            zolEvent.setAction(EVENT_TYPE_CARD_SHARE);
            zolEvent.setActionTarget(sharePlatform);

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
     * 上报直播资讯链接分享的点击事件
     *
     * @param fromPage
     * @param articleId
     * @param shareType
     * @param createTime
     * @param duration
     */
    public static void trackLinkShare(final String fromPage, final String articleId, final String shareType, final long createTime, final int duration) {
        // Reports a link share. shareType is required and becomes the action target under action
        // link_share.
        final String EVENT_TYPE_LINK_SHARE = "link_share";
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(shareType);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildLiveEvent(fromPageId, createTime, duration);
            zolEvent.setEventCategory("pagefunction");
            zolEvent.setAction(EVENT_TYPE_LINK_SHARE);
            zolEvent.setActionTarget(shareType);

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
     * 上报点击返回事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackCloseBack(String fromPage, String articleId, long createTime, int duration) {
        // Reports the top back button as category close, action back. Both values are set with
        // setters on the live from-event, whereas ArticleEvents puts them into builder fields.
        try {
            ShareChecks.checkNotNull(articleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildLiveEvent(fromPageId, createTime, duration);
            zolEvent.setEventCategory("close");
            zolEvent.setAction("back");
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
     * 上报点击底部的返回事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackCloseBottom(String fromPage, String articleId, long createTime, int duration) {
        // Reports the bottom back button with the same category close as trackCloseBack but action
        // bottom_back, which is what separates the two taps.
        final String EVENT_TYPE_CLOSE = "close";
        try {
            ShareChecks.checkNotNull(articleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildLiveEvent(fromPageId, createTime, duration);
            zolEvent.setEventCategory(EVENT_TYPE_CLOSE);
            zolEvent.setAction("bottom_back");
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
     * 上报直播资讯产生点击退出事件
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackExitReading(String fromPage, String articleId, long createTime, int duration, int scrollHeight, int contentHeight) {
        // Reports an exit with scroll data: category pagefunction, action exit_reading, and
        // scroll_height and doc_content_height in the detail. scrollHeight comes before
        // contentHeight in the signature.
        try {
            ShareChecks.checkNotNull(articleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildLiveEvent(fromPageId, createTime, duration);
            zolEvent.setEventCategory("pagefunction");
            zolEvent.setAction("exit_reading");
            JSONObject detail = new JSONObject();
            // A failing put is printed and the event is still reported with the keys added so far.
            try {
                detail.put("from_article_id", articleId);
                detail.put("scroll_height", scrollHeight);
                detail.put("doc_content_height", contentHeight);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ZolEventReporter.report(zolEvent, null, detail);
        } catch (Exception e) {
            // Catches any exception, including a ShareException from the check, prints it and
            // reports nothing further.
            e.printStackTrace();
        }
    }

    /**
     * 上报直播资讯平台分享的点击事件
     *
     * @param fromPage
     * @param articleId
     * @param sharePlatform
     * @param createTime
     * @param duration
     */
    public static void trackSharePlatform(final String fromPage, final String articleId, final String sharePlatform, final long createTime, final int duration) {
        // Reports a platform share. Only articleId is checked, and sharePlatform is passed to
        // setActionTarget as given.
        final String EVENT_TYPE_LINK_SHARE = "share_platform";
        try {
            ShareChecks.checkNotNull(articleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildLiveEvent(fromPageId, createTime, duration);
            zolEvent.setEventCategory("pagefunction");
            zolEvent.setAction(EVENT_TYPE_LINK_SHARE);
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
     * 上报点击图片的点击事件
     * 用户点击行为，点击动作后上报
     *
     * @param fromPage
     * @param articleId
     * @param createTime
     * @param duration
     */
    public static void trackPictureDetail(String fromPage, String articleId, long createTime, int duration) {
        // Reports a gallery tap. Only the action picture_detail is set, with no category, and the
        // preset to-event from PresetEvents.pictureViewToEvent is attached. The detail repeats
        // articleId as both the from id and the to id.
        final String EVENT_TYPE_PICTURE_DETAIL = "picture_detail";
        try {
            ShareChecks.checkNotNull(articleId);
            String fromPageId = StringUtil.nullToEmpty(fromPage);
            ZOLFromEvent zolEvent = buildLiveEvent(fromPageId, createTime, duration);
            zolEvent.setAction(EVENT_TYPE_PICTURE_DETAIL);

            JSONObject detail = new JSONObject();
            detail.put("from_article_id", articleId);
            detail.put("to_article_id", articleId);

            ZolEventReporter.report(zolEvent, PresetEvents.pictureViewToEvent(), detail);
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 构造直播资讯的from事件
     *
     * @param fromPageId
     * @param createTime
     * @param duration
     * @return
     */
    public static ZOLFromEvent buildLiveEvent(String fromPageId, long createTime, int duration) {
        // Builds the from-event for live articles: product id click, product name navigate, action
        // name information, category article and extra live_article, with the page name as action
        // param, createTime as event time and duration as priority. It is public, and the extra
        // value is the only field that differs from the article and video builders.
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromActionName("information")
                .withFromActionParam(fromPageId)
                .withFromCategory("article")
                .withFromExtra("live_article")
                .withFromEventTime(createTime)
                .withFromPriority(duration)
                .build();
    }
}
