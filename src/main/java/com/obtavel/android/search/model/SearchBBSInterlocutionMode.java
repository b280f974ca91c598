/*
 * Loads one page of Q&A search results. The URL's text is fetched with NetContent.getStringWithPv
 * and parsed by SearchResultParser.parseAsk, and the resulting SearchAsk is passed to onSuccess.
 */
package com.obtavel.android.search.model;

import com.obtavel.android.parser.SearchResultParser;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SearchBBSInterlocutionMode implements SearchOperationData{

    @Override
    public void loadMoreDataString(String url, final OnFinishedListener listener) {
        //问答 string数据的获取
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                SearchAsk parseAsk = SearchResultParser
                        .parseAsk(response);
                // A null parse result goes to onError, the same callback used for network errors.
                if (parseAsk == null) {
                    listener.onError();
                    return;
                }
                listener.onSuccess(parseAsk);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError();
            }
        });
    }

}
