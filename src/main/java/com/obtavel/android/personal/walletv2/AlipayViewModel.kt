/*
 * View model that holds the typed account and phone as LiveData and saves a binding through
 * AlipayRequest.
 */
package com.obtavel.android.personal.walletv2

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.mvvm.core.MVVMViewModel

class AlipayViewModel : MVVMViewModel<AlipayRequest>() {

    @JvmField
    var alipayNumber = MutableLiveData<String>()
    @JvmField
    var phoneNumber = MutableLiveData<String>()

    /**
     * An errcode other than "0" puts the server's errmsg into totastInfo. A failed request puts a
     * fixed failure message there instead.
     */
    fun bindAccountSave(collectAccount: String, accountPhone: String) {
        observeV2(observe(iRequest.save(collectAccount, accountPhone)), {
            if (it.errcode == "0") {
                it.data
            } else {
                totastInfo.value = it.errmsg
            }
        }, {
            totastInfo.value = "添加失败"
        })
    }
}
