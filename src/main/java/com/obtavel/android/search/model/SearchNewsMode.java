/*
 * Loads one page of news search results. The URL's text is fetched with NetContent.getStringWithPv
 * and parsed by SearchResultParser.parseNews, and the resulting SearchNews is passed to onSuccess.
 */
package com.obtavel.android.search.model;

import com.obtavel.android.parser.SearchResultParser;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SearchNewsMode implements SearchOperationData{

    @Override
    public void loadMoreDataString(String url, final OnFinishedListener listener) {
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                SearchNews parseNews = SearchResultParser
                        .parseNews(response);
                // A null parse result is sent to onError, as a network error is, so the listener
                // gets no null success.
                if (parseNews == null) {
                    listener.onError();
                    return;
                }
                listener.onSuccess(parseNews);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError();
            }
        });
    }
}
