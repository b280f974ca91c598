package com.obtavel.android.util.protocol;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.obtavel.android.equip.EquipDraftActivity;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "mine.drafts")
public class EquipDraftProtocol implements WebProtocolStrategy {

    static final int requestCode = 24;

    private void startEquipDraft(Context mContext, JSONObject params) {
        if (mContext == null || params == null)
            return;

        // Logged-in users go straight to the drafts page. Otherwise the login screen starts for
        // result with request code 24, and the calling activity receives the result under that
        // code. A context with no activity behind it opens login without a result.
        if (LoginUtil.isLoggedIn()) {
            Intent mIntent = new Intent(mContext, EquipDraftActivity.class);
            mIntent.putExtra("sourcePage", params.optString("sourcePage"));
            mContext.startActivity(mIntent);
        } else {
            Activity activity = findActivity(mContext);
            if (activity != null)
                LoginUtil.toLogin(activity, requestCode);
            else
                LoginUtil.toLogin();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity)
                return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public String getPageName() {
        return "mine.drafts";
    }

    @Override
    public void execute(Context mContext, JSONObject params) {
        startEquipDraft(mContext, params);
    }
}
