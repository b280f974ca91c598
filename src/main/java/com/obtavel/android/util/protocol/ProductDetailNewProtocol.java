/*
 * Keeps the "product.newDetail" page path working by delegating each call to a
 * ProductDetailStrategy with the same context and params; the class is marked deprecated.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;

import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;
import com.obtavel.android.webviewdetail.strategy.ProductDetailStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@Deprecated
@PagePath(pagePath = "product.newDetail")
public class ProductDetailNewProtocol implements WebProtocolStrategy {

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        // No strategy instance is kept between calls; each execute builds its own.
        ProductDetailStrategy strategy = new ProductDetailStrategy();
        strategy.execute(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "product.newDetail";
    }
}
