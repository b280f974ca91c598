/*
 * Retrofit endpoints that GET a full URL given at call time, overriding any base URL, and emit the
 * parsed BaseResult through an RxJava Flowable.
 */
package com.obtavel.android.video.api;

import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.video.model.VideoOperationItem;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface VideoOperationApi {

    @GET
    Flowable<BaseResult<VideoOperationItem>> fetchVideoOperation(@Url String url);

    @GET
    Flowable<BaseResult<String>> fetchVideoText(@Url String url);
}
