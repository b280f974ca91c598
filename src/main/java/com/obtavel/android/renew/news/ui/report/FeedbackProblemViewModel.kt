/*
 * Loads the feedback FAQ list through the request layer and publishes it in problemList, which
 * starts out empty.
 */
package com.obtavel.android.renew.news.ui.report

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.mvvm.core.GMVVMViewModel

class FeedbackProblemViewModel : GMVVMViewModel<ReportRequest>() {

    val problemList = MutableLiveData<ArrayList<FeedbackProblemListModel>>(arrayListOf())

    fun loadProblemList() {
        doRequest(
            observe(iRequest.getFeedbackProblemList()).map {
                val problem = arrayListOf<FeedbackProblemListModel>()
                // A non-zero errcode leaves the list empty and shows errmsg, so observers still
                // get an empty list; a failed request instead leaves problemList unchanged and
                // shows a fixed message.
                if (it.errcode=="0") {
                    problem.addAll(it.data)
                }else{
                    totastInfo.value = it.errmsg
                }
                problem
            }.subscribe({
                problemList.value  = it
            }, {
                totastInfo.value = "加载常见问题失败"
            })

        )

    }

}
