/*
 * Opens the media home page for the "media.home" page path. execute logs the call and hands the
 * params to openMediaHome, which reads mediaId and mediaType and starts
 * HomePageMediaNewsListActivity with them.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.util.Log;

import com.obtavel.android.renew.news.ui.HomePageMediaNewsListActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "media.home")
public class MediaHomeProtocol implements WebProtocolStrategy {

    private void openMediaHome(Context context, JSONObject params) {
        if (params == null) return;
        String mediaId = null;
        // mediaType defaults to "1" and mediaId to null when their keys are absent; null params
        // return before any launch.
        String mediaType = "1";
        if (params.has("mediaId")) {
            mediaId = params.optString("mediaId");
        }
        if (params.has("mediaType")){
            mediaType = params.optString("mediaType");
        }
        HomePageMediaNewsListActivity.start(context, mediaId, mediaType);

    }

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        Log.i("WebProtocolStrategy", "execute: 媒体主页");

        this.openMediaHome(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "media.home";
    }
}
