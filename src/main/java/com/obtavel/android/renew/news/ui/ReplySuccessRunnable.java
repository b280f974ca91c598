/*
 * Runs on the activity's handler after a comment post returned a non-empty result map. It toasts
 * the "detail" text and hides the reply panel, then branches on "esg". With "0" it clears the
 * input, refreshes the comment count, pushes the posted text into the page through reloadComments
 * and records rewards and stats; other values only report the failure. Both branches send a
 * comment event only when isSpecialType is true.
 */
package com.obtavel.android.renew.news.ui;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.util.ArticleStatHelper;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.TaskRewardTask;

import java.util.Map;

class ReplySuccessRunnable implements Runnable {
    /**
     * Supplies the activity, the server's resultMap and the comment text the thread was created
     * with.
     */
    final CommentSubmitThread thread;

    ReplySuccessRunnable(CommentSubmitThread thread) {
        this.thread = thread;
    }

    public void run() {
        Toast.makeText(thread.activity,
                thread.resultMap.get("detail"),
                Toast.LENGTH_SHORT).show();
        thread.activity.hideReplyPanel();
        if (thread.resultMap.get("esg").equals(
                "0")) {
            // 成功时才上报
            if (thread.activity.isSpecialType()) {
                // The event marks a comment on the content when replyId is empty and a reply to
                // another comment otherwise, with success true and no message.
                Map<String, String> paramsMap = CommentEvents
                        .buildCommentParams(
                                "长视频详情",
                                "长视频详情",
                                thread.activity.articleId,
                                TextUtils
                                        .isEmpty(thread.activity.replyId) ? "对内容评论"
                                        : "回复他人评论", true,
                                "");
                CommentEvents
                        .reportComment(
                                thread.activity,
                                paramsMap);
            }
            thread.activity.commentInput
                    .setText("");
            // CommentCountTask is an inner class of the activity, so it is created through that
            // instance.
            thread.activity.new CommentCountTask()
                    .execute();
            String commentText = thread.commentText;
            // The page refresh, rewards, stats, panel hiding and isCommenting reset all run only
            // when the saved text is non-blank after trimming.
            if (commentText != null
                    && commentText.trim() != ""
                    && !commentText.trim().equals(
                    "")) {
                // Quotes are escaped because the text is placed inside a single-quoted JavaScript
                // string.
                commentText = StringHelper
                        .escapeQuotes(commentText);// 处理引号
                // evaluateJavascript exists from API 19, just above JELLY_BEAN_MR2; older devices
                // run the same call as a javascript: URL, such as
                // "javascript:reloadComments('hi')" for "hi".
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    thread.activity.webView
                            .evaluateJavascript(
                                    "javascript:reloadComments('"
                                            + commentText
                                            + "')",
                                    new JsResultCallback(ReplySuccessRunnable.this));

                } else {
                    thread.activity.webView
                            .loadUrl("javascript:reloadComments('"
                                    + commentText
                                    + "')");
                }
                thread.activity.jsMethodName = "";
                // 执行做任务的统计逻辑
                if (!TextUtils
                        .isEmpty(thread.activity.articleId)) {
                    // Rewards and stats need an articleId; the stat type is TYPE_COMMENT when
                    // replyId is empty and TYPE_REPLY otherwise.
                    TaskRewardTask mRewardTask = new TaskRewardTask(
                            thread.activity.getApplication(),
                            UserInfoStore.getSsid(),
                            "comArticle",
                            thread.activity.articleId);
                    mRewardTask.execute();
                    if (TextUtils
                            .isEmpty(thread.activity.replyId)) {
                        ArticleStatHelper
                                .record(
                                        thread.activity,
                                        ArticleStatHelper.TYPE_COMMENT,
                                        thread.activity.articleId);
                    } else {
                        ArticleStatHelper
                                .record(
                                        thread.activity,
                                        ArticleStatHelper.TYPE_REPLY,
                                        thread.activity.articleId);
                    }
                }
                thread.activity.hideReplyPanel();
                thread.activity.reportPageOpen();
                thread.activity.isCommenting = false;
            }
        } else {
            // 失败时也要上报
            try {
                // The failure event carries false and the server's detail text; any exception here
                // is swallowed, leaving the toast already shown.
                if (thread.activity.isSpecialType()) {
                    Map<String, String> paramsMap = CommentEvents
                            .buildCommentParams(
                                    "长视频详情",
                                    "长视频详情",
                                    thread.activity.articleId,
                                    TextUtils
                                            .isEmpty(thread.activity.replyId) ? "对内容评论"
                                            : "回复他人评论",
                                    false,
                                    thread.resultMap
                                            .get("detail"));
                    CommentEvents
                            .reportComment(
                                    thread.activity,
                                    paramsMap);
                }
            } catch (Exception e) {
            }
        }
    }
}
