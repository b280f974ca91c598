package com.obtavel.android.renew.news.ui.report

import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.o_2
import jb.a
import jb.f_2
import jb.y_2
import okhttp3.RequestBody
import request.BaseRequest

/**
 * Report and feedback calls share this interface and ReportTypeListModel for their type lists.
 */
interface ReportRequest : BaseRequest {

    @f_2("/api/v1/csg.interact.report.typelist")
    fun getReportTypeList(): o_2<BaseResult<List<ReportTypeListModel>>>

    @jb.o_2("/api/v1/csg.interact.report.report")
    fun submitReportInfo(): o_2<BaseResult<Any>>

    @f_2("/api/v1/csg.interact.feedback.getfeedbacktype")
    fun getFeedbackTypeList(): o_2<BaseResult<List<ReportTypeListModel>>>

    @f_2("/api/v1/csg.interact.feedback.getproblemlist")
    fun getFeedbackProblemList(): o_2<BaseResult<List<FeedbackProblemListModel>>>

    @jb.o_2("/api/v1/csg.interact.feedback.saveinfo")
    fun submitFeedbackInfo(): o_2<BaseResult<Any>>


    /**
     * Unlike the fixed paths above, the path comes from url at call time, and the caller supplies
     * the whole body.
     */
    @jb.o_2
    abstract fun postInfo(
        @y_2 url:String?,
        @a body: RequestBody?
    ):o_2<BaseResult<Any>>?

}
