/*
 * Handles the "comment.reply.detail" web protocol by reading the reply fields from the JSON
 * parameters and opening the comment reply screen with them.
 */
package com.obtavel.android.webviewdetail.strategy;

import android.content.Context;
import android.os.Bundle;

import com.obtavel.android.renew.news.ui.detail.comment.NewsCommentActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import org.json.JSONObject;

import app.webview.annotation.PagePath;

@PagePath(pagePath = "comment.reply.detail")
public class CommentReplyStrategy implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject param) {
        // A null parameter object does nothing; missing keys become empty strings because
        // optString falls back to "".
        if (param != null) {
            String toCommentId = param.optString("toCommentId");
            String webUrl = param.optString("webUrl");
            String sourcePage = param.optString("sourcePage");
            String toUserSid = param.optString("toUserSid");
            String toUserId = param.optString("toUserId");
            String contentId = param.optString("contentId");
            Bundle bundle = new Bundle();
            bundle.putString("toCommentId", toCommentId);
            bundle.putString("webUrl",webUrl);
            bundle.putString("toUserSid",toUserSid);
            bundle.putString("toUserId",toUserId);
            bundle.putString("contentId",contentId);
            bundle.putString("sourcePage",sourcePage);
            // startReply takes the content id first, then the comment being replied to, the page
            // URL, and the target user's sid and id.
            NewsCommentActivity.startReply(context,contentId,toCommentId,webUrl,toUserSid,toUserId);
        }
    }

    @Override
    public String getPageName() {
        // Returns null, unlike ProductDetailStrategy, which returns its own protocol path.
        return null;
    }
}
