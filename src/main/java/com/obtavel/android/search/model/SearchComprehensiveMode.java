/*
 * Loads the combined search results. The URL's text comes from NetContent.getStringWithPv, and
 * SearchResultParser.parseSearchAll turns it into the object passed to onSuccess.
 */
package com.obtavel.android.search.model;

import com.obtavel.android.parser.SearchResultParser;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SearchComprehensiveMode implements SearchOperationData{

    @Override
    public void loadMoreDataString(String url, final OnFinishedListener listener) {
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Whatever parseSearchAll returns, null included, is passed to onSuccess; only
                // network errors reach onError.
                listener.onSuccess(SearchResultParser
                        .parseSearchAll(response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError();
            }
        });
    }
}
