/*
 * Routes the "product" page path to the product detail screen through ARouter. productDetail
 * copies proId and subId from the params into a ProductPlain and reads sourcePage. It then sends
 * the product, the source page and a false more-products flag in a Bundle under "bundle" to the
 * "/product/newDetail" route.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.os.Bundle;

import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "product")
public class ProductDetailProtocol implements WebProtocolStrategy {
    private void productDetail(Context context, JSONObject params) {
        if (params == null) {
            return;
        }
        String proId = null;
        String subId = null;
        try {
            ProductPlain product = new ProductPlain();
            // Each id is set on the product only when its key is present, so absent keys leave
            // those ProductPlain fields as constructed.
            if (params.has("proId")) {
                proId = params.optString("proId");
                product.setProID(proId);
            }
            if (params.has("subId")) {
                subId = params.optString("subId");
                product.setSubcateID(subId);
            }
            // sourcePage keeps this default unless the key exists; a JSONException from getString
            // lands in the empty catch below, and no navigation happens.
            String sourcePage = "未知";
            if (params.has("sourcePage")) {
                sourcePage = params.getString("sourcePage");
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_extra_data", product);
            bundle.putBoolean("intent_extra_data_ismore_product", false);
            bundle.putString("sourcePage", sourcePage);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
        } catch (Exception e) {
        }
    }

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        productDetail(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "product";
    }
}
