/*
 * Handles the "userCenter.mobilebind" web page path by opening the phone-number binding screen,
 * ignoring the JSON payload.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;

import com.obtavel.android.personal.ui.BindingPhoneNumberActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "userCenter.mobilebind")
public class UserCenterMobilebindProtocol implements WebProtocolStrategy {

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        // A null context is silently ignored. Because no flags are added, a non-Activity context
        // would need FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
        if (context != null) {
            Intent intent = new Intent(context, BindingPhoneNumberActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public String getPageName() {
        return "userCenter.mobilebind";
    }
}
