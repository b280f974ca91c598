/*
 * Routes the "public.try.detail" page path through ARouter to "/public/try/detail", passing id,
 * url and sourcePage in a Bundle under the key "bundle".
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.os.Bundle;

import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "public.try.detail")
public class PublicTryDetailProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject params) {
        if (params != null) {
            // Each value uses optString, so missing keys arrive as empty strings; the id is stored
            // under the upper-case key "ID". Null params navigate nowhere.
            String id = params.optString("id");
            String url = params.optString("url");
            String sourcePage=params.optString("sourcePage");

            Bundle bundle = new Bundle();
            bundle.putString("ID", id);
            bundle.putString("url", url);
            bundle.putString("sourcePage",sourcePage);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/try/detail").withBundle("bundle", bundle).navigation();
        }
    }

    @Override
    public String getPageName() {
        return "public.try.detail";
    }
}
