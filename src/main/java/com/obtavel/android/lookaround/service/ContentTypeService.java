/*
 * Declares one form-encoded POST that carries a user id, login token, content id and int handle
 * type to a caller-supplied URL and returns the response text.
 */
package com.obtavel.android.lookaround.service;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

// Retrofit 接口：POST 按操作类型处理内容
public interface ContentTypeService {
    /**
     * Unlike ContentHandleService, this sends contentId as a string, under the camel-case key
     * handleType.
     */
    @POST
    @FormUrlEncoded
    Flowable<String> postContentType(
            @Url String url,
            @Field("userId") String userId,
            @Field("loginToken") String loginToken,
            @Field("contentId") String contentId,
            @Field("handleType") int handleType
    );
}
