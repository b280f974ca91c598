package com.obtavel.android.lookaround.service;

import h.a.e1.c.s;

import retrofit2.http.GET;
import retrofit2.http.Url;

// 通用：获取任意 URL 数据
public interface UrlGetService {
    /**
     * The caller passes the full URL, query string included.
     */
    @GET
    s<String> fetchFromUrl(@Url String url);

    @GET
    s<String> fetchFromUrlRaw(@Url String url);
}
