/*
 * Posts a comment off the main thread: it reads and escapes the reply box text, sends it with the
 * article, reply and session ids, then posts ReplySuccessRunnable or ReplyFailedRunnable to the
 * activity's handler, depending on whether a non-empty result map came back. isCommenting is
 * cleared on every path.
 */
package com.obtavel.android.renew.news.ui;

import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.TextSanitizer;

import java.util.Map;

class CommentSubmitThread extends Thread {
    final NewsContentActivity activity;
    Map<String, String> resultMap = null;
    /**
     * Kept for ReplySuccessRunnable to show in the page; the text actually posted is read from
     * commentInput in run().
     */
    final String commentText;

    CommentSubmitThread(NewsContentActivity activity, String commentText) {
        this.activity = activity;
        this.commentText = commentText;
    }

    public void run() {
        try {
            activity.showProgressDialog();
            String content = activity.commentInput
                    .getText().toString();
            content = TextSanitizer.sanitize(content);
            // Escapes angle brackets after sanitizing. For example, "a<b>" becomes "a&lt;b&gt;".
            content = content.replaceAll(">", "&gt;");
            content = content.replaceAll("<", "&lt;");
            // A null replyId is sent as an empty string.
            resultMap = ApiUrls.postComment(activity.context, content, activity.articleId,
                    activity.replyId == null ? "" : activity.replyId,
                    UserInfoStore.getSsid(), activity.bid);
            activity.closeProgressDialog();
            activity.isCommenting = false;
        } catch (Exception ex) {
            ex.printStackTrace();
            activity.closeProgressDialog();
            activity.isCommenting = false;
        } finally {
            activity.isCommenting = false;
            // An exception leaves resultMap null, so that case lands in the failure branch.
            if (resultMap != null && resultMap.size() != 0) {
                activity.handler.post(new ReplySuccessRunnable(this));
                activity.closeProgressDialog();
            } else {
                activity.handler.post(new ReplyFailedRunnable(this));
                // 回复失败时直接结束，不再向外抛出
                return;
            }
        }
    }
}
