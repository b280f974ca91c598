/*
 * Declares the favorites HTTP calls as a Retrofit interface: each method maps to one path under
 * /api/v1. GETs pass paging and filters as query parameters, and POSTs send form fields, which
 * Retrofit only allows together with @FormUrlEncoded. Every call returns a Flowable of BaseResult,
 * and the shown callers treat errcode "0" as success and otherwise show errmsg.
 */
package com.obtavel.android.favorites

import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The favorites requests: collected, bought and followed products, browsing history and the
 * user's albums (want lists). Id lists are sent comma joined.
 */
interface MyFavoriteRequest {

    /**
     * Takes no page, so the whole list of albums to pick from arrives in one result as
     * MyJoinOrderBean entries.
     */
    @GET("/api/v1/csg.user.favorite.albumlist")
    fun getAlbumListForBought(): Flowable<BaseResult<JoinAlbumListResult>>

    /**
     * MyFavoriteViewModel.createAlbum calls this. On errcode "0" with data, it hands the
     * CreateAlbumResult on in an AlbumResultEvent and then sends a FavoriteRefreshEvent of type 3.
     */
    @FormUrlEncoded
    @POST("/api/v1/csg.user.favorite.createalbum")
    fun createAlbum(
        @Field("albumTitle") title: String,
        @Field("albumDesc") desc: String,
    ): Flowable<BaseResult<CreateAlbumResult>>

    /**
     * WantOrderListViewModel.requestPage passes its page number through unchanged.
     */
    @GET("/api/v1/csg.user.favorite.albumpage")
    fun getAlbumList(@Query("page") page: Int): Flowable<BaseResult<FavoritePageResult<AlbumListBean>>>

    /**
     * albumIds is one comma-joined string, e.g. "a1,a2" for two albums.
     */
    @FormUrlEncoded
    @POST("/api/v1/csg.user.favorite.deletealbum")
    fun deleteAlbumList(@Field("albumIds") albumIds: String): Flowable<BaseResult<Any>>

    @GET("/api/v1/csg.user.favorite.collectlist")
    fun getCollectProductList(@Query("page") page: Int): Flowable<BaseResult<FavoritePageResult<CollectProductListBean>>>

    /**
     * Backs MyBuyListViewModel.requestPage, whose rows are identified by each BoughtPhoneBean's
     * skuId.
     */
    @GET("/api/v1/csg.user.favorite.boughtlist")
    fun getBoughtProductList(@Query("page") page: Int): Flowable<BaseResult<FavoritePageResult<BoughtPhoneBean>>>

    /**
     * Takes the sku ids that MyBuyListViewModel.idOf reports for the bought rows.
     */
    @FormUrlEncoded
    @POST("/api/v1/csg.user.favorite.deletebought")
    fun deleteBoughtProductList(@Field("skuIds") skuIds: String): Flowable<BaseResult<Any>>

    /**
     * MyBuyListViewModel.joinToAlbum joins the selected sku ids with commas and only calls this
     * when the albumId is not blank and the selection is not empty.
     */
    @FormUrlEncoded
    @POST("/api/v1/csg.user.favorite.joinalbum")
    fun joinAlbum(
        @Field("albumId") albumId: String,
        @Field("skuIds") skuIds: String,
    ): Flowable<BaseResult<Any>>

    /**
     * All three fields are always sent. MyBuyListViewModel sends an empty string for a missing
     * value, and updatePrice resends the stored day with the new price, so changing the price
     * keeps the day.
     */
    @FormUrlEncoded
    @POST("/api/v1/csg.user.favorite.boughtinfo")
    fun completeBoughtInfo(
        @Field("skuId") skuId: String,
        @Field("buyPrice") buyPrice: String,
        @Field("buyTime") buyTime: String,
    ): Flowable<BaseResult<Any>>

    /**
     * The follow and mine variants take the same parameters and return the same type, and differ
     * only in path.
     */
    @GET("/api/v1/csg.user.follow.productcollect")
    fun getFollowProductCollect(
        @Query("page") page: Int,
        @Query("priceChangeType") priceChangeType: Int,
    ): Flowable<BaseResult<FollowProductHistoryResult>>

    @GET("/api/v1/csg.user.mine.productcollect")
    fun getMineProductCollect(
        @Query("page") page: Int,
        @Query("priceChangeType") priceChangeType: Int,
    ): Flowable<BaseResult<FollowProductHistoryResult>>

    /**
     * The history variants are paged but take no priceChangeType.
     */
    @GET("/api/v1/csg.user.follow.producthistory")
    fun getFollowProductHistory(@Query("page") page: Int): Flowable<BaseResult<FollowProductHistoryResult>>

    @GET("/api/v1/csg.user.mine.producthistory")
    fun getMineProductHistory(@Query("page") page: Int): Flowable<BaseResult<FollowProductHistoryResult>>

    @GET("/api/v1/csg.user.follow.productnumbers")
    fun getFollowProductNumbers(): Flowable<BaseResult<FollowProductTabNumberBean>>

    @FormUrlEncoded
    @POST("/api/v1/csg.user.favorite.deletecollect")
    fun deleteCollectProductList(@Field("skuIds") skuIds: String): Flowable<BaseResult<Any>>

    /**
     * History rows are deleted by favIds, not by sku ids like the other product deletions.
     */
    @FormUrlEncoded
    @POST("/api/v1/csg.user.favorite.deletehistory")
    fun deleteHistoryProductList(@Field("favIds") favIds: String): Flowable<BaseResult<Any>>

    /**
     * The old sku goes in the field named skuId and the replacement in newSkuId.
     */
    @FormUrlEncoded
    @POST("/api/v1/csg.user.favorite.switchsku")
    fun switchCollectProductSku(
        @Field("skuId") oldSkuId: String,
        @Field("newSkuId") newSkuId: String,
    ): Flowable<BaseResult<Any>>
}

/** The albums a product can join. */
data class JoinAlbumListResult(val list: ArrayList<MyJoinOrderBean>?)

/** One page of a favorites list, with the page count and the numbers of each list kind. */
data class FavoritePageResult<T>(
    val list: ArrayList<T>?,
    val totalPage: Int,
    val totalNumber: Int,
)
