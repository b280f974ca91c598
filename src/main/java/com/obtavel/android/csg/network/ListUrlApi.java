/*
 * Retrofit service with three GETs on caller-supplied URLs; two return raw body text, one a
 * BaseResult wrapper.
 */
package com.obtavel.android.csg.network;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ListUrlApi {

    @GET
    Flowable<String> fetchPageContent(@Url String url);

    @GET
    Flowable<String> fetchRawPage(@Url String url);

    @GET
    Flowable<BaseResult<String>> fetchResult(@Url String url);
}
