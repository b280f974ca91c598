/*
 * Retrofit interface with two GET calls. Each takes its full address at call time through @Url and
 * emits a BaseResult wrapping a String.
 */
package com.obtavel.android.editor.request;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ICommunityRequest {
    @GET
    Flowable<BaseResult<String>> getCommunityClassId(@Url String url);

    @GET
    Flowable<BaseResult<String>> getSubjectList(@Url String Url);
}
