/*
 * Retrofit call that form-posts userId, loginToken and contentId to a URL chosen per call, and
 * emits the response body as a string.
 */
package com.obtavel.android.lookaround.service;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

// Retrofit 接口：POST 内容操作
public interface ContentActionService {
    /**
     * Retrofit leaves a field out of the form when its value is null.
     */
    @POST
    @FormUrlEncoded
    Flowable<String> postContentAction(
            @Url String url,
            @Field("userId") String userId,
            @Field("loginToken") String loginToken,
            @Field("contentId") String contentId
    );
}
