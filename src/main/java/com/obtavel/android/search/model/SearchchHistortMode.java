/*
 * Fetches data for the search-history page over the network: hot keywords for one listener and a
 * rank list for another. Each response is parsed from the response text, and each request failure
 * goes to the matching error callback.
 */
package com.obtavel.android.search.model;

import com.obtavel.android.parser.SearchResultParser;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 搜索历史页数据 Model（MVP - Model）
 * <p/>
 */
public class SearchchHistortMode implements SearchOperationData ,SearchHotProductData {
    @Override
    public void loadMoreDataString(String url, final SearchOperationData.OnFinishedListener listener) {
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // There is no null check here, so whatever parseHotKeywords returns, including
                // null, is passed to onSuccess.
                listener.onSuccess(SearchResultParser.parseHotKeywords(response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onError();
            }
        });
    }

    @Override
    public void loadRankProduct(String url, final RankProductListener rankProductListener) {
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The rank list follows the same pattern: the parsed list goes straight to
                // onRankProductData, and only a request error calls onRankProductError.
                rankProductListener.onRankProductData(SearchResultParser.parseRankList(response));
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                rankProductListener.onRankProductError();
            }
        });
    }
}
