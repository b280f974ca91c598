/*
 * Opens the review tab of the product detail sub-screen for the "product.review" page path.
 * execute logs the call, then parseProductReview copies proId and subcateId into a ProductPlain.
 * It starts ProductDetailSubActivity with an explicit Intent carrying the product, the review tag
 * label under "tab_able" and a false more-products flag. Unlike the "product/review" handler it
 * has no try/catch, so launch errors reach the caller.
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

//口碑列表
@PagePath(pagePath = "product.review")
public class ProductReviewProtocol implements WebProtocolStrategy {

    private void parseProductReview(Context context, JSONObject productReview) {
        // Null params return before any Intent is created; absent keys leave their product field
        // unset.
        if (productReview == null) return;

        ProductPlain product = new ProductPlain();
        if (productReview.has("proId")) {
            product.setProID(productReview.optString("proId"));
        }

        if (productReview.has("subcateId")) {
            product.setSubcateID(productReview.optString("subcateId"));
        }
        Intent intent = new Intent(context, ProductDetailSubActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tab_able", MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_koubei));
        bundle.putBoolean("intent_extra_data_ismore_product", false);
        bundle.putParcelable("intent_extra_data", product);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        Log.i("WebProtocolStrategy", "execute: 产品口碑页面");

        this.parseProductReview(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "product.review";
    }
}
