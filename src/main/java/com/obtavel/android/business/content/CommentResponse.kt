package com.obtavel.android.business.content

import com.obtavel.android.lookAround.bean.UploadImageInfo
import com.obtavel.android.util.nettools.MHttpResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The comment publish pages' requests (CommentPublishViewModel, CommentAppendPublishViewModel).
 * The image upload goes to the address BaseService names for it; the code names no address for
 * the others, so their paths are made from the method names (README, "Guessed paths").
 */
interface CommentResponse {

    /** The product to comment on, with the names of its star scores. */
    @GET("product/info")
    suspend fun fetchProductInfo(@Query("skuId") skuId: String): MHttpResponse<CommentPublishInfo>

    @FormUrlEncoded
    @POST("post/comment")
    suspend fun postComment(
        @Field("content") content: String,
        @Field("score") score: String,
        @Field("skuId") skuId: String,
        @Field("picInfos") picInfos: String,
        @Field("postComeFrom") postComeFrom: Int,
        @Field("deviceInfo") deviceInfo: String
    ): MHttpResponse<Any>

    /** The review a follow-up comment is added to, with its product. */
    @GET("review/info")
    suspend fun getReviewInfo(@Query("reviewId") reviewId: String): MHttpResponse<CommentPublishInfoResult>

    @FormUrlEncoded
    @POST("append/comment")
    suspend fun appendComment(
        @Field("reviewId") reviewId: String,
        @Field("content") content: String,
        @Field("picInfos") picInfos: String
    ): MHttpResponse<Any>

    @POST("/api/v1/csg.guang.publish.uploadimage")
    suspend fun uploadImage(@Body body: MultipartBody): MHttpResponse<UploadImageInfo>

    /** A benchmark screenshot, to the recognition address the answer and discussion pages give. */
    @POST
    suspend fun uploadCropImage(@Url url: String, @Body body: MultipartBody): MHttpResponse<SoftCropResult>
}
