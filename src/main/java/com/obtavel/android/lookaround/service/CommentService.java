/*
 * Declares Retrofit calls for comments. Two POSTs go to a caller-supplied address, one with a JSON
 * object body and one with a prebuilt RequestBody. A GET fetches a token from a fixed absolute
 * address. Each call emits the response body as a Flowable<String>.
 */
package com.obtavel.android.lookaround.service;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

// Retrofit 接口：POST 评论/发布
public interface CommentService {
    @POST
    Flowable<String> postJson(@Url String url, @Body JSONObject params);

    @POST
    Flowable<String> postBody(@Url String url, @Body RequestBody body);

    // 获取评论 token（固定地址）
    @GET("https://direct.wap.example/ipj/pubComment/token.php")
    Flowable<String> getToken();
}
