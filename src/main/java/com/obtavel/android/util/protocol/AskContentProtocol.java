/*
 * Handles the web command bound to the path "question.write". When the JSON is present, it copies
 * eight string fields into a Bundle and opens the "/question/write" route through ARouter, with
 * that Bundle as the single extra "bundle".
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "question.write")
public class AskContentProtocol implements WebProtocolStrategy {

    @Override
    public void execute(Context context, JSONObject jsonObject) {

        // A null JSON object does nothing. Absent keys come through optString as empty strings, so
        // a non-null object always yields all eight Bundle keys.
        if (jsonObject != null) {
            String subId = jsonObject.optString("subId");
            String subName = jsonObject.optString("subName");
            String navigationTitle = jsonObject.optString("navigationTitle");
            String inviterSid = jsonObject.optString("inviterSid");
            String inviteRankSource = jsonObject.optString("inviteRankSource");
            String sourcePage = jsonObject.optString("sourcePage");
            String productList = jsonObject.optString("productList");
            String sourceType = jsonObject.optString("sourceType");

            Bundle bundle = new Bundle();
            bundle.putString("subId", subId);
            bundle.putString("subName", subName);
            bundle.putString("navigationTitle", navigationTitle);
            bundle.putString("inviterSid", inviterSid);
            bundle.putString("inviteRankSource", inviteRankSource);
            bundle.putString("sourceType", sourceType);
            bundle.putString("productList", productList);
            bundle.putString("sourcePage", sourcePage);

            // The values travel nested under the one extra key "bundle", not as separate route
            // extras.
            ARouter.getInstance()
                    .build("/question/write")
                    .withBundle("bundle",bundle)
                    .navigation();

        }
    }

    @Override
    public String getPageName() {
        // Returns null as the page name, although the annotation carries "question.write".
        return null;
    }
}
