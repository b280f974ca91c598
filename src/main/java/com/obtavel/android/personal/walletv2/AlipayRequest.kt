/*
 * Retrofit service for the collect-account API. Both calls POST form-encoded fields and return an
 * Observable of a BaseResult holding a String. save sends the account and its phone, and
 * verifyStatus sends a verify id and an auth code.
 */
package com.obtavel.android.personal.walletv2

import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AlipayRequest {


    @FormUrlEncoded
    @POST("/api/v1/csg.user.bindcollectaccount.save")
    fun save(@Field("collectAccount") collectAccount:String,@Field("accountPhone") accountPhone:String):Observable<BaseResult<String>>




    @FormUrlEncoded
    @POST("/api/v1/csg.user.bindcollectaccount.verifystatus")
    fun verifyStatus(@Field("certVerifyId") certVerifyId:String,@Field("authCode") authCode:String):Observable<BaseResult<String>>



}
