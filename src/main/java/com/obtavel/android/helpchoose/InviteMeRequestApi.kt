package com.obtavel.android.helpchoose

import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The "invited me" question list of MyAnswerActivity's third tab (InviteMeQuestionViewModel). The
 * code names no address for it: the path is made from the method name (README, "Guessed paths").
 */
interface InviteMeRequestApi {

    @GET("invite/me/list")
    fun getInviteMeList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Observable<BaseResult<InviteMeQuestionList>>
}
