/*
 * Opens the error report page for an article when the web page asks for it.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obtavel.android.renew.news.ui.NewsComplainActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 打开纠错页
 */
@PagePath(pagePath = "complain")
public class ComplainProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject jsonObject) {
        Log.i("WebProtocolStrategy", "execute: 纠错页面");
        openComplain(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "complain";
    }

    private void openComplain(Context context, JSONObject obj) {
        if (context == null || obj == null) return;
        // Without articleId nothing opens, and the id is passed under the extra name docId.
        if (obj.has("articleId")) {
            final Intent i = new Intent(context, NewsComplainActivity.class);
            i.putExtra("docId", obj.optString("articleId"));
            context.startActivity(i);
        }
    }
}
