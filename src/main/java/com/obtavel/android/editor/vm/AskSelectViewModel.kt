/*
 * Fetches the register day through IAskSelectRequest and publishes it on the day LiveData for
 * observers.
 */
package com.obtavel.android.editor.vm

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.editor.request.IAskSelectRequest
import com.obtavel.android.mvvm.core.MVVMViewModel

class AskSelectViewModel : MVVMViewModel<IAskSelectRequest>() {
    var day = MutableLiveData<Int>()

    fun requestRegisterDay() {
        doRequest(
            observe(iRequest.getRegisterDay())
                .subscribe({ result ->
                    if (result.errcode == "0") {
                        // Only an errcode of "0" updates day; other codes and request errors leave
                        // its last value unchanged.
                        day.value = result.data.day
                    }
                }, {
                })
        )
    }
}
