/*
 * Retrofit interface for product search. One call fetches counts from a URL the caller builds, one
 * fetches quick parameters and one fetches the full manu list; the last two are filtered by
 * subcategory and the three web category ids. Each returns an RxJava Flowable of BaseResult
 * wrapping a raw String body, so parsing is left to the caller.
 */
package com.obtavel.android.checkprice.request;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ProductMainListRequest {

    // 商品数
    @GET
    Flowable<BaseResult<String>> getProductNumList(@Url String url);

    // 参数
    @GET("/api/v2/csg.product.search.quickparams")
    Flowable<BaseResult<String>> getQuickParam(@Query("subcateId") String subcateId,
                                          @Query("webFirstId") String webFirstId, @Query("webThirdId") String webThirdId,
                                          @Query("webSecondId") String webSecondId,
                                          @Query("manuId") String manuId,
                                          @Query("hotTypeOptions") String paramVal);

    // 全部品牌
    @GET("/api/v2/csg.product.search.getmanulist")
    Flowable<BaseResult<String>> getAllManuList(@Query("subcateId") String subcateId,
                                            @Query("webFirstId") String webFirstId,
                                            @Query("webThirdId") String webThirdId,
                                            @Query("webSecondId") String webSecondId,
                                            @Query("paramVal") String manuId,
                                            @Query("price") String price,
                                            @Query("isUserAction") int isUserAction);

}
