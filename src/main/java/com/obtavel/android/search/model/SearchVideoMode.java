/*
 * Video search model. It fetches the URL as text, parses the response as a video result and
 * reports either that result or an error to the caller's listener.
 */
package com.obtavel.android.search.model;

import com.obtavel.android.parser.SearchResultParser;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 搜索 -视频 Model（MVP - Model）
 * <p/>
 */
public class SearchVideoMode implements SearchOperationData{
    @Override
    public void loadMoreDataString(String url, final SearchOperationData.OnFinishedListener listener) {
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                SearchNews searchNews= SearchResultParser.parseVideo(response);
                // A null parse result is handled the same way as a network failure, so the
                // listener gets onError for both and never gets onSuccess with null.
                if (searchNews==null){
                    listener.onError();
                }else {
                    listener.onSuccess(searchNews);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onError();
            }
        });
    }
}
