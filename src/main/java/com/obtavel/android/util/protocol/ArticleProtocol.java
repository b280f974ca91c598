/*
 * Opens a native article page from a web request by filling a NewsItem from the JSON and handing
 * it to NewsNavigator.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.util.Log;

import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 文章详情
 */
@PagePath(pagePath = "article")
public class ArticleProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject jsonObject) {
        Log.i("WebProtocolStrategy", "execute: 文章详情页");
        openNewsDetailActivity(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "article";
    }

    private void openNewsDetailActivity(Context context, JSONObject obj) {
        int commentCount;
        NewsItem newsItem = new NewsItem();
        newsItem.setCommentCount(0);
        if (obj.has("articleId")) {
            // The article id is carried in the item's author field, and below the URL goes into
            // its title field. This is the mapping NewsNavigator receives.
            newsItem.setAuthor(obj.optString("articleId"));
        }
        if (obj.has("articleType")) {
            String commentNum = obj.optString("articleType");
            commentCount = 0;
            try {
                // articleType is read as the comment count: "12" gives 12, and a non-numeric value
                // such as "news" leaves 0. Without the key, the count stays at the 0 set above.
                commentCount = Integer.parseInt(commentNum);
            } catch (Exception e) {
            }
            newsItem.setCommentCount(commentCount);
        }
        if (obj.has("webUrl")) {
            newsItem.setTitle(obj.optString("webUrl"));
        }
        NewsNavigator.openArticle(context, newsItem);
    }
}
