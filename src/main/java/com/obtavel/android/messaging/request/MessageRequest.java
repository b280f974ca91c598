/*
 * Each method takes the complete URL through @Url, which replaces the Retrofit base URL, and
 * returns a Flowable that sends the request once subscribed. The GETs yield the raw body text for
 * the caller to parse; the POSTs yield a BaseResult.
 */
package com.obtavel.android.messaging.request;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The message center requests, each to the full URL its caller builds.
 */
public interface MessageRequest {

    @GET
    Flowable<String> getMessages(@Url String url);

    @GET
    Flowable<String> getJson(@Url String url);

    /**
     * Same three form fields as deleteMessage; only the URL tells them apart.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<String>> markRead(@Url String url, @Field("userId") String userId,
                                          @Field("loginToken") String loginToken, @Field("messageId") String messageId);

    @FormUrlEncoded
    @POST
    Flowable<BaseResult<String>> deleteMessage(@Url String url, @Field("userId") String userId,
                                               @Field("loginToken") String loginToken, @Field("messageId") String messageId);
}
