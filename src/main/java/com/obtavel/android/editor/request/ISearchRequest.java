/*
 * Retrofit product and subject search calls. Some take a full URL, and others post form fields or
 * query parameters to fixed paths. Fixed paths without a leading slash resolve under the base
 * URL's path, while one starting with "/" resolves from the host root.
 */
package com.obtavel.android.editor.request;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ISearchRequest {
    /**
     * 查商品
     */
    @GET
    Flowable<String> searchInfo(@Url String url);

    /**
     * Form-encoded POST, sending keyword, page and pageSize as fields to a path relative to the
     * base URL.
     */
    @FormUrlEncoded
    @retrofit2.http.POST("api/v1/csg.bangnixuan.good.searchproduct")
    Flowable<String> searchInfoV2(@Field("keyword") String keyword,
                             @Field("page") int page,
                             @Field("pageSize") int pageSize);

    /**
     * Same fields as searchInfoV2 but sent to a different fixed path, so the two give separate
     * server results.
     */
    @FormUrlEncoded
    @retrofit2.http.POST("api/v2/csg.bangnixuan.product.search")
    Flowable<String> searchInfoV3(@Field("keyword") String keyword,
                             @Field("page") int page,
                             @Field("pageSize") int pageSize);

    //传入类目的查商品
    @FormUrlEncoded
    @retrofit2.http.POST("api/v1/csg.bangnixuan.product.search")
    Flowable<String> searchInfoV4(@Field("keyword") String keyword,
                             @Field("subId") int subId,
                             @Field("page") int page,
                             @Field("pageSize") int pageSize);

    /**
     * 查商品,产品专用搜索接口
     */
    @GET("/api/v1/csg.product.search.spulist")
    Flowable<String> searchInfoV5(@Query("keyword") String keyword,
                             @Query("subcateId") int subcateId,
                             @Query("page") int page,
                             @Query("pageSize") int pagesize
    );

    /**
     * An overload of searchInfoV2: the full address comes from url and the reply is wrapped in
     * BaseResult, unlike the form-field version.
     */
    @GET
    Flowable<BaseResult<String>> searchInfoV2(@Url String url);

    @GET
    Flowable<BaseResult<String>> getSearchSubject(@Url String url);

    /**
     * Returns the raw response String for the given full URL, with no BaseResult wrapper.
     */
    @GET
    Flowable<String> getJdProductInfo(@Url String url);
}
