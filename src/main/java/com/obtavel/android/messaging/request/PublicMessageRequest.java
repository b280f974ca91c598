package com.obtavel.android.messaging.request;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The notice and public try message lists, each to the full URL its caller builds.
 */
public interface PublicMessageRequest {

    @GET
    Flowable<String> getNoticeMessages(@Url String url);

    @GET
    Flowable<String> getPublicTryMessages(@Url String url);
}
