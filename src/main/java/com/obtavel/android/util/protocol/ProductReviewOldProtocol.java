/*
 * Serves the "product/review" page path by opening the review tab of ProductDetailSubActivity.
 * openProductComment builds a ProductPlain from proId and subcateId. It packs the product, the
 * review tag label and a false more-products flag into the Intent extras and starts the activity.
 * It matches the "product.review" handler except that every failure here is caught and printed.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductDetailSubActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

//口碑列表
@PagePath(pagePath = "product/review")
public class ProductReviewOldProtocol implements WebProtocolStrategy {
    private void openProductComment(Context context, JSONObject params) {
        if (params == null) {
            return;
        }
        try {
            ProductPlain product = new ProductPlain();
            // Keys absent from the params leave the matching product field unset; null params
            // return before any Intent is built.
            if (params.has("proId")) {
                String proId = params.optString("proId");
                product.setProID(proId);
            }
            if (params.has("subcateId")) {
                String subId = params.optString("subcateId");
                product.setSubcateID(subId);
            }
            Intent intent = new Intent(context, ProductDetailSubActivity.class);
            Bundle bundle = new Bundle();
            // The review tab is selected by the text of the tag string resource, read through the
            // application instance.
            bundle.putString("tab_able", MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_koubei));
            bundle.putBoolean("intent_extra_data_ismore_product", false);
            bundle.putParcelable("intent_extra_data", product);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        openProductComment(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "product/review";
    }
}
