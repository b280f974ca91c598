/*
 * A Retrofit interface in which each method takes its full address through @Url. The POST methods
 * send their other arguments as form fields under the names given in @Field. Answers come back as
 * RxJava 3 Flowables, either as raw text or wrapped in BaseResult. The interface extends
 * UploadApi, so the upload calls come with it.
 */
package com.obtavel.android.network.service;

import com.obtavel.android.base.upload.UploadApi;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.personal.bean.UserCreatorItem;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The creator-centre requests: home info, the associated accounts and their binding, the WeChat
 * authorisation code, and the screenshot upload. Each url is a full address from UserApi.
 */
public interface ApiService extends UploadApi {

    @GET
    Flowable<BaseResult<UserCreatorItem>> getCreatorHomeInfo(@Url String url);

    /**
     * The body comes back as a plain String, which the caller must parse.
     */
    @GET
    Flowable<String> getAccountList(@Url String url);

    /**
     * Sends userId, loginToken and the numeric accountType as form fields and returns the answer
     * as raw text.
     */
    @FormUrlEncoded
    @POST
    Flowable<String> relieveAccount(@Url String url, @Field("userId") String userId,
                                    @Field("loginToken") String loginToken, @Field("accountType") int accountType);

    /**
     * The screenshot goes as a text form field, not as a file part.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResult<String>> submitAccountRelation(@Url String url, @Field("userId") String userId,
                                                       @Field("loginToken") String loginToken, @Field("accountType") int accountType,
                                                       @Field("accountName") String accountName, @Field("homepageUrl") String homepageUrl,
                                                       @Field("screenshot") String screenshot);

    @FormUrlEncoded
    @POST
    Flowable<BaseResult<String>> bindWechatAccount(@Url String url, @Field("userId") String userId,
                                                   @Field("loginToken") String loginToken, @Field("accountName") String accountName);

    /**
     * The authorisation code arrives as the String data of the BaseResult.
     */
    @GET
    Flowable<BaseResult<String>> fetchAuthorizeQrcode(@Url String url);
}
