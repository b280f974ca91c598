/*
 * Two GET calls to an address the caller has already built. They send identical requests and
 * differ only in name.
 */
package com.obtavel.android.lookaround.service;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Url;

// 通用：根据已有 URL 查询数据
public interface UrlQueryService {
    @GET
    Flowable<String> queryFromUrl(@Url String url);

    @GET
    Flowable<String> queryFromUrlRaw(@Url String url);
}
