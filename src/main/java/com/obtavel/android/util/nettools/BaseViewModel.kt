/*
 * Base ViewModel that passes page events to an optional PageEventListener and exposes info, code
 * and extra as LiveData. onInfo stores its map in LiveData instead of passing it on.
 */
package com.obtavel.android.util.nettools

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.common.AppLogger

open class BaseViewModel : BaseLifeViewModel(),
    PageEventListener {

    /**
     * Because this is nullable, events are dropped when no listener is attached or after onDestroy
     * clears it.
     */
    var callback: PageEventListener? = null

    val info = MutableLiveData<HashMap<String, Any>>()
    val code = MutableLiveData<Int>()
    val extra = MutableLiveData<HashMap<String, Any>>()

    override fun onResult(data: Any?) {
        callback?.onResult(data)
    }

    override fun onInfo(info: HashMap<String, Any>) {
        // Setting .value must happen on the main thread; a background caller would need postValue.
        this.info.value = info
    }

    override fun onError2(data: Any?) {
        callback?.onError2(data)
    }

    override fun onStatus(flag: Boolean, data: Any?) {
        callback?.onStatus(flag, data)
    }

    override fun onFail2(data: Any?) {
        callback?.onFail2(data)
    }

    override fun setLoading(flag: Boolean) {
        callback?.setLoading(flag)
    }

    override fun onDestroy() {
        // Clearing the listener before super.onDestroy stops the ViewModel from holding the page
        // after it is destroyed.
        this.callback = null
        super.onDestroy()
    }


    fun showLog(msg: String) {
        AppLogger.log(this.javaClass.simpleName + "-->" + msg)
    }

}
