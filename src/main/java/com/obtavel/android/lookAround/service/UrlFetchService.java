package com.obtavel.android.lookaround.service;

import h.a.e1.c.s;

import retrofit2.http.GET;
import retrofit2.http.Url;

// 使用完整 URL 获取数据
public interface UrlFetchService {
    /**
     * An absolute URL passed here replaces the Retrofit base URL.
     */
    @GET
    s<String> fetchUrlData(@Url String url);

    @GET
    s<String> fetchUrlText(@Url String url);
}
