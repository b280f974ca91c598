/*
 * Handles the web protocol page name "user.routeBook" by routing to "/user/routeBook" through
 * RouterUtil and passing on the caller's sourcePage.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.os.Bundle;

import com.obtavel.android.util.RouterUtil;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 路书: opens the route book page ("/user/routeBook", RouterBookActivity) with the link's sourcePage.
 */
@PagePath(pagePath = "user.routeBook")
public class RouteBookProtocol implements WebProtocolStrategy {

    @Override
    public String getPageName() {
        return "user.routeBook";
    }

    @Override
    public void execute(Context context, JSONObject params) {
        Bundle bundle = new Bundle();
        // A null params object gives an empty sourcePage instead of leaving the key out, so the
        // bundle always carries the extra.
        bundle.putString("sourcePage", params != null ? params.optString("sourcePage") : "");
        RouterUtil.navigate("/user/routeBook", bundle);
    }
}
