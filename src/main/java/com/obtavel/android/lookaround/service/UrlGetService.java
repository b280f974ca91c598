/*
 * Two GET calls to any full URL the caller passes. Both build the same request and differ only in
 * name.
 */
package com.obtavel.android.lookaround.service;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Url;

// 通用：获取任意 URL 数据
public interface UrlGetService {
    @GET
    Flowable<String> fetchFromUrl(@Url String url);

    @GET
    Flowable<String> fetchFromUrlRaw(@Url String url);
}
