package com.obtavel.android.checkprice.request;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The product home page and its sub lists, as JSON text for the product parsers.
 */
public interface ICSGProductMainRequest {
    @GET
    Flowable<String> getListInfo(@Url String url);

    @GET
    Flowable<String> getSubListInfo(@Url String url);
}
