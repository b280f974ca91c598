/*
 * Retrofit service declaring the personal-center and messaging endpoints, each returning an RxJava
 * Observable of BaseResult wrapping its payload type. GET calls pass their arguments as query
 * parameters, while the POST calls are form-encoded and send theirs as fields.
 */
package com.obtavel.android.personal.vm

import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.CommonBean
import com.obtavel.android.personal.ui.calenderfliter.bean.UnReadInfoBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PersonalCenterRequest {
    /**
     * 获取个人中心信息
     */
    @GET("api/v3/csg.user.center.getinfo")
    fun getPersonalCenterInfo(
        @Query("zolDeviceID") zolDeviceID: String,
        @Query("userId") userId: String = "",
        @Query("loginToken") loginToken: String = ""
    ): Observable<BaseResult<PersonalCenterInfo>>

    /**
     * userId defaults to an empty string, so when omitted it is still sent, as an empty query
     * value.
     */
    @GET("api/v1/csg.message.table.unreadcount")
    fun getMessageInfo(
        @Query("loginToken") loginToken: String,
        @Query("userId") userId: String = ""
    ): Observable<BaseResult<UnReadInfoBean>>

    /**
     * The channel argument goes out under the query name chatId.
     */
    @GET("api/v2/csg.message.chat.list")
    fun getMessageChatList(
        @Query("chatId") channel: Int,
        @Query("page") page: Int
    ): Observable<BaseResult<MessageResult>>

    /**
     * Paths starting with a slash resolve against the host root of the base URL, while the
     * relative paths above resolve against the base URL's own path.
     */
    @GET("/api/v1/csg.message.user.sendlist")
    fun getMessageSendList(
        @Query("page") page: Int,
    ): Observable<BaseResult<MessageSendResult>>


    @GET("/api/v1/csg.message.user.delsendmessage")
    fun deleteMessageSendList(
        @Query("options") options: String,
    ): Observable<BaseResult<String>>

    @FormUrlEncoded
    @POST("/api/v1/csg.message.chat.readchat")
    fun readChat(
        @Field("chatId") chatId: Int,
    ): Observable<BaseResult<String>>

    @FormUrlEncoded
    @POST("/api/v1/csg.message.chat.messagereadchat")
    fun readMessageChat(
        @Field("chatId") chatId: Int,
        @Field("messageId") messageId: Int,
    ): Observable<BaseResult<String>>


    /**
     * Every field except options is marked encoded, so Retrofit sends those values as given
     * without URL-encoding them; options is encoded normally. The contentId argument is sent as
     * extendId.
     */
    @FormUrlEncoded
    @POST("/api/v1.1.0/csg.interact.praise.setcommentpraise")
    fun goCommentZan(
        @Field(
            value = "userId",
            encoded = true
        ) userId: String,
        @Field(
            value = "loginToken",
            encoded = true
        ) loginToken: String,
        @Field(
            value = "isShow",
            encoded = true
        ) isShow: String,
        @Field(
            value = "extendId",
            encoded = true
        ) contentId: String,
        @Field(
            value = "commentId",
            encoded = true
        ) commentId: String,
        @Field(
            value = "businessType",
            encoded = true
        ) businessType: String,
        @Field(
            value = "options",
            encoded = false
        ) options: String,): Observable<BaseResult<CommonBean>>
}
