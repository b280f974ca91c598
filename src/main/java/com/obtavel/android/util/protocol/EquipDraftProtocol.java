package com.obtavel.android.util.protocol;

import android.app.Activity;
import android.content.Context;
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
        // code.
        if (LoginUtil.isLoggedIn()) {
            Intent mIntent = new Intent(mContext, EquipDraftActivity.class);
            mIntent.putExtra("sourcePage", params.optString("sourcePage"));
            mContext.startActivity(mIntent);
        } else {
            LoginUtil.toLogin((Activity) mContext, requestCode);
        }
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
