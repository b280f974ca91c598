/*
 * Retrofit service for the goods-discern flow, where every call takes a full URL. The form post
 * returns raw text. The detail, status and item-list reads are parsed into BaseResult wrappers,
 * the last holding DiscernItem objects.
 */
package com.obtavel.android.csg.network;

import com.obtavel.android.editor.bean.DiscernItem;
import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface GoodsDiscernApi {
    @POST
    Flowable<String> submitForm(@Url String url, @Body RequestBody body);

    @GET
    Flowable<BaseResult<String>> fetchDetailResult(@Url String url);

    @GET
    Flowable<BaseResult<String>> fetchStatus(@Url String url);

    @GET
    Flowable<BaseResult<List<DiscernItem>>> fetchDiscernItems(@Url String url);
}
