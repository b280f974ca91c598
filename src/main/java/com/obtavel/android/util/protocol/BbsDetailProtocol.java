/*
 * Starts the forum board detail activity from a web request, copying the board, book and bbs
 * values from the JSON into intent extras.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;

import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 社区子版块板块详情
 */
@PagePath(pagePath = "bbs.detail")
public class BbsDetailProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject jsonObject) {
        if (jsonObject == null || context == null) return;
        try {
            Intent intent = new Intent(context, BBSContentActivity.class);
            // Missing JSON keys become empty strings through optString, and wdate is always sent
            // empty. Any failure while starting the activity is ignored.
            intent.putExtra("boardid", jsonObject.optString("boardId"));
            intent.putExtra("bookid", jsonObject.optString("bookId"));
            intent.putExtra("bbs", jsonObject.optString("bbs"));
            intent.putExtra("wdate", "");
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public String getPageName() {
        return "bbs.detail";
    }
}
