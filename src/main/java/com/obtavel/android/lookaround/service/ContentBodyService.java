/*
 * Adds one POST that sends a caller-built RequestBody to a full URL, on top of whatever
 * BaseService declares.
 */
package com.obtavel.android.lookaround.service;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

// Retrofit 接口
public interface ContentBodyService extends BaseService{

    @POST
    Flowable<String> postRequestBody(
            @Url String url,
            @Body RequestBody body
    );
}
