/*
 * Retrofit call that form-posts a content display report (user id, login token, content id and an
 * isShow flag) to a per-call URL.
 */
package com.obtavel.android.lookaround.service;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

// Retrofit 接口：POST 内容展示上报
public interface ContentShowService {
    /**
     * isShow is an int, so it goes out as decimal text, for example "1".
     */
    @POST
    @FormUrlEncoded
    Flowable<String> postContentShowAction(
            @Url String url,
            @Field("userId") String userId,
            @Field("loginToken") String loginToken,
            @Field("contentId") String contentId,
            @Field("isShow") int isShow
    );
}
