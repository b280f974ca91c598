package com.obtavel.android.csg.network;

import com.obtavel.android.mvvm.core.BaseResult;

import h.a.e1.c.s;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Both calls take the full URL per call and return BaseResult.
 */
public interface PageUrlApi {
    @GET
    s<BaseResult<String>> fetchContent(@Url String url);
    @GET
    s<BaseResult<String>> fetchDetail(@Url String url);
}
