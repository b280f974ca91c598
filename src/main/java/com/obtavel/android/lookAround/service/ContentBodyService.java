package com.obtavel.android.lookaround.service;

import h.a.e1.c.s;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

// Retrofit 接口
public interface ContentBodyService extends BaseService{

    /**
     * The body bytes and content type come entirely from the caller.
     */
    @POST
    s<String> postRequestBody(
            @Url String url,
            @Body RequestBody body
    );
}
