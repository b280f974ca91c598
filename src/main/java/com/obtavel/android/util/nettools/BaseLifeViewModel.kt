/*
 * Base ViewModel that receives lifecycle callbacks through ViewModelLifecycleObserver and logs
 * each one with its class name; onAny does nothing.
 */
package com.obtavel.android.util.nettools

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.obtavel.android.common.AppLogger

open class BaseLifeViewModel : ViewModel(), ViewModelLifecycleObserver {

    private fun showLog(msg: String) {
        // canonicalName is null for anonymous or local subclasses, so the log would then read
        // "null ==> ...".
        AppLogger.log("${this.javaClass.canonicalName} ==> $msg")
    }

    /**
     * These hooks only log, so subclasses can override them and call super to keep the trace.
     */
    override fun onCreate(bundle: Bundle) {
        showLog("onCreate()")
    }

    override fun onDestroy() {
        showLog("onDestroy()")
    }

    override fun onPause() {
        showLog("onPause()")
    }

    override fun onResume() {
        showLog("onResume()")
    }

    override fun onStart() {
        showLog("onStart()")
    }

    override fun onStop() {
        showLog("onStop()")
    }

    override fun onAny(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {

    }

}
