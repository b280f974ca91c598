/*
 * Loads one page of BBS search results. The URL's text is fetched with NetContent.getStringWithPv
 * and parsed by SearchResultParser.parseBbs, and the resulting SearchBBS is passed to onSuccess.
 */
package com.obtavel.android.search.model;

import com.obtavel.android.parser.SearchResultParser;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SearchBBSMode implements SearchOperationData{

    @Override
    public void loadMoreDataString(String url, final OnFinishedListener listener) {
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                SearchBBS parseBbs = SearchResultParser
                        .parseBbs(response);
                // A null parse result is reported through onError, the same callback used for
                // network failures.
                if (parseBbs == null) {
                    listener.onError();
                    return;
                }
                listener.onSuccess(parseBbs);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError();
            }
        });
    }
}
