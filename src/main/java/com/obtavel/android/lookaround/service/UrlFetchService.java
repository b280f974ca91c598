/*
 * Two GET calls to a caller-supplied full URL that differ only in name and build identical
 * requests.
 */
package com.obtavel.android.lookaround.service;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Url;

// 使用完整 URL 获取数据
public interface UrlFetchService {
    @GET
    Flowable<String> fetchUrlData(@Url String url);

    @GET
    Flowable<String> fetchUrlText(@Url String url);
}
