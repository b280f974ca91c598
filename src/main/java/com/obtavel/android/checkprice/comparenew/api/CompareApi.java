/*
 * Retrofit endpoints for the product compare feature, each taking its full address through @Url.
 * POST calls are form-encoded, all results arrive as RxJava Flowables, and every reply except the
 * labels list is wrapped in BaseResult.
 */
package com.obtavel.android.checkprice.comparenew.api;

import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.model.CompareSCLableItem;
import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CompareApi {
    /**
     * Fetches the compare data for one product, identified by its pk id and sku id.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<CSGProductInfo>> fetchProductInfo(
            @Url String url,
            @Field("pkId") String pkId,
            @Field("skuId") String skuId,
            @Field("zolDeviceID") String zolDeviceID,
            @Field("v") String version,
            @Field("sa") String sa
    );

    @GET
    Flowable<BaseResult<List<CSGProductInfo>>> fetchCompareList(
            @Url String url
    );

    @FormUrlEncoded
    @POST
    Flowable<BaseResult<String>> deleteCompareProducts(
            @Url String url,
            @Field("pkIds") String pkIds,
            @Field("v") String version,
            @Field("sa") String sa
    );

    /**
     * skuIds may hold several ids joined by commas, and the reply lists the products that were
     * added.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<List<CSGProductInfo>>> addCompareProducts(
            @Url String url,
            @Field("subId") String subId,
            @Field("skuIds") String skuIds,
            @Field("sid") String sid,
            @Field("zolDeviceID") String zolDeviceID,
            @Field("v") String version,
            @Field("sa") String sa
    );

    /**
     * Returns a bare list, so there is no errcode to check.
     */
    @GET
    Flowable<List<CompareSCLableItem>> fetchLabels(
            @Url String url
    );
}
