/*
 * Handles a topic picked in a web list. A signed-in user goes straight to the post editor with
 * that topic. A signed-out user inside a web view activity has the topic saved and a status code
 * sent back to the page.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.obtavel.android.load.SlideStorage;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.side.been.TopicModel;
import com.obtavel.android.side.ui.GUCPostNewsActivity;
import com.obtavel.android.util.nettools.BaseWebViewActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 回调 选择话题，返回至发布页
 */
@PagePath(pagePath = "circle.topic.publish")
public class CircleTopicPublishProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject jsonObject) {
        Log.i("WebProtocolStrategy", "execute: 话题列表页");
        openPostNews(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "circle.topic.publish";
    }

    private void openPostNews(Context context, JSONObject obj) {
        if (context == null || obj == null) {
            return;
        }
        String topicId = obj.optString("topicId");
        String topicName = obj.optString("topicName");
        // Both id and name are required, so if either is missing or empty nothing happens.
        if (TextUtils.isEmpty(topicId) || TextUtils.isEmpty(topicName)) return;
        // Signed-in status is judged only by a non-empty user id from UserInfoStore.
        boolean isLogin = !TextUtils.isEmpty(UserInfoStore.getUserId());
        // The topic pair is stored through SlideStorage before the status goes to the page. A
        // signed-out user whose context is not a BaseWebViewActivity gets no action at all.
        if (!isLogin && context instanceof BaseWebViewActivity) {
            SlideStorage.savePair(topicId, topicName);
            ((BaseWebViewActivity) context).sendJsBridgeStatus(2000);
        } else if (isLogin) {
            Intent intent = new Intent(context, GUCPostNewsActivity.class);
            // The topic is passed as one TopicModel extra under key_topic.
            intent.putExtra("key_topic", new TopicModel(topicId, topicName));
            context.startActivity(intent);
        }
    }
}
