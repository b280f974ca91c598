package com.obtavel.android.login.api;

import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.mvvm.core.BaseResult;

import h.a.e1.c.s;

import java.util.List;

import n.b0.c;
import n.b0.e_2;
import n.b0.f_2;
import n.b0.o;
import n.b0.y;

/**
 * @描述：  登录模块涉及的网络接口方法
 */
public interface LoginApi {

    /**
     * 直接根据完整Url请求网络
     * @param url
     * @return
     */
    @f_2
    s<String> fetchUrl(@y String url);

    /**
     * 根据手机号登录
     * @param url
     * @param mobile
     * @param code
     * @param token
     * @return
     */
    @e_2
    @o
    s<String> loginByPhone(@y String url,@c("phone") String mobile,@c("code") String code,@c("loginToken") String token);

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
    @e_2
    @o
    s<String> updateUserInfo(@y String url,@c("loginToken") String token,@c("userId") String userId,@c("photo") String photo,@c("sex") String sex,
                             @c("birthday") String birthday,@c("signature") String signature,@c("desc") String desc);


    /**
     * 使用Token登录
     * @param url
     * @param token
     * @param appId
     * @param appKey
     * @return
     */
    @e_2
    @o
    s<String> loginByToken(@y String url,@c("token") String token,@c("appId") String appId,@c("appKey") String appKey);


    /**
     * 更新用户密码
     */
    @e_2
    @o
    s<String> updatePassword(@y String url,@c("userId") String userId,@c("passWord") String passWord);


    /**
     * Sends the number as "mobile", while loginByPhone sends it as "phone"; each key must stay
     * exactly as its endpoint expects.
     */
    @e_2
    @o
    s<String> requestVerifyCode(@y String url,@c("mobile") String mobile);


    /**
     * passWord and againPassWord are both sent as given, and nothing here checks that they match.
     */
    @e_2
    @o
    s<String> findPassword(@y String url, @c("userId") String userId, @c("code") String code, @c("passWord") String passWord, @c("againPassWord") String againPassWord,
                           @c("captchaCode") String captchaCode,@c("token") String token);


    /**
     * Unlike the other calls, this one returns a typed BaseResult instead of raw text.
     */
    @f_2
    s<BaseResult<List<CommunityItem>>> getCommunityList(@y String url);

    @e_2
    @o
    s<String> joinCommunity(@y String url,@c("userId") String userId,@c("communityId") String communityId);

    /**
     * 绑定手机号
     * @param url
     * @param mobile
     * @param code
     * @return
     */
    @e_2
    @o
    s<String> bindPhone(@y String url,@c("mobile") String mobile,@c("code") String code);


    /**
     * The caller supplies the full URL, and only the "text" field is added.
     */
    @e_2
    @o
    s<String> submitContent(@y String url, @c("text")String text);




}
