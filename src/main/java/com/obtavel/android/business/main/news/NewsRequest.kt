package com.obtavel.android.business.main.news

import com.obtavel.android.business.template.ContentListResult
import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The content list requests of the channel pages (the template list's ModelListViewModel). The
 * code names no address for them: the paths are made from the method names (README, "Guessed
 * paths").
 */
interface NewsRequest {

    /** The phone card at the top of the "玩手机" channel, for this device ("brand model"). */
    @GET("play/phone/info")
    fun getPlayPhoneInfo(@Query("deviceInfo") deviceInfo: String): Flowable<BaseResult<PlayPhoneBean>>

    /** One page of a channel's content cards. */
    @GET("content/list")
    fun getContentList(
        @Query("channel") channel: String,
        @Query("page") page: Int
    ): Flowable<BaseResult<ContentListResult>>
}
