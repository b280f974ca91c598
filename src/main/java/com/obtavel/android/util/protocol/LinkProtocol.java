/*
 * Handles the "link" page path from web content by opening a URL in one of two in-app web screens.
 * execute forwards to goLink, which reads "url" and the optional "old" flag from the JSON params
 * and picks the screen from the flag.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "link")
public class LinkProtocol implements WebProtocolStrategy {
    /**
     * Returns without launching when the params are null or the url key is missing or empty; any
     * exception from reading or launching is caught and printed, so the caller never sees it.
     */
    private void goLink(Context context, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            String old = null;
            if (jsonObject.has("old")) {
                old = jsonObject.optString("old");
            }
            if (jsonObject.has("url")) {
                String url = jsonObject.optString("url");
                if (StringUtils.isNotEmpty(url)) {
                    // Example: {"url":"u","old":"1"} opens MyWebActivity, while
                    // {"url":"u","old":"0"} or no old key falls to XBWebViewActivity with a title.
                    if (!TextUtils.isEmpty(old) && old.equals("1")) {
                        MyWebActivity.start(context, url);
                    } else {
                        XBWebViewActivity.startWithTitle(context, url);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        goLink(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "link";
    }
}
