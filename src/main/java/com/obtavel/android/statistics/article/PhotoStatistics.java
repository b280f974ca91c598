/*
 * Sends click-tracking events for photo-gallery articles through ZolEventReporter. buildPhotoEvent
 * presets click, navigate, information, the article category and the photo_article extra from the
 * caller's actionParam and eventTime. Unlike the article reporters, no priority is passed or set.
 * Most public reports go through reportPageFunction, which overrides the product name and page id.
 * The comment, share, related-article, back and picture-change reports adjust or build their own
 * events. No state is shared between calls.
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

/**
 * 图集文章的功能商业
 */
public class PhotoStatistics {

    /**
     * 分享
     *
     * @param actionParam
     * @param articleId   文章ID
     * @param eventTime   事件时间
     */
    public static void reportShare(String actionParam, String articleId, long eventTime) {
        // Delegates with the share page id; the one-line reporters that follow differ only in page
        // id.
        reportPageFunction(actionParam, articleId, EventConstants.NavigateAction.PAGEFUNCTION, EventConstants.ClickAction.SHARE, eventTime);
    }

    /**
     * 下载大图
     *
     * @param actionParam
     * @param articleId
     * @param eventTime
     */
    public static void reportDownload(String actionParam, String articleId, long eventTime) {
        reportPageFunction(actionParam, articleId, EventConstants.NavigateAction.PAGEFUNCTION, EventConstants.ClickAction.DOWNLOAD, eventTime);
    }

    /**
     * 收藏
     *
     * @param actionParam
     * @param articleId   文章ID
     * @param eventTime   事件时间
     */
    public static void reportFavorite(String actionParam, String articleId, long eventTime) {
        reportPageFunction(actionParam, articleId, EventConstants.NavigateAction.PAGEFUNCTION, EventConstants.ClickAction.FAVORITE, eventTime);
    }

    /**
     * 产品卡片
     * 底部相关产品
     *
     * @param actionParam
     * @param articleId
     * @param eventTime
     */
    public static void reportProductCard(String actionParam, String articleId, long eventTime) {
        // The product-card click stays a page-function event here, with no product-library
        // to-event and no product id in the extra.
        reportPageFunction(actionParam, articleId, EventConstants.NavigateAction.PAGEFUNCTION, EventConstants.ClickAction.PRODUCT_CARD, eventTime);
    }

    /**
     * 发布评论
     *
     * @param actionParam
     * @param articleId
     * @param eventTime
     */
    public static void reportPublishComment(String actionParam, String articleId, long eventTime) {
        reportPageFunction(actionParam, articleId, EventConstants.NavigateAction.PAGEFUNCTION, EventConstants.ClickAction.PUBLISH_COMMENT, eventTime);
    }

