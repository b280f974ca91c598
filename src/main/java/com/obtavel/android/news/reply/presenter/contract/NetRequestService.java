package com.obtavel.android.news.reply.presenter.contract;

import h.a.l_2;

import org.json.JSONObject;

public interface NetRequestService  {
    /**
     * 请求网络
     */
    public l_2<JSONObject> request(String url, JSONObject json);
    public l_2<String> getToken();
}
