/*
 * Fetches a URL's body as a string through NetContent.getStringWithPv and hands it to the
 * listener's onSuccess, or calls onError when Volley reports a failure.
 */
package com.obtavel.android.checkprice.model.impl;

import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProductRankOpertationData implements ProductOperationData {
    @Override
    public void loadMoreDataString(String url, final OnFinishedListener listener) {
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A null listener is allowed; the response is then dropped without error.
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only onError is called on failure; onTheEnd is never called here, so the end of
                // a list is left to whoever reads the body.
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }
}