    /**
     * 更多评论
     *
     * @param actionParam
     * @param articleId
     * @param eventTime
     */
    public static void reportMoreComment(String actionParam, String articleId, long eventTime) {
        // Any exception, including a JSON failure, is caught and discarded. No check runs on
        // articleId.
        try {
            actionParam = StringUtil.nullToEmpty(actionParam);
            ZOLFromEvent zolFromEvent = buildPhotoEvent(actionParam, eventTime);
            zolFromEvent.setFromProductName(EventConstants.NavigateAction.NAVIGATE);
            zolFromEvent.setFromPageId(EventConstants.ClickAction.MORE_COMMENT);
            // The normalized actionParam feeds both the from-event and
            // CommentStatistics.buildCommentToEvent.
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, CommentStatistics.buildCommentToEvent(actionParam), buildArticleJson(articleId));
        } catch (Exception e) {
        }
    }

    /**
     * 分享到某个平台
     *
     * @param actionParam
     * @param articleId
     */
    public static void reportSharePlatform(String actionParam, String articleId, long eventTime) {
        try {
            ShareChecks.checkNotNull(articleId);
            ZOLFromEvent zolFromEvent = buildPhotoEvent(StringUtil.nullToEmpty(actionParam), eventTime);
            zolFromEvent.setFromProductName(EventConstants.NavigateAction.PAGEFUNCTION);
            // This method takes no pageName, so the event carries only the share_platform page id
            // and the article id pair.
            zolFromEvent.setFromPageId(EventConstants.ClickAction.SHARE_PLATFORM);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, buildArticleJson(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 链接分享
     *
     * @param actionParam
     * @param articleId
     */
    public static void reportLinkShare(String actionParam, String articleId, String pageName, long eventTime) {
        try {
            ShareChecks.checkNotNull(articleId);
            // pageName must pass the null check and becomes the from page name.
            ShareChecks.checkNotNull(pageName);
            ZOLFromEvent zolFromEvent = buildPhotoEvent(StringUtil.nullToEmpty(actionParam), eventTime);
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
     * 相关文章点击量
     *
     * @param actionParam
     * @param articleId
     * @param toActionParam
     * @param toArticleId
     */
    public static void reportCommonArticle(String actionParam, String articleId, String toActionParam, String toArticleId, long eventTime) {
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(toArticleId);
            actionParam = StringUtil.nullToEmpty(actionParam);
            // Both action params are normalized because toActionParam goes into the to-event
            // builder as the target's action param.
            toActionParam = StringUtil.nullToEmpty(toActionParam);
            ZOLFromEvent zolFromEvent = buildPhotoEvent(actionParam, eventTime);
            // The ArticleSource common_article value is used as the from page id to mark a
            // related-article click, and the product name stays navigate.
            zolFromEvent.setFromPageId(EventConstants.ArticleSource.COMMON_ARTICLE);

            ZOLToEvent zolToEvent = new ZOLToEvent.ZOLToEventBuilder()
                    .withToActionName(EventConstants.InfoType.INFORMATION)
                    .withToActionParam(toActionParam)
                    .withToProductId(EventConstants.ArticleTarget.ARTICLE)
                    .withToProductName(EventConstants.ArticleSource.COMMON_ARTICLE)
                    .build();
            // The extra keeps the gallery id and the clicked article id apart, unlike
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
     * 关闭返回
     *
     * @param actionParam
     * @param articleId
     * @param eventTime
     */
    public static void reportBackClose(String actionParam, String articleId, long eventTime) {
        try {
            ShareChecks.checkNotNull(articleId);
            ZOLFromEvent zolFromEvent = buildPhotoEvent(StringUtil.nullToEmpty(actionParam), eventTime);
            // Back/close uses the close product name and the back page id, and sends the same
            // from/to article pair as the other reports.
            zolFromEvent.setFromProductName(EventConstants.NavigateAction.CLOSE);
            zolFromEvent.setFromPageId(EventConstants.ClickAction.BACK);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, buildArticleJson(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片详情切换点击量
     *
     * @param actionParam
     * @param articleId
     * @param pageName    当页的图片ID
     * @param eventTime
     */
    public static void reportPictureDetailChange(String actionParam, String articleId, String pageName, long eventTime) {
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(pageName);
            actionParam = StringUtil.nullToEmpty(actionParam);
            // Built inline because pageName, the current picture's id, goes in the product id
            // field where other events hold click. No from page name is set, and as elsewhere in
            // this class there is no priority.
            ZOLFromEvent zolFromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId(pageName)
                    .withFromProductName(EventConstants.NavigateAction.PAGEFUNCTION)
                    .withFromActionName(EventConstants.InfoType.INFORMATION)
                    .withFromActionParam(actionParam)
                    .withFromPageId(EventConstants.ClickAction.PICTURE_DETAIL_CHANGE)
                    .withFromCategory(EventConstants.ArticleTarget.ARTICLE)
                    .withFromExtra(EventConstants.ArticleSource.PHOTO_ARTICLE)
                    .withFromEventTime(eventTime)
                    .build();
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, buildArticleJson(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 图集相关事件共用一个pageId的方法
     * <p>
     * pagefunction
     * 图集的内的文章点击事件
     *
     * @param actionParam
     * @param articleId
     * @param eventTime
     * @param pageId      点击的ID
     * @param productName 页面功能名称
     */
    private static void reportPageFunction(String actionParam, String articleId,
                                           String productName, String pageId,
                                           long eventTime) {
        try {
            // All three strings must pass ShareChecks.checkNotNull; a ShareException is printed
            // and nothing is sent.
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(productName);
            ShareChecks.checkNotNull(pageId);
            ZOLFromEvent zolFromEvent = buildPhotoEvent(StringUtil.nullToEmpty(actionParam), eventTime);
            zolFromEvent.setFromProductName(productName);
            zolFromEvent.setFromPageId(pageId);
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, buildArticleJson(articleId));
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
     * @return 公用的事件
     */
    private static ZOLFromEvent buildPhotoEvent(@io.reactivex.annotations.NonNull String actionParam, long eventTime) {
        // The shared base for photo events, with only actionParam and eventTime supplied by the
        // caller.
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId(EventConstants.ClickType.CLICK)
                .withFromProductName(EventConstants.NavigateAction.NAVIGATE)
                .withFromActionName(EventConstants.InfoType.INFORMATION)
                .withFromActionParam(actionParam)
                .withFromCategory(EventConstants.ArticleTarget.ARTICLE)
                .withFromExtra(EventConstants.ArticleSource.PHOTO_ARTICLE)
                .withFromEventTime(eventTime)
                .build();
    }

    /**
     * 通用的JSONObject的生成方式
     *
     * @param articleId
     * @throws JSONException
     */
    private static JSONObject buildArticleJson(String articleId) throws JSONException {
        // For example, articleId "9" gives {"from_article_id":"9","to_article_id":"9"}.
        final JSONObject eventJson = new JSONObject();
        eventJson.put(EventConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
        eventJson.put(EventConstants.ParamKeys.TO_ARTICLE_ID, articleId);
        return eventJson;
    }
}
