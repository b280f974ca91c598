/*
 * Starts AskAnswerContentActivity for the web path "public.answer". It copies the question,
 * subject, imported-answer, callback, sku and spu fields from the JSON into Intent extras under
 * the same names. The screen is started for result with request code 666, so its result comes back
 * to the calling activity's onActivityResult under that code.
 */
package com.obtavel.android.util.protocol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;
import com.obtavel.android.wenda.AskAnswerContentActivity;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "public.answer")
public class GoAnswerProtocol implements WebProtocolStrategy {

    private void parseData(Context mContext,JSONObject params){
        // Nothing happens unless params is non-null and has "sourcePage". The other keys may be
        // absent, in which case they arrive as empty strings.
        if(params!=null&&params.has("sourcePage")){
            String question=params.optString("question");
            String subName=params.optString("subName");
            String type=params.optString("type");
            String subId=params.optString("subId");
            String questionId=params.optString("questionId");
            String importAnswer=params.optString("importAnswer");
            String importAnswerId=params.optString("importAnswerId");
            // The JSON key and the extra key share the exact spelling "importAnserUserName".
            // Renaming only one side would break the hand-off.
            String importAnserUserName=params.optString("importAnserUserName");
            String callback=params.optString("callback");
            String skuIds=params.optString("skuIds");
            String spuIds=params.optString("spuIds");
            Intent mIntent=new Intent(mContext,AskAnswerContentActivity.class);
            mIntent.putExtra("sourcePage",params.optString("sourcePage"));
            mIntent.putExtra("question",question);
            mIntent.putExtra("questionId",questionId);
            mIntent.putExtra("importAnswer",importAnswer);
            mIntent.putExtra("importAnswerId",importAnswerId);
            mIntent.putExtra("importAnserUserName",importAnserUserName);
            mIntent.putExtra("type",type);
            mIntent.putExtra("subId",subId);
            mIntent.putExtra("subName",subName);
            mIntent.putExtra("callback",callback);
            mIntent.putExtra("skuIds",skuIds);
            mIntent.putExtra("spuIds",spuIds);
            // Only an Activity can start for result. With any other context the Intent is built
            // but never started, so the command has no effect.
            if (mContext instanceof Activity) {
                ((Activity) mContext).startActivityForResult(mIntent, 666);
            }
        }

    }

    @Override
    public void execute(Context mContext, JSONObject params) {
        parseData(mContext,params);
    }

    @Override
    public String getPageName() {
        return "public.answer";
    }
}
