/*
 * Retrofit GET service that takes the full URL per call and returns a Flowable of
 * BaseResult<String>.
 */
package com.obtavel.android.renew.news.ui.v750.remote;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface TopicRemoteApi {

    @GET
    Flowable<BaseResult<String>> fetch(@Url String url);
}
