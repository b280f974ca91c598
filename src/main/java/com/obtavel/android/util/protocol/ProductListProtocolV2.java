/*
 * Opens the product list for the web path "product.list.v2". It fills a PriceMainChildMenuItem
 * from whichever of nine optional JSON keys are present, then passes the item to
 * ProductMainListActivity.start.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.util.Log;

import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "product.list.v2")
public class ProductListProtocolV2 implements WebProtocolStrategy {

    private void parseProductListDat(Context mContext, JSONObject params) {
        // Null params opens nothing. Each setter runs only when its key exists, so absent keys
        // keep the item's defaults rather than becoming empty strings.
        if (params != null) {
            PriceMainChildMenuItem item = new PriceMainChildMenuItem();
            if (params.has("manuId")) {
                item.setManuId(params.optString("manuId"));
            }
            if (params.has("subcateId")) {
                item.setSubcateId(params.optString("subcateId"));
            }
            if (params.has("manuName")) {
                // The JSON "manuName" is stored in the item's name field through setName.
                item.setName(params.optString("manuName"));
            }
            if (params.has("sourcePage")) {
                item.setSourcePage(params.optString("sourcePage"));
            }
            if (params.has("webThirdId")) {
                item.setWebThirdId(params.optString("webThirdId"));
            }
            if (params.has("webFirstId")) {
                item.setWebFirstId(params.optString("webFirstId"));
            }
            if (params.has("webSecondId")) {
                item.setWebSecondId(params.optString("webSecondId"));
            }
            // The keyword is read back through getKeyword for the start call below. When the key
            // is absent, that call receives whatever default the item holds.
            if (params.has("keyword")) {
                item.setKeyword(params.optString("keyword"));
            }
            if (params.has("hotTypeOptions")) {
                item.setHotTypeOptions(params.optString("hotTypeOptions"));
            }
            // The build holds the older product list (ProductMainListActivity) in place of its V2;
            // it opens the plain list (type 0) and searches the keyword.
            ProductMainListActivity.start(mContext, item, 0, item.getKeyword());
        }
    }

    @Override
    public String getPageName() {
        return "product.list.v2";
    }

    @Override
    public void execute(Context mContext, JSONObject params) {
        // Logs every call at info level under the tag "WebProtocolStrategy" before parsing.
        Log.i("WebProtocolStrategy", "execute: 产品列表V2");
        parseProductListDat(mContext, params);
    }
}
