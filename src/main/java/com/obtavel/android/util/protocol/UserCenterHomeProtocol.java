/*
 * Opens a user's personal home screen for the "userCenter.home" page path; execute logs the call,
 * and openUserCenter launches PersonalMainHomeActivity with the userId.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.util.Log;

import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "userCenter.home")
public class UserCenterHomeProtocol implements WebProtocolStrategy{
    private void openUserCenter(Context context, JSONObject jsonObject) {
        // Nothing opens for a null context or null params, or when the userId key is absent; a
        // present key launches even if its value is empty.
        if (context == null || jsonObject == null) return;

        String userId = null;
        if (jsonObject.has("userId")){
            userId = jsonObject.optString("userId");
            PersonalMainHomeActivity.launch(context,userId);
        }

    }

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        Log.i("WebProtocolStrategy", "execute: 用户中心");

        this.openUserCenter(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "userCenter.home";
    }
}
