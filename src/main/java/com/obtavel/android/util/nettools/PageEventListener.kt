package com.obtavel.android.util.nettools

/**
 * What a view model reports to its page: results, info to show, errors, status, loading, and
 * the page's back and close events. Each does nothing unless the listener handles it.
 */
interface PageEventListener {
    fun onResult(data: Any?) {}

    fun onInfo(info: HashMap<String, Any>) {}

    fun onError2(data: Any?) {}

    fun onStatus(flag: Boolean, data: Any?) {}

    fun onFail2(data: Any?) {}

    fun setLoading(flag: Boolean) {}

    fun onBackEvent(event: Any?) {}

    fun onCloseEvent(event: Any?) {}
}
