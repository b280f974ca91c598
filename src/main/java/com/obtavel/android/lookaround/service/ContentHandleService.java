/*
 * Declares one form-encoded POST that sends a content id, user id, version, sa and handle type to
 * a caller-supplied URL and emits the raw response text.
 */
package com.obtavel.android.lookaround.service;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

// Retrofit 接口：POST 内容处理
public interface ContentHandleService {
    /**
     * Form keys are sent exactly as written, including handle_type with an underscore. contentId
     * and v go out as decimal text.
     */
    @POST
    @FormUrlEncoded
    Flowable<String> postContentHandle(
            @Url String url,
            @Field("contentId") long contentId,
            @Field("userId") String userId,
            @Field("v") int v,
            @Field("sa") String sa,
            @Field("handle_type") int handleType
    );
}
