/*
 * Reports comment interactions as from-events through ZolEventReporter: like, complain, share,
 * close, publish, and the user-phone action. The article id goes along as extra JSON. Like,
 * complain and share go through sendCommentEvent, which takes the shared event from
 * buildCommentFromEvent and changes only its page id. Close builds its own event, while publish
 * and user-phone adjust the shared event after it is built. Every sender catches JSONException and
 * ShareException, prints the trace, and skips the send when either is thrown before it.
 */
package com.obtavel.android.statistics.comment;

import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import io.reactivex.annotations.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentStatistics {


    /**
     * commentId becomes the from action param, the complain constant becomes the page id, and
     * articleId goes into the extra JSON.
     */
    public static void sendComplainComment(String commentId, String articleId, long fromEventTime, int fromPageType) {
        sendCommentEvent(commentId, articleId, CommentConstants.CommentAction.COMPLAIN_COMMENT, fromEventTime,
                fromPageType);
    }

    public static void sendLikeComment(String commentId, String articleId, long fromEventTime, int fromPageType) {
        sendCommentEvent(commentId, articleId, CommentConstants.CommentAction.LIKE_COMMENT, fromEventTime,
                fromPageType);
    }

    public static void sendCloseComment(String commentId, String articleId, long fromEventTime, int fromPageType) {
        try {
            // Only articleId is checked here, before any event is built; commentId is passed on
            // unchecked.
            ShareChecks.checkNotNull(articleId);
            // Built in full rather than through buildCommentFromEvent because it differs in two
            // places: product name close instead of navigate, and page id back.
            ZOLFromEvent closeEvent = new ZOLFromEvent
                    .ZOLFromEventBuilder()
                    .withFromProductId(CommentConstants.ClickAction.CLICK)
                    .withFromProductName(CommentConstants.NavigateAction.CLOSE)
                    .withFromActionName(CommentConstants.InformationType.INFORMATION)
                    .withFromActionParam(commentId)
                    .withFromCategory(CommentConstants.CommentType.COMMENT)
                    .withFromExtra(CommentConstants.CommentTarget.COMMENT)
                    .withFromPageId(CommentConstants.CommentAction.BACK)
                    .withFromEventTime(fromEventTime)
                    .withFromPriority(fromPageType)
                    .build();
            JSONObject extraJson = buildArticleParams(articleId);
            // No to-event is passed, only the from-event and the article extra.
            ZolEventReporter.sendFromToEventWithExtra(closeEvent, null, extraJson);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    public static void sendPublishComment(String commentId,
                                          String articleId, boolean isPublish, long fromEventTime, int fromPageType) {
        try {
            ShareChecks.checkNotNull(articleId);
            // Starts from the shared event, then replaces the product name with pagefunction and
            // sets page id publish_comment. isPublish true gives page name publish, and false
            // gives reply.
            ZOLFromEvent publishEvent = buildCommentFromEvent(commentId, fromEventTime, fromPageType);
            publishEvent.setFromProductName(CommentConstants.NavigateAction.PAGEFUNCTION);
            publishEvent.setFromPageId(CommentConstants.CommentAction.PUBLISH_COMMENT);
            publishEvent.setFromPageName(isPublish ? CommentConstants.PublishType.PUBLISH : CommentConstants.PublishType.REPLY);
            ZolEventReporter.sendFromToEventWithExtra(publishEvent, null, buildArticleParams(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    public static void sendShareComment(String commentId, String articleId, long fromEventTime, int fromPageType) {
        sendCommentEvent(commentId, articleId, CommentConstants.CommentAction.SHARE_COMMENT, fromEventTime,
                fromPageType);
    }

    public static void sendProUserPhone(String commentId, String articleId, String proId, long fromEventTime, int fromPageType) {
        try {
            ShareChecks.checkNotNull(articleId);
            // Both ids are checked because both go into the extra JSON below.
            ShareChecks.checkNotNull(proId);
            ZOLFromEvent userPhoneEvent = buildCommentFromEvent(commentId, fromEventTime, fromPageType);
            userPhoneEvent.setFromPageId(CommentConstants.CommentAction.USER_PHONE);
            // To-event for the product detail destination, built from fixed strings only.
            ZOLToEvent proUserEvent = new ZOLToEvent.ZOLToEventBuilder()
                    .withToActionName("pro_library")
                    .withToActionParam("pro")
                    .withToProductId("detail")
                    .withToProductName("detail")
                    .build();
            // Unlike the other senders, this extra carries two keys: from_article_id and
            // to_pro_id.
            JSONObject extraParams = new JSONObject();
            extraParams.put(CommentConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
            extraParams.put(CommentConstants.ParamKeys.TO_PRO_ID, proId);
            ZolEventReporter.sendFromToEventWithExtra(userPhoneEvent, proUserEvent, extraParams);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared from-event for comment actions: click, navigate and information, with the comment id
     * as action param and comment as category and extra. The page id and page name are left for
     * callers to set after build.
     */
    private static ZOLFromEvent buildCommentFromEvent(@NonNull String commentId,
                                                      long fromEventTime, int fromPageType) {
        return new ZOLFromEvent
                .ZOLFromEventBuilder()
                .withFromProductId(CommentConstants.ClickAction.CLICK)
                .withFromProductName(CommentConstants.NavigateAction.NAVIGATE)
                .withFromActionName(CommentConstants.InformationType.INFORMATION)
                .withFromActionParam(commentId)
                .withFromCategory(CommentConstants.CommentType.COMMENT)
                .withFromExtra(CommentConstants.CommentTarget.COMMENT)
                .withFromEventTime(fromEventTime)
                .withFromPriority(fromPageType)
                .build();
    }

    /**
     * To-event pointing at a comment: action information, the comment id as param, and comment as
     * product id and name.
     */
    public static ZOLToEvent buildCommentToEvent(String commentId) {
        return new ZOLToEvent
                .ZOLToEventBuilder()
                .withToActionName(CommentConstants.InformationType.INFORMATION)
                .withToActionParam(commentId)
                .withToProductId(CommentConstants.CommentTarget.COMMENT)
                .withToProductName(CommentConstants.CommentTarget.COMMENT)
                .build();
    }

    /**
     * Returns a new object on each call holding only from_article_id. A JSONException from put
     * propagates to the caller's catch.
     */
    private static JSONObject buildArticleParams(String articleId) throws JSONException {
        JSONObject commentParams = new JSONObject();
        commentParams.put(CommentConstants.ParamKeys.FROM_ARTICLE_ID, articleId);
        return commentParams;
    }

    /**
     * Common path for like, complain and share. The pageName argument goes into the from page id,
     * not the page name.
     */
    private static void sendCommentEvent(String commentId,
                                         String articleId, String pageName, long fromEventTime, int fromPageType) {
        try {
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(pageName);
            ZOLFromEvent likeCommentEvent = buildCommentFromEvent(commentId, fromEventTime, fromPageType);
            likeCommentEvent.setFromPageId(pageName);
            ZolEventReporter.sendFromToEventWithExtra(likeCommentEvent, null, buildArticleParams(articleId));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

}
