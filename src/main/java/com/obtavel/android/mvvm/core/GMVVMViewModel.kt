/*
 * Sets up the request object by creating an ApiClient service from getTClass's class, skipping
 * null or Void, and printing any exception instead of throwing it.
 */
package com.obtavel.android.mvvm.core

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.util.net.ApiClient

abstract class GMVVMViewModel<R> : MVVMViewModel<R>() {
    //判断返回按钮的事件
    var onBackPressEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun initViewModel() {
        try {
            val eClass: Class<R>? = getTClass()
            if (eClass != null && eClass != Void::class.java) {
                iRequest = ApiClient.getInstance().create(eClass)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
