package com.obtavel.android.business.sign

import com.obtavel.android.util.nettools.MHttpResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The sign-in page's requests (UserSignViewModel). The code names no address for them: the paths
 * are made from the method names (README, "Guessed paths").
 */
interface SignApi {

    /** The month's sign-in calendar, tasks and activity; monthAndDay such as "2023-09". */
    @GET("sign/info")
    suspend fun getSignInfo(
        @Query("monthAndDay") monthAndDay: String,
        @Query("currentMonth") currentMonth: String?
    ): MHttpResponse<UserSignInfo>

    /** The reminder switch: 1 on, 2 off. */
    @FormUrlEncoded
    @POST("save/notify/status")
    suspend fun saveNotifyStatus(@Field("notifyStatus") notifyStatus: Int): MHttpResponse<Any>
}
