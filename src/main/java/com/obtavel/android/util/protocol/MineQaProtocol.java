/*
 * Opens MyAnswerActivity for the web path "qa.mineQa", passing an int page type and the source
 * page from the JSON.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;

import com.obtavel.android.helpchoose.MyAnswerActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 我的回答
 *
 */
@PagePath(pagePath = "qa.mineQa")
public class MineQaProtocol implements WebProtocolStrategy {

    private void parseData(Context mContext, JSONObject params) {
        // Requires a non-null params that has "sourcePage".
        if (params != null && params.has("sourcePage")) {
            // "pageType" reads as 0 when absent or non-numeric, and is sent as an int extra rather
            // than a string.
            int pageType = params.optInt("pageType");
            Intent mIntent = new Intent(mContext, MyAnswerActivity.class);
            mIntent.putExtra("pageType", pageType);
            mIntent.putExtra("sourcePage", params.optString("sourcePage"));
            mContext.startActivity(mIntent);
        }
    }

    @Override
    public String getPageName() {
        return "qa.mineQa";
    }

    @Override
    public void execute(Context mContext, JSONObject params) {
        parseData(mContext, params);
    }
}
