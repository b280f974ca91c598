/*
 * Handles the "personal.main" web protocol by opening a user's personal home page for the given
 * user id and source page.
 */
package com.obtavel.android.webviewdetail.strategy;

import android.content.Context;

import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import org.json.JSONObject;

import app.webview.annotation.PagePath;

@PagePath(pagePath = "personal.main")
public class PersonalMainStrategy implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject param) {
        if (param != null) {
            String userId = param.optString("userId");
            String sourcePage = param.optString("sourcePage");
            // Intent building and any flags are left to PersonalMainHomeActivity.launch, and
            // missing keys arrive as empty strings.
            PersonalMainHomeActivity.launch(context,userId,sourcePage);
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
