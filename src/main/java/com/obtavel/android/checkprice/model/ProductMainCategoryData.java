/*
 * Loads the main category list through NetContent.requestString and gives the listener the result
 * of CheckPriceJsonParser.parseMainCategories. A stored default read by
 * ProductUrls.readDefaultPriceCate stands in whenever the response body is empty or the request
 * fails. The listener therefore gets onSuccess as long as either source has text, and onError only
 * when both are empty. Each callback makes exactly one listener call.
 */
package com.obtavel.android.checkprice.model;

import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.model.impl.ProductOperationData;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProductMainCategoryData implements ProductOperationData {

    @Override
    public void loadMoreDataString(String url, final OnFinishedListener listener) {
        NetContent.requestString(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String value) {
                        // An empty or null body is replaced by the default. When that default is
                        // empty too, onError runs.
                        if (TextUtils.isEmpty(value)) {
                            value = ProductUrls
                                    .readDefaultPriceCate(MAppliction
                                            .getInstance());
                        }
                        if (TextUtils.isEmpty(value)) {
                            listener.onError ();
                            return;
                        }
                        // Reached with either the server body or the default, and the listener
                        // cannot tell which one it got.
                        listener.onSuccess(CheckPriceJsonParser
                                .parseMainCategories(value));
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The VolleyError itself is not inspected. Any failure, such as a timeout,
                        // takes the same fallback as an empty body.
                        String value = ProductUrls
                                .readDefaultPriceCate(MAppliction
                                        .getInstance());
                        if (!TextUtils.isEmpty(value)) {
                            listener.onSuccess(CheckPriceJsonParser
                                    .parseMainCategories(value));
                        }else{
                            listener.onError ();
                        }
                    }
                });
    }
}
