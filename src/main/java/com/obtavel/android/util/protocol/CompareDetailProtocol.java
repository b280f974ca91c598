/*
 * Opens a product comparison page from a web request. It turns an underscore-separated list of
 * product ids into ProductPlain objects that share one subcategory id. It then picks one of two
 * compare activities by that subcategory and passes the list in a bundle. Any exception is
 * swallowed, so a bad request opens nothing.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.compare.ProductCompareActivity;
import com.obtavel.android.checkprice.ui.compare.ProductCompareActivity2;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 打开参数详情页
 */
@PagePath(pagePath = "compare/detail")
public class CompareDetailProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject jsonObject) {
        openCompare(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "compare/detail";
    }

    private void openCompare(Context context, JSONObject obj) {
        if (obj == null) return;
        try {
            String subcateId = null;
            if (obj.has("subcateId")) {
                subcateId = obj.optString("subcateId");
            }

            ArrayList<ProductPlain> productPlains = new ArrayList<>();
            if (obj.has("productIds")) {
                String productIdStr = obj.optString("productIds");
                // For example, "101_202" gives two products with ids 101 and 202, and a value with
                // no underscore gives one. An empty string gives one product with an empty id, so
                // the page still opens.
                String[] productIds = productIdStr.split("_");
                if (productIds != null && productIds.length > 0) {
                    for (int i = 0; i < productIds.length; i++) {
                        ProductPlain p = new ProductPlain();
                        p.setProID(productIds[i]);
                        p.setSubcateID(subcateId);
                        productPlains.add(p);
                    }
                }
            }
            // No page opens when productIds is absent, since the list is then empty.
            if (productPlains.size() > 0) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Subcategory ids 57, 16 and 15 go to ProductCompareActivity. Any other id,
                // including an empty or absent one, goes to ProductCompareActivity2.
                if (!TextUtils.isEmpty(subcateId)
                        && (subcateId.equals("57")
                        || subcateId.equals("16")
                        || subcateId.equals("15"))) {
                    intent.setClass(context, ProductCompareActivity.class);
                } else {
                    intent.setClass(context, ProductCompareActivity2.class);
                }
                bundle.putParcelableArrayList("compare_list", productPlains);
                // subcateId may be null here when the request had none.
                bundle.putString("subcateId", subcateId);
                bundle.putBoolean("isCreate", false);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
}
