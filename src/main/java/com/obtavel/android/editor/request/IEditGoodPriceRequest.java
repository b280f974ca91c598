/*
 * Retrofit calls for editing a goods price. It posts a raw body and makes three GETs by full URL,
 * and is marked deprecated.
 */
package com.obtavel.android.editor.request;

import com.obtavel.android.editor.bean.DiscernItem;
import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Url;

import okhttp3.RequestBody;

/**
 * Deprecated, so the compiler warns at every use of this interface.
 */
@Deprecated
public interface IEditGoodPriceRequest {

    /**
     * 提交数据
     */
    @retrofit2.http.POST
    Flowable<String> postInfo(@Url String url, @Body RequestBody param);


    /**
     * The only call here that yields a typed list, DiscernItem entries inside BaseResult, and the
     * others yield strings.
     */
    @GET
    Flowable<BaseResult<List<DiscernItem>>> getDisclosureInfo(@Url String url);

    @GET
    Flowable<BaseResult<String>> getGoodsInfo(@Url String url);

    @GET
    Flowable<BaseResult<String>> getReasonInfo(@Url String url);
}
