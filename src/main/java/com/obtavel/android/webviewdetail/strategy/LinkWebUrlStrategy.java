/*
 * Handles the "link.webUrl" web protocol by opening the in-app web view on the given URL, tagged
 * with its source page.
 */
package com.obtavel.android.webviewdetail.strategy;

import android.content.Context;
import android.os.Bundle;

import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import org.json.JSONObject;

import app.webview.annotation.PagePath;

@PagePath(pagePath = "link.webUrl")
public class LinkWebUrlStrategy implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject param) {
        if (param != null) {
            String weburl = param.optString("webUrl");
            String sourcePage = param.optString("sourcePage");
            Bundle bundle = new Bundle();
            bundle.putString("webUrl",weburl);
            bundle.putString("sourcePage",sourcePage);
            // Both values come from optString, so a missing key reaches startWithSource as an
            // empty string rather than null.
            XBWebViewActivity.startWithSource(context,weburl,sourcePage);
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
