package com.obtavel.android.news.reply.model;

import com.obtavel.android.news.reply.presenter.contract.NetRequestService;
import com.obtavel.android.util.net.NetContent;

import h.a.l_2;

import org.json.JSONObject;

public abstract class NetRequestBase implements NetRequestService {
    @Override
    public l_2<JSONObject> request(String url, JSONObject json) {
        return NetContent.postJsonRx(url, json);
    }
    @Override
    public l_2<String> getToken() {
        return NetContent.getStringRx("");
    }
    public l_2<JSONObject> postJson(JSONObject json) {
        return request("", json);
    }
}
