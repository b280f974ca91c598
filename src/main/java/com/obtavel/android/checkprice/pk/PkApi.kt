package com.obtavel.android.checkprice.pk

import com.obtavel.android.checkprice.bean.ProductCompareHistoryItem
import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Requests of the comparison screen: the price check of the kept products, the related products
 * (address built by the caller) and the recently viewed products of a subcategory.
 */
interface PkApi {

    @GET("check/pk/list")
    fun checkPkList(@Query("skuIds") skuIds: String, @Query("type") type: Int): Flowable<BaseResult<CheckPkListResult>>

    @GET
    fun getRelatedProducts(@Url url: String): Flowable<BaseResult<List<MostPkBean>>>

    @GET("/api/v1/csg.user.center.productBrowselist")
    fun getCompareHistory(
        @Query("subId") subId: String,
        @Query("noSkuIds") skuIds: String,
        @Query("type") type: String,
        @Query("page") page: Int
    ): Flowable<BaseResult<ProductCompareHistoryItem>>
}
