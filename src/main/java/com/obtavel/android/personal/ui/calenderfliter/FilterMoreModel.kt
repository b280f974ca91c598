/*
 * Loads filter info for a date, subId and manuId and publishes it through filterInfo: loadFilter
 * wraps the request with observe and doRequest, sending results to handleResult and errors to
 * handleError.
 */
package com.obtavel.android.personal.ui.calenderfliter

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.MVVMViewModel
import com.obtavel.android.personal.ui.calenderfliter.bean.FilterBeanInfo

class FilterMoreModel : MVVMViewModel<FilterRequest>() {
    var filterInfo = MutableLiveData<FilterBeanInfo>()
    fun loadFilter(date: String, subId: String, manuId: String) {
        doRequest(
            observe(
                iRequest.requestFilterInfo(
                    date,
                    subId, manuId
                )
            ).subscribe({
                handleResult(this, it)
            }, {
                handleError(it)
            })
        )

    }

    private fun handleResult(model: FilterMoreModel, result: BaseResult<FilterBeanInfo>) {
        // Only errcode "0" sets filterInfo; any other code leaves its previous value untouched.
        if (result.errcode == "0") {
            model.filterInfo.value = result.data
        }
    }

    private fun handleError(e: Throwable) {
    }
}
