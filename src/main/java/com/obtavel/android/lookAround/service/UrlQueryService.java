package com.obtavel.android.lookaround.service;

import h.a.e1.c.s;

import retrofit2.http.GET;
import retrofit2.http.Url;

// 通用：根据已有 URL 查询数据
public interface UrlQueryService {
    /**
     * The caller passes the complete URL, query string included.
     */
    @GET
    s<String> queryFromUrl(@Url String url);

    @GET
    s<String> queryFromUrlRaw(@Url String url);
}
