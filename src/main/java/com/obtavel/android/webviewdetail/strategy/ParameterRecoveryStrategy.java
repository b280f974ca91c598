package com.obtavel.android.webviewdetail.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtavel.android.ui.feedback.InputAdviceAndFeedBackActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import org.json.JSONObject;

import app.webview.annotation.PagePath;

/**
 * Handles the "parameter.recovery" web protocol by opening the advice and feedback input screen
 * for a product, with the source page attached.
 */
@PagePath(pagePath = "parameter.recovery")
public class ParameterRecoveryStrategy implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject param) {
        if (param != null) {
            String productId = param.optString("productId");
            String sourcePage = param.optString("sourcePage");
            Intent intent = new Intent(context, InputAdviceAndFeedBackActivity.class);
            // The JSON key productId is stored under the extra name proId, so any reader of this
            // Intent must use proId.
            intent.putExtra("proId", productId);
            intent.putExtra("sourcePage", sourcePage);
            // Only a non-Activity context gets FLAG_ACTIVITY_NEW_TASK, so startActivity does not
            // fail for lack of a task.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
