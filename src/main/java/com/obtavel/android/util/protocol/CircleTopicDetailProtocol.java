/*
 * Opens the native content detail page for a topic chosen in a web page, passing the article id,
 * type and URL.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.util.Log;

import com.obtavel.android.renew.news.ui.ContentDetailActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 好物圈或者关联话题跳转话题详情
 */
@PagePath(pagePath = "circle.topic.detail")
public class CircleTopicDetailProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject jsonObject) {
        Log.i("WebProtocolStrategy", "execute: 好物话题页点击某一个话题跳转至详情页");
        openContentDetailActivity(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "circle.topic.detail";
    }

    private void openContentDetailActivity(Context context, JSONObject obj) {
        if (obj == null) {
            return;
        }
        // Each field defaults to an empty string when absent, so ContentDetailActivity.launch
        // always gets three non-null strings. A null JSON object opens nothing.
        String articleId = "";
        if (obj.has("articleId")) {
            articleId = obj.optString("articleId");
        }
        String articleType = "";
        if (obj.has("articleType")) {
            articleType = obj.optString("articleType");
        }
        String webUrl = "";
        if (obj.has("webUrl")) {
            webUrl = obj.optString("webUrl");
        }
        ContentDetailActivity.launch(context, articleId, articleType, webUrl);
    }
}
