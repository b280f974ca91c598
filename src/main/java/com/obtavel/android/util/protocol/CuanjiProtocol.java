/*
 * Opens PriceAssembleConfigActivity when a web page requests it. The JSON is not read, and a null
 * context is ignored.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obtavel.android.checkprice.ui.assemble.PriceAssembleConfigActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 打开攒机页
 */
@PagePath(pagePath = "cuanji")
public class CuanjiProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject jsonObject) {
        Log.i("WebProtocolStrategy", "execute: 攒机");
        if (context == null) return;
        // Starts the activity with a fresh Intent carrying no extras.
        context.startActivity(new Intent(context, PriceAssembleConfigActivity.class));
    }

    @Override
    public String getPageName() {
        return "cuanji";
    }
}
