/*
 * Fetches the calendar week list through iRequest and keeps it in a LiveData that the screen
 * observes. Only a response whose errcode is "0" replaces the value, and request failures change
 * nothing. The subscription is handed to doRequest.
 */
package com.obtavel.android.business.product.pcalendar

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.business.product.calendar.CalendarApi
import com.obtavel.android.business.product.calendar.MonthWeekBean
import com.obtavel.android.mvvm.core.GMVVMViewModel

class PPCViewModel : GMVVMViewModel<CalendarApi>() {

    private val weekList: MutableLiveData<List<MonthWeekBean>> = MutableLiveData()

    fun getWeekList(): MutableLiveData<List<MonthWeekBean>> {
        return weekList
    }

    fun loadWeekList() {
        val disposable = observe(iRequest.getCalendarWeekList())
            .subscribe({ bean ->
                if (bean.errcode == "0") weekList.value = bean.data
            }) { throwable ->
                // 请求异常
            }
        doRequest(disposable)
    }

}
