package com.obtavel.android.csg.network;

import com.obtavel.android.mvvm.core.BaseResult;

import h.a.e1.c.s;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The first two return raw strings; fetchResult wraps its reply in BaseResult.
 */
public interface ListUrlApi {

    @GET
    s<String> fetchPageContent(@Url String url);

    @GET
    s<String> fetchRawPage(@Url String url);

    @GET
    s<BaseResult<String>> fetchResult(@Url String url);
}
