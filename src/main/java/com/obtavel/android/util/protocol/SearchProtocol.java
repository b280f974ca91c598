/*
 * Opens the search screen for the "search" page path. execute logs the call, and
 * openSearchActivity reads keyword, the auto flag and sourcePage, then calls
 * SearchMainActivity.startSearchAuto with them.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.util.Log;

import com.obtavel.android.search.ui.SearchMainActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "search")
public class SearchProtocol implements WebProtocolStrategy{

    private void openSearchActivity(Context context, JSONObject find) {
        // A null context or null params return early. Absent keys fall back to a null keyword,
        // auto false and an empty sourcePage; e.g. {"keyword":"tv","auto":true} passes "tv", true
        // and "".
        if (context == null || find == null) return;

        boolean autoSearch = false;
        String keyWord = null;
        String sourcePage = "";
        if (find.has("auto")) {
            autoSearch = find.optBoolean("auto");
        }
        if (find.has("keyword")) {
            keyWord = find.optString("keyword");
        }
        if (find.has("sourcePage")) {
            sourcePage = find.optString("sourcePage");
        }
        SearchMainActivity.startSearchAuto(context, keyWord, autoSearch, sourcePage);

    }

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        Log.i("WebProtocolStrategy", "execute: 搜索");
        this.openSearchActivity(context, jsonObject);

    }

    @Override
    public String getPageName() {
        return "search";
    }
}
