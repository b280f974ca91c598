/*
 * Retrofit service whose calls all take a full URL through @Url and return an RxJava Flowable. The
 * first three return the raw response body as a string. submitWithLogin form-encodes the login
 * token, user id and community id and expects a BaseResult wrapper.
 */
package com.obtavel.android.csg.network;

import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.lookaround.service.BaseService;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface EditApi extends BaseService {
    /**
     * The body is sent as given, so its content type comes from the RequestBody the caller builds.
     */
    @POST
    Flowable<String> submitData(@Url String url, @Body RequestBody body);

    @GET
    Flowable<String> fetchList(@Url String url);

    @GET
    Flowable<String> fetchInfo(@Url String url);

    /**
     * 带登录态提交
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<String>> submitWithLogin(@Url String url,
                                          @Field("loginToken") String loginToken,
                                          @Field("userId") String userId,
                                          @Field("communityId") String communityId);
}
