/*
 * Fetches a URL with NetContent.requestString and forwards the body to onSuccess unchanged, even
 * when it is empty. Any Volley error becomes onError, and the error itself is dropped. Unlike
 * ProductMainCategoryData, it has no stored fallback and does no parsing.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.checkprice.model.impl.ProductOperationData;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProductMainData implements ProductOperationData {

    @Override
    public void loadMoreDataString(String url, final OnFinishedListener listener) {
        NetContent.requestString(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String value) {
                        listener.onSuccess(value);
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError ();
                    }
                });
    }
}
