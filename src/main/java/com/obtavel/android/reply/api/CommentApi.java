/*
 * Declares Retrofit calls that each take the full request URL at call time and emit the response
 * as a String through an RxJava 3 Flowable. Four of them are plain GET requests. submitReport
 * sends a form-encoded POST whose five remaining arguments become the named form fields.
 */
package com.obtavel.android.reply.api;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CommentApi {
    @GET
    Flowable<String> fetchPage(@Url String url);

    @GET
    Flowable<String> fetchList(@Url String url);

    @GET
    Flowable<String> fetchDetail(@Url String url);

    @GET
    Flowable<String> getShareInfo(@Url String url);

    /**
     * Each argument's value is sent under the field name in its annotation.
     */
    @FormUrlEncoded
    @POST
    Flowable<String> submitReport(@Url String url,
                           @Field("userId") String userId,
                           @Field("loginToken") String loginToken,
                           @Field("tryId") String tryId,
                           @Field("reason") String reason,
                           @Field("sa") String sa
    );
}
