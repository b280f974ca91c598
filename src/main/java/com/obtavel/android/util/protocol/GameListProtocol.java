/*
 * Opens GameMainListActivity for the web path "game.list". It builds a PriceMainChildMenuItem from
 * the JSON and hands it to the activity's launch helper.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;

import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.ui.GameMainListActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "game.list")
public class GameListProtocol implements WebProtocolStrategy {

    private void parseData(Context mContext, JSONObject params) {
        // A null params object opens nothing.
        if (params != null) {
            PriceMainChildMenuItem item = new PriceMainChildMenuItem();
            // Each setter runs only when its key exists, so an absent "sourcePage" or "paramVal"
            // leaves the item's own default in place rather than an empty string.
            if (params.has("sourcePage")) {
                item.setSourcePage(params.optString("sourcePage"));
            }
            if (params.has("paramVal")) {
                item.setParamVal(params.optString("paramVal"));
            }
            GameMainListActivity.launch(mContext, item);
        }
    }

    @Override
    public String getPageName() {
        return "game.list";
    }

    @Override
    public void execute(Context mContext, JSONObject params) {
        parseData(mContext, params);
    }
}
