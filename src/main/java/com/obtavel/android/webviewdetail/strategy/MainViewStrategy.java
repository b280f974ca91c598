package com.obtavel.android.webviewdetail.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import org.json.JSONObject;

import app.webview.annotation.PagePath;

/**
 * Handles the "main.view" web protocol by reopening the main screen with a target fragment name
 * and two ids read from the JSON parameters.
 */
@PagePath(pagePath = "main.view")
public class MainViewStrategy implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject param) {
        if (param != null) {
            String targetFragment = param.optString("targetFragment");
            // optInt returns 0 when a key is missing or not a number. An absent id therefore
            // reaches MainActivity as 0, and an absent fragment name as an empty string.
            int selectedId = param.optInt("selectedId");
            int channelId = param.optInt("channelId");
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("targetFragment", targetFragment);
            intent.putExtra("selectedId", selectedId);
            intent.putExtra("channelId", channelId);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
