/*
 * Base model that sends requests through NetContent's Rx helpers: request posts JSON to a URL, and
 * getToken fetches a string. postJson routes through request, so a subclass overriding request
 * also changes postJson.
 */
package com.obtavel.android.news.reply.model;

import com.obtavel.android.news.reply.presenter.contract.NetRequestService;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

import org.json.JSONObject;

public abstract class NetRequestBase implements NetRequestService {
    @Override
    public Flowable<JSONObject> request(String url, JSONObject json) {
        return NetContent.postJsonRx(url, json);
    }
    @Override
    public Flowable<String> getToken() {
        return NetContent.getStringRx("");
    }
    public Flowable<JSONObject> postJson(JSONObject json) {
        return request("", json);
    }
}
