package com.obtavel.android.checkprice.ui.detail.list

import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Creates a product list (name, description, cover, type and the products it starts with). The
 * code names no address for it; the path is made from the method name.
 */
interface CreateListRequest {

    @GET("creaate/list")
    fun creaateList(
        @Query("name") name: String,
        @Query("description") description: String,
        @Query("cover") cover: String,
        @Query("type") type: String,
        @Query("productIds") productIds: String
    ): Flowable<BaseResult<Any>>
}
