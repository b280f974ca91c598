package com.obtavel.android.lookaround.service;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Reads the text answer of a full URL, such as the product found for a pasted link.
 */
public interface UrlTextService {
    @GET
    Flowable<String> fetchUrlText(@Url String url);
}
