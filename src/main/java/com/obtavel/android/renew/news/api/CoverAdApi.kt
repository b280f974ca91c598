/*
 * Declares the Retrofit GET endpoint that fetches the cover ad configuration wrapped in
 * BaseResult.
 */
package com.obtavel.android.renew.news.api

import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.GET

interface CoverAdApi {
    @GET("/api/v1/csg.ad.packagead")
    fun getCoverAdConfig(): Flowable<BaseResult<CoverAdConfig>>
}
