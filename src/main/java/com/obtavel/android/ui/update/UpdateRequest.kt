/*
 * Retrofit interface that checks for an app update and emits the UpdateInfo, wrapped in
 * BaseResult, as an RxJava Flowable.
 */
package com.obtavel.android.ui.update

import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

interface UpdateRequest {
    @GET("/api/v1/csg.interact.appversion.verify")
    fun checkUpdate(
        @Query("zolDeviceID")
        zolDeviceID: String = ""
    ): Flowable<BaseResult<UpdateInfo>>
}
