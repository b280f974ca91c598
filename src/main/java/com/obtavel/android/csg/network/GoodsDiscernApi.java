package com.obtavel.android.csg.network;

import com.obtavel.android.editor.bean.DiscernItem;
import com.obtavel.android.mvvm.core.BaseResult;

import h.a.e1.c.s;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * URLs are passed per call; only fetchDiscernItems deserializes its payload into a typed list.
 */
public interface GoodsDiscernApi {
    @POST
    s<String> submitForm(@Url String url, @Body RequestBody body);

    @GET
    s<BaseResult<String>> fetchDetailResult(@Url String url);

    @GET
    s<BaseResult<String>> fetchStatus(@Url String url);

    @GET
    s<BaseResult<List<DiscernItem>>> fetchDiscernItems(@Url String url);
}
