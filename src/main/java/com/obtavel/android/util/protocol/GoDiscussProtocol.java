/*
 * Starts PostDiscussActivity for the web path "public.discuss", launched for result with request
 * code 666 from an Activity context. Most JSON strings are copied under their own names. The three
 * import fields are read under discuss names and sent under answer names. "type", "zhangType" and
 * "isGoScore" are read as integers, and type is then turned back into text.
 */
package com.obtavel.android.util.protocol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;
import com.obtavel.android.wenda.PostDiscussActivity;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 跳转发表讨论
 *
 */
@PagePath(pagePath = "public.discuss")
public class GoDiscussProtocol implements WebProtocolStrategy {

    private void parseData(Context mContext, JSONObject params) {
        // Only a null params object stops the command. Unlike the answer command, "sourcePage" is
        // not required.
        if (params != null) {
            String question = params.optString("question");
            String subName = params.optString("subName");
            // optInt gives 0 for a missing or non-numeric "type", while a numeric string such as
            // "3" is coerced to 3.
            int typeValue = params.optInt("type");
            String subId = params.optString("subId");
            String questionId = params.optString("questionId");
            // The JSON values "importDiscuss", "importDiscussId" and "importDiscussUserName" are
            // stored under the answer names importAnswer, importAnswerId and importAnserUserName.
            String importAnswer = params.optString("importDiscuss");
            String importAnswerId = params.optString("importDiscussId");
            String importAnserUserName = params.optString("importDiscussUserName");
            String callback = params.optString("callback");
            String skuIds = params.optString("skuIds");
            String spuIds = params.optString("spuIds");
            String skuId = params.optString("skuId");
            String importType=params.optString("importType");
            String options=params.optString("options");
            String tianTiTanChengId = params.optString("tianTiTanChengId");
            String tianTiTanChengName = params.optString("tianTiTanChengName");
            // zhangType and isGoScore default to 0 and are sent as int extras. The product and
            // review fields that follow are plain strings, empty when absent.
            int zhangType=params.optInt("zhangType");
            int isGoScore=params.optInt("isGoScore");
            String productImg=params.optString("productImg");
            String productName=params.optString("productName");
            String productScore=params.optString("productScore");
            String scoreUserNum=params.optString("scoreUserNum");
            String reviewTips=params.optString("reviewTips");
            String sourcePage=params.optString("sourcePage");
            Intent mIntent = new Intent(mContext, PostDiscussActivity.class);
            mIntent.putExtra("sourcePage", params.optString("sourcePage"));
            mIntent.putExtra("question", question);
            mIntent.putExtra("questionId", questionId);
            mIntent.putExtra("importAnswer", importAnswer);
            mIntent.putExtra("importAnswerId", importAnswerId);
            mIntent.putExtra("importAnserUserName", importAnserUserName);
            // The type extra is a String. Zero or absent becomes "1", and any other number becomes
            // its decimal text, so 3 gives "3" and -2 gives "-2".
            mIntent.putExtra("type", typeValue == 0 ? "1" : "" + typeValue);
            mIntent.putExtra("subId", subId);
            mIntent.putExtra("subName", subName);
            mIntent.putExtra("callback", callback);
            mIntent.putExtra("skuIds", skuIds);
            mIntent.putExtra("spuIds", spuIds);
            mIntent.putExtra("skuId", skuId);
            mIntent.putExtra("importType",importType);
            mIntent.putExtra("options",options);
            mIntent.putExtra("tianTiTanChengId", tianTiTanChengId);
            mIntent.putExtra("tianTiTanChengName", tianTiTanChengName);

            mIntent.putExtra("zhangType",zhangType);
            mIntent.putExtra("isGoScore",isGoScore);
            mIntent.putExtra("productImg",productImg);
            mIntent.putExtra("productName",productName);
            mIntent.putExtra("productScore",productScore);
            mIntent.putExtra("scoreUserNum",scoreUserNum);
            mIntent.putExtra("reviewTips",reviewTips);
            mIntent.putExtra("sourcePage",sourcePage);

            // Without an Activity context nothing starts. With one, the result returns to that
            // activity under request code 666.
            if (mContext instanceof Activity) {
                ((Activity) mContext).startActivityForResult(mIntent, 666);
            }
        }
    }

    @Override
    public String getPageName() {
        return "public.discuss";
    }

    @Override
    public void execute(Context mContext, JSONObject params) {
        parseData(mContext, params);
    }
}
