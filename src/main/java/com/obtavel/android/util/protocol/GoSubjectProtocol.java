/*
 * Starts EditorSubjectActivity for the web path "public.subject" with request code 666, taking
 * every extra from the JSON. It uses the discuss command's mapping with fewer fields. "type"
 * passes through as a string, and the import fields are read under discuss names and sent under
 * answer names.
 */
package com.obtavel.android.util.protocol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtavel.android.editor.ui.EditorSubjectActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 跳转话题编辑
 *
 */
@PagePath(pagePath = "public.subject")
public class GoSubjectProtocol implements WebProtocolStrategy {

    private void parseData(Context mContext, JSONObject params) {
        // Only a null params object stops the command. A missing "sourcePage" does not, and absent
        // keys become empty strings.
        if (params != null) {
            String question = params.optString("question");
            String subName = params.optString("subName");
            String type = params.optString("type");
            String subId = params.optString("subId");
            String questionId = params.optString("questionId");
            // JSON "importDiscuss", "importDiscussId" and "importDiscussUserName" feed the extras
            // "importAnswer", "importAnswerId" and "importAnserUserName".
            String importAnswer = params.optString("importDiscuss");
            String importAnswerId = params.optString("importDiscussId");
            String importAnserUserName = params.optString("importDiscussUserName");
            String callback = params.optString("callback");
            String skuIds = params.optString("skuIds");
            String spuIds = params.optString("spuIds");
            String skuId = params.optString("skuId");
            String importType=params.optString("importType");
            String options=params.optString("options");
            String sourcePage=params.optString("sourcePage");
            Intent mIntent = new Intent(mContext, EditorSubjectActivity.class);
            mIntent.putExtra("sourcePage", params.optString("sourcePage"));
            mIntent.putExtra("question", question);
            mIntent.putExtra("questionId", questionId);
            mIntent.putExtra("importAnswer", importAnswer);
            mIntent.putExtra("importAnswerId", importAnswerId);
            mIntent.putExtra("importAnserUserName", importAnserUserName);
            // "type" is copied as text, so an absent value reaches the editor as an empty string.
            // It does not get the "1" default that the discuss command applies.
            mIntent.putExtra("type", type);
            mIntent.putExtra("subId", subId);
            mIntent.putExtra("subName", subName);
            mIntent.putExtra("callback", callback);
            mIntent.putExtra("skuIds", skuIds);
            mIntent.putExtra("spuIds", spuIds);
            mIntent.putExtra("skuId", skuId);
            mIntent.putExtra("importType",importType);
            mIntent.putExtra("options",options);
            mIntent.putExtra("sourcePage",sourcePage);

            // Only an Activity context starts the editor, and the result with code 666 comes back
            // to that activity. Any other context does nothing.
            if (mContext instanceof Activity) {
                ((Activity) mContext).startActivityForResult(mIntent, 666);
            }
        }
    }

    @Override
    public String getPageName() {
        return "public.subject";
    }

    @Override
    public void execute(Context mContext, JSONObject params) {
        parseData(mContext, params);
    }
}
