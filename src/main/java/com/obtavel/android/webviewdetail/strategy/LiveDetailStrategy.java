/*
 * Handles the "live.detail" web protocol by opening the live detail screen for a content id and
 * passing the source page along; null parameters are ignored.
 */
package com.obtavel.android.webviewdetail.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtavel.android.renew.news.ui.detail.news.NewsLiveDetailActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import org.json.JSONObject;

import app.webview.annotation.PagePath;

@PagePath(pagePath = "live.detail")
public class LiveDetailStrategy implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject param) {
        if (param != null) {
            String contentId = param.optString("contentId");
            String sourcePage = param.optString("sourcePage");
            Intent intent = new Intent();
            // Extras can be added before setClass, because the target class only has to be set
            // before startActivity.
            intent.putExtra("articleID", contentId);
            intent.putExtra("sourcePage", sourcePage);
            intent.setClass(context, NewsLiveDetailActivity.class);
            // Without an Activity context there is no task to join, so startActivity needs the
            // new-task flag to succeed.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
