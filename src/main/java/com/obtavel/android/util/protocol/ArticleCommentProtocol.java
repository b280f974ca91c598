/*
 * Opens the native comment page for an article when the web page asks for it, passing the article
 * id and an optional web URL.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.util.Log;

import com.obtavel.android.renew.news.ui.detail.comment.NewsCommentActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 发起文章评论页
 */
@PagePath(pagePath = "article.comment")
public class ArticleCommentProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject jsonObject) {
        Log.i("WebProtocolStrategy", "execute: 文章评论页");
        openNewsComment(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "article.comment";
    }

    private void openNewsComment(Context context, JSONObject obj) {
        if (obj == null) {
            return;
        }
        String articleId, webUrl;
        // Without articleId nothing is opened. webUrl stays null when absent rather than becoming
        // an empty string, so NewsCommentActivity receives null when the page sent no URL.
        if (obj.has("articleId")) {
            articleId = obj.optString("articleId");
            webUrl = null;
            if (obj.has("webUrl")) {
                webUrl = obj.optString("webUrl");
            }
            NewsCommentActivity.startWithUrl(context, articleId, webUrl);
        }
    }
}
