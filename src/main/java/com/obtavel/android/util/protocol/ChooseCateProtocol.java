/*
 * Opens HelpChooseActivity for the web path "qa.hcHomePage". execute passes straight to parseData,
 * which builds and starts the Intent.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;

import com.obtavel.android.helpchoose.HelpChooseActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 选择品类
 *
 */
@PagePath(pagePath = "qa.hcHomePage")
public class ChooseCateProtocol implements WebProtocolStrategy {

    private void parseData(Context mContext, JSONObject params) {
        // The command is dropped unless params is non-null and has a "sourcePage" key.
        if (params != null && params.has("sourcePage")) {
            Intent mIntent = new Intent(mContext, HelpChooseActivity.class);
            mIntent.putExtra("sourcePage", params.optString("sourcePage"));
            // "sourceName" is added only when the key is present, so otherwise the extra is absent
            // rather than empty.
            if(params.has("sourceName")){
                mIntent.putExtra("sourceName", params.optString("sourceName"));
            }
            // Plain startActivity on the given context, so no result returns to the caller.
            mContext.startActivity(mIntent);
        }
    }

    @Override
    public String getPageName() {
        return "qa.hcHomePage";
    }

    @Override
    public void execute(Context mContext, JSONObject params) {
        parseData(mContext, params);
    }
}
