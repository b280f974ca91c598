package com.obtavel.android.webviewdetail.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtavel.android.renew.news.ui.detail.news.NewsDetailActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import org.json.JSONObject;

import app.webview.annotation.PagePath;

/**
 * Handles the "content.detail" web protocol by opening the news detail screen with the content id,
 * type, page URL and source page from the JSON parameters.
 */
@PagePath(pagePath = "content.detail")
public class ContentDetailStrategy implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject param) {
        if (param != null) {
            String contentId = param.optString("contentId");
            String webUrl = param.optString("webUrl");
            String type = param.optString("type");
            String sourcePage = param.optString("sourcePage");
            Intent intent = new Intent();
            intent.setClass(context,NewsDetailActivity.class);
            // The extra names differ from the JSON keys: contentId travels as articleID and webUrl
            // as content_url, and the title is always sent as an empty string.
            intent.putExtra("articleID", contentId);
            intent.putExtra("articleTitle", "");
            intent.putExtra("type", type);
            intent.putExtra("content_url", webUrl);
            intent.putExtra("sourcePage", sourcePage);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK or
            // Android throws; an Activity context keeps the new screen in its current task.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
