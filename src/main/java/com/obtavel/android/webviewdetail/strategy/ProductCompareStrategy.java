package com.obtavel.android.webviewdetail.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtavel.android.checkprice.comparenew.ProductCompareMainActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import org.json.JSONObject;

import app.webview.annotation.PagePath;

/**
 * Handles the "pk.selectDetail" web protocol by opening the product comparison screen for a
 * subcategory and SKU id, with the source page attached.
 */
@PagePath(pagePath = "pk.selectDetail")
public class ProductCompareStrategy implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject param) {
        if (param != null) {
            // All three values are read as strings. A numeric skuId such as 123 in the JSON is
            // passed on as "123", and a missing one as "".
            String subcateId = param.optString("subcateId");
            String sourcePage = param.optString("sourcePage");
            String skuId = param.optString("skuId");
            Intent intent = new Intent(context, ProductCompareMainActivity.class);
            intent.putExtra("subcateId",subcateId);
            intent.putExtra("sourcePage",sourcePage);
            intent.putExtra("skuId",skuId);
            // The new-task flag is added only when the context is not an Activity.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
