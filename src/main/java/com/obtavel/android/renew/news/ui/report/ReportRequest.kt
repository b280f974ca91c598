/*
 * Declares the Retrofit endpoints for reporting content and sending feedback: report types,
 * feedback types and the problem list, report and feedback submission, a post of any body to a
 * given address, and an image upload. List and submit calls return RxJava Flowables wrapping
 * BaseResult, which callers subscribe to for the result.
 */
package com.obtavel.android.renew.news.ui.report

import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Url
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import com.obtavel.android.lookAround.bean.UploadImageInfo
import request.BaseRequest

interface ReportRequest : BaseRequest {

    /**
     * These paths begin with a slash, so Retrofit resolves them against the host root of the base
     * URL and drops any path the base URL has.
     */
    @GET("/api/v1/csg.interact.report.typelist")
    fun getReportTypeList(): Flowable<BaseResult<List<ReportTypeListModel>>>

    @retrofit2.http.POST("/api/v1/csg.interact.report.report")
    fun submitReportInfo(): Flowable<BaseResult<Any>>

    /**
     * Feedback types come back in the same id-and-name shape as report types.
     */
    @GET("/api/v1/csg.interact.feedback.getfeedbacktype")
    fun getFeedbackTypeList(): Flowable<BaseResult<List<ReportTypeListModel>>>

    @GET("/api/v1/csg.interact.feedback.getproblemlist")
    fun getFeedbackProblemList(): Flowable<BaseResult<List<FeedbackProblemListModel>>>

    @retrofit2.http.POST("/api/v1/csg.interact.feedback.saveinfo")
    fun submitFeedbackInfo(): Flowable<BaseResult<Any>>


    @retrofit2.http.POST
    abstract fun postInfo(
        @Url url:String?,
        @Body body: RequestBody?
    ):Flowable<BaseResult<Any>>?

    /** One picture, sent as a multipart body to the upload address; answered synchronously. */
    @retrofit2.http.POST
    fun uploadImage(
        @Url url: String?,
        @Body body: MultipartBody?
    ): Call<BaseResult<UploadImageInfo>>

}
