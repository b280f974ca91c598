/*
 * Opens the content search page for the web path "searchContent". It passes the keyword and source
 * page in a Bundle to RouterUtil.navigate with the route "/search/content".
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.os.Bundle;

import com.obtavel.android.common.AppLogger;
import com.obtavel.android.util.RouterUtil;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "searchContent")
public class SearchContentProtocol implements WebProtocolStrategy {

    private void openSearchActivity(Context mContext, JSONObject params) {

        // Returns without navigating when the context or params is null.
        if (mContext == null || params == null)
            return;

        boolean auto = true;
        if (params.has("auto")) {
            auto = params.optBoolean("auto");
        }
        // keyword and sourcePage default to empty strings, so the Bundle always carries both keys.
        // The JSON "keyword" is sent under "searchKey".
        String keyword = "";
        if (params.has("keyword")) {
            keyword = params.optString("keyword");
        }
        String sourcePage = "";
        if (params.has("sourcePage")) {
            sourcePage = params.optString("sourcePage");
        }
        Bundle bundle = new Bundle();
        bundle.putString("searchKey",keyword);
        bundle.putString("sourcePage",sourcePage);
        RouterUtil.navigate("/search/content",bundle);
    }

    @Override
    public String getPageName() {
        return "searchContent";
    }

    @Override
    public void execute(Context mContext, JSONObject params) {
        // Logs the full JSON text at verbose level through AppLogger on every call, before opening
        // the search.
        AppLogger.INSTANCE.v("WebProtocolStrategy -- execute: 搜索" + params.toString());
        openSearchActivity(mContext, params);
    }
}
