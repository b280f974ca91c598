/*
 * Declares two form-encoded POSTs with identical parameters and form keys, so only the URL each
 * caller passes decides which endpoint is hit. Both emit the response body as a Flowable<String>.
 */
package com.obtavel.android.lookaround.service;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

// Retrofit 接口：POST 标签展示上报
public interface LabelShowService {
    /**
     * isShow and labelType are sent as decimal text, and the device id goes out under the key
     * zolDeviceID exactly as spelled.
     */
    @POST
    @FormUrlEncoded
    Flowable<String> postLabelShow(
            @Url String url,
            @Field("userId") String userId,
            @Field("loginToken") String loginToken,
            @Field("contentId") String contentId,
            @Field("labelType") int labelType,
            @Field("zolDeviceID") String zolDeviceId,
            @Field("isShow") int isShow
    );

    /** Sets (isShow 1) or clears (0) the user's praise of a content, as the content lists post it. */
    @POST
    @FormUrlEncoded
    Flowable<String> praise(
            @Url String url,
            @Field("userId") String userId,
            @Field("loginToken") String loginToken,
            @Field("contentId") String contentId,
            @Field("labelType") int labelType,
            @Field("zolDeviceID") String zolDeviceId,
            @Field("isShow") int isShow
    );
}
