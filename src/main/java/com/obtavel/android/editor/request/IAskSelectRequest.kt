/*
 * Declares the Retrofit GET call that fetches the user's register-day data, wrapped in a
 * BaseResult and returned as a Flowable.
 */
package com.obtavel.android.editor.request

import com.obtavel.android.editor.bean.DayData
import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.GET

interface IAskSelectRequest {
    @GET("/api/v1/csg.user.userInfo.registerDay")
    fun getRegisterDay(): Flowable<BaseResult<DayData>>
}
