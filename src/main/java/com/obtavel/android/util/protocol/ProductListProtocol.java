/*
 * Opens the product list screen for the "product.list" page path. execute logs the call and passes
 * the params to parseProductListDat. That method copies manuId, subcateId, manuName and sourcePage
 * into a PriceMainChildMenuItem and starts ProductMainListActivity with it.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.util.Log;

import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

//产品列表
@PagePath(pagePath = "product.list")
public class ProductListProtocol implements WebProtocolStrategy {


    private void parseProductListDat(Context context, JSONObject productList) {
        if (productList == null) return;
        // Each setter runs only when its key exists, so absent keys leave that field of the menu
        // item as constructed; manuName is stored as the item's name. Null params return before
        // anything starts.
        PriceMainChildMenuItem menuItem = new PriceMainChildMenuItem();

        if (productList.has("manuId")) {
            menuItem.setManuId(productList.optString("manuId"));
        }

        if (productList.has("subcateId")) {
            menuItem.setSubcateId(productList.optString("subcateId"));
        }

        if (productList.has("manuName")) {
            menuItem.setName(productList.optString("manuName"));
        }
        if (productList.has("sourcePage")) {
            menuItem.setSourcePage(productList.optString("sourcePage"));
        }
        ProductMainListActivity.start(context, menuItem);
    }



    @Override
    public void execute(Context context, JSONObject jsonObject) {
        Log.i("WebProtocolStrategy", "execute: 产品列表");

        this.parseProductListDat(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "product.list";
    }
}
