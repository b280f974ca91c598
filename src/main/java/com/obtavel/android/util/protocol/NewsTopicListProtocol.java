/*
 * Handles the "news.topic.list" page path by starting TopicListDetailActivity for the topicId in
 * the params, together with an isOfficial flag.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;

import com.obtavel.android.renew.news.ui.v750.TopicListDetailActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "news.topic.list")
public class NewsTopicListProtocol implements WebProtocolStrategy {


    private void parseData(Context context, JSONObject data) {
        if (data == null) return;
        // Both values use opt defaults, so a missing topicId arrives as an empty string and a
        // missing isOfficial as false; null data returns early.
        String topicId = data.optString("topicId");
        TopicListDetailActivity.start(context, topicId, data.optBoolean("isOfficial"));

    }

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        this.parseData(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "news.topic.list";
    }
}
