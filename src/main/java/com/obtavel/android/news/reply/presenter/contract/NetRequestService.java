/*
 * Declares the network calls a model provides: posting JSON to a URL, and fetching a token, each
 * as a Flowable.
 */
package com.obtavel.android.news.reply.presenter.contract;

import io.reactivex.Flowable;

import org.json.JSONObject;

public interface NetRequestService  {
    /**
     * 请求网络
     */
    public Flowable<JSONObject> request(String url, JSONObject json);
    public Flowable<String> getToken();
}
