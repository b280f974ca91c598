/*
 * Declares the login module's HTTP calls for Retrofit. Each method takes the full request address
 * through @Url, and each POST sends its arguments as form-encoded fields under the names shown.
 * Retrofit leaves out a field whose value is null. Most calls return the raw body as a String, so
 * the Retrofit instance needs a converter that can produce Strings.
 */
package com.obtavel.android.login.api;

import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * @描述：  登录模块涉及的网络接口方法
 */
public interface LoginApi {

    /**
     * 直接根据完整Url请求网络
     * @param url
     * @return
     */
    @GET
    Flowable<String> fetchUrl(@Url String url);

    /**
     * 根据手机号登录
     * @param url
     * @param mobile
     * @param code
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST
    Flowable<String> loginByPhone(@Url String url,@Field("phone") String mobile,@Field("code") String code,@Field("loginToken") String token);

    /**
     * 更新用户信息
     * @param url
     * @param token
     * @param userId
     * @param photo
     * @param sex
     * @param birthday
     * @param signature
     * @param desc
     * @return
     */
    @FormUrlEncoded
    @POST
    Flowable<String> updateUserInfo(@Url String url,@Field("loginToken") String token,@Field("userId") String userId,@Field("photo") String photo,@Field("sex") String sex,
                             @Field("birthday") String birthday,@Field("signature") String signature,@Field("desc") String desc);

    /**
     * 新用户补充资料：头像、性别、生日和昵称
     */
    @FormUrlEncoded
    @POST
    Flowable<String> addUserInfo(@Url String url,@Field("userId") String userId,@Field("loginToken") String token,@Field("photo") String photo,@Field("sex") String sex,
                             @Field("birthday") String birthday,@Field("signature") String signature,@Field("nickName") String nickName);


    /**
     * 使用Token登录
     * @param url
     * @param token
     * @param appId
     * @param appKey
     * @return
     */
    @FormUrlEncoded
    @POST
    Flowable<String> loginByToken(@Url String url,@Field("token") String token,@Field("appId") String appId,@Field("appKey") String appKey);


    /**
     * 更新用户密码
     */
    @FormUrlEncoded
    @POST
    Flowable<String> updatePassword(@Url String url,@Field("userId") String userId,@Field("passWord") String passWord);


    /**
     * Sends the number under the key "mobile", while loginByPhone uses "phone"; each key must
     * match what its endpoint expects.
     */
    @FormUrlEncoded
    @POST
    Flowable<String> requestVerifyCode(@Url String url,@Field("mobile") String mobile);


    /**
     * Sends both password fields as given; nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST
    Flowable<String> findPassword(@Url String url, @Field("userId") String userId, @Field("code") String code, @Field("passWord") String passWord, @Field("againPassWord") String againPassWord,
                           @Field("captchaCode") String captchaCode,@Field("token") String token);


    /**
     * The only call with a typed result, so the converter must be able to build BaseResult
     * wrapping a list of CommunityItem.
     */
    @GET
    Flowable<BaseResult<List<CommunityItem>>> getCommunityList(@Url String url);

    /**
     * Posts the user id and the community id as two form fields.
     */
    @FormUrlEncoded
    @POST
    Flowable<String> joinCommunity(@Url String url,@Field("userId") String userId,@Field("communityId") String communityId);

    /**
     * 绑定手机号
     * @param url
     * @param mobile
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST
    Flowable<String> bindPhone(@Url String url,@Field("mobile") String mobile,@Field("code") String code);


    /**
     * Posts a single "text" field.
     */
    @FormUrlEncoded
    @POST
    Flowable<String> submitContent(@Url String url, @Field("text")String text);




}
