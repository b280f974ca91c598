/*
 * Handles the "product.detail" web protocol. It accepts the product and subcategory ids under
 * either of two key names each and defaults the SKU id to "0". It opens the product detail screen
 * only when both ids are non-blank.
 */
package com.obtavel.android.webviewdetail.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtavel.android.checkprice.ui.ProductDetailNewActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import org.json.JSONObject;

import app.webview.annotation.PagePath;

@PagePath(pagePath = "product.detail")
public class ProductDetailStrategy implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject param) {
        if (param != null) {
            String sourcePage = param.optString("sourcePage");
            String productId = "";
            // productId wins over proId when both keys exist; with neither key the id stays empty
            // and no screen opens. The subcategory uses the same fallback, from subcateId to
            // subId.
            if (param.has("productId")) {
                productId = param.optString("productId");
            } else if (param.has("proId")) {
                productId = param.optString("proId");
            }
            String subcateId = "";
            if (param.has("subcateId")) {
                subcateId = param.optString("subcateId");
            } else if (param.has("subId")) {
                subcateId = param.optString("subId");
            }
            String skuId = param.has("skuId") ? param.optString("skuId") : "0";
            // A skuId that is present but blank, such as "  ", also becomes "0", so the detail
            // screen always receives a non-empty SKU.
            skuId = skuId == null || skuId.trim().isEmpty() ? "0" : skuId;
            // Example: {productId:"12", subId:"34"} launches with subcateId "34" and skuId "0",
            // while {productId:"12"} alone launches nothing.
            if (productId != null && !productId.trim().isEmpty() && subcateId != null && !subcateId.trim().isEmpty()) {
                launchProductDetail(context, productId, subcateId, sourcePage, skuId);
            }
        }
    }

    private void launchProductDetail(Context context, String productId,
                                     String subcateId, String sourcePage, String skuId) {
        Intent intent = new Intent(context, ProductDetailNewActivity.class);
        intent.putExtra("sourcePage", sourcePage);
        intent.putExtra("productId", productId);
        intent.putExtra("subcateId", subcateId);
        intent.putExtra("skuId",skuId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        // Unlike the other strategies here, this one returns its own protocol path instead of
        // null.
        return "product.detail";
    }
}
