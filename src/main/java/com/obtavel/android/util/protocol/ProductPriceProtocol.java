/*
 * Opens the price tab of the product detail sub-screen for the "product.price" page path.
 * parseProductPrice builds a ProductPlain from proId and subcateId. It then starts
 * ProductDetailSubActivity with an explicit Intent whose extras carry the product, a false
 * more-products flag and the tab label.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductDetailSubActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "product.price")
public class ProductPriceProtocol implements WebProtocolStrategy {

    private void parseProductPrice(Context context, JSONObject productPrice) {
        // Null params return before any Intent is built; absent id keys are simply not set on the
        // product.
        if (productPrice == null) return;

        ProductPlain product = new ProductPlain();
        if (productPrice.has("proId")) {
            product.setProID(productPrice.optString("proId"));
        }

        if (productPrice.has("subcateId")) {
            product.setSubcateID(productPrice.optString("subcateId"));
        }
        Intent intent = new Intent(context, ProductDetailSubActivity.class);
        Bundle bundle = new Bundle();
        // The tab is chosen by the text of the price tag string resource, read through the
        // application instance rather than the passed context.
        bundle.putString("tab_able", MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_price));
        bundle.putBoolean("intent_extra_data_ismore_product", false);
        bundle.putParcelable("intent_extra_data", product);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }



    @Override
    public void execute(Context context, JSONObject jsonObject) {
        Log.i("WebProtocolStrategy", "execute: 产品报价");

        this.parseProductPrice(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "product.price";
    }
}
