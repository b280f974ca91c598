/*
 * Retrofit interface with two GET calls, for quick parameters and for game counts. Each takes one
 * paramVal query and emits the server's BaseResult, with a String payload, as an RxJava Flowable.
 */
package com.obtavel.android.checkprice.request;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GameMainListRequest {

    // 参数
    @GET("/api/v1/csg.game.search.quickparams")
    Flowable<BaseResult<String>> getQuickParam(@Query("paramVal") String paramVal);

    // 商品数
    @GET("/api/v1/csg.game.search.gamenumber")
    Flowable<BaseResult<String>> getGameNumList(@Query("paramVal") String paramVal);

}
