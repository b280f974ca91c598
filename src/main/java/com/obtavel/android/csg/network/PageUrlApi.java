/*
 * Retrofit service with two GETs on caller-supplied URLs, each parsed into a BaseResult wrapping a
 * string.
 */
package com.obtavel.android.csg.network;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PageUrlApi {
    @GET
    Flowable<BaseResult<String>> fetchContent(@Url String url);
    @GET
    Flowable<BaseResult<String>> fetchDetail(@Url String url);
}
