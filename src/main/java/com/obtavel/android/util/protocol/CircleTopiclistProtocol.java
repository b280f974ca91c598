/*
 * Opens the native topic list when the web page asks to add a topic, passing the topic id, article
 * type and URL.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.util.Log;

import com.obtavel.android.side.ui.GoodTopicActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 点击“添加话题”跳至话题列表页
 */
@PagePath(pagePath = "circle.topic.list")
public class CircleTopiclistProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject jsonObject) {
        Log.i("WebProtocolStrategy", "execute: 话题列表页");
        openGoodTopicList(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "circle.topic.list";
    }

    // 好物话题
    private void openGoodTopicList(Context context, JSONObject obj) {
        if (obj == null) {
            return;
        }
        // Absent keys leave empty strings, not null, so start6 always receives three non-null
        // strings. A null JSON object opens nothing.
        String topicId = "";
        if (obj.has("topicId")) {
            topicId = obj.optString("topicId");
        }
        String articleType = "";
        if (obj.has("articleType")) {
            articleType = obj.optString("articleType");
        }
        String webUrl = "";
        if (obj.has("webUrl")) {
            webUrl = obj.optString("webUrl");
        }
        GoodTopicActivity.start6(context, topicId, articleType, webUrl);
    }
}
