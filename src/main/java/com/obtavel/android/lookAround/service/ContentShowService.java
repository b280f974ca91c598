package com.obtavel.android.lookaround.service;

import h.a.e1.c.s;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

// Retrofit 接口：POST 内容展示上报
public interface ContentShowService {
    @POST
    @FormUrlEncoded
    s<String> postContentShowAction(
            @Url String url,
            @Field("userId") String userId,
            @Field("loginToken") String loginToken,
            @Field("contentId") String contentId,
            @Field("isShow") int isShow
    );
}
