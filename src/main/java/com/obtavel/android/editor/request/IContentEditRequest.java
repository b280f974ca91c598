/*
 * Retrofit calls for the content editor. It posts a raw request body, fetches topic or star info,
 * saves through a GET, and checks community membership with a form post of token, user id and
 * community id.
 */
package com.obtavel.android.editor.request;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Url;

import okhttp3.RequestBody;

import com.obtavel.android.lookaround.service.BaseService;

/**
 * Extends BaseService, so anything that interface declares is part of this API as well.
 */
public interface IContentEditRequest extends BaseService {
    /**
     * 提交数据
     */
    @retrofit2.http.POST
    Flowable<String> postInfo(@Url String url, @Body RequestBody param);

    /**
     * This call and postInfo emit the raw response as a String with no BaseResult wrapper, so
     * callers parse it themselves.
     */
    @GET
    Flowable<String> getHotTopicOrStarInfo(@Url String url);

    /**
     * 判断是否加入社区
     */
    @FormUrlEncoded
    @retrofit2.http.POST
    Flowable<BaseResult<String>> isJoinCommunity(@Url String url,
                                            @Field("loginToken") String loginToken,
                                            @Field("userId") String userId,
                                            @Field("communityId") String communityId);

    /**
     * Despite the save wording, this is a GET, and the whole address including any parameters
     * comes from the url argument.
     */
    @GET
    Flowable<String> publicSaveInfo(@Url String url);
}
