/*
 * Adds helpers that launch coroutines in viewModelScope, so each block started through them is
 * cancelled when the ViewModel is cleared.
 */
package com.obtavel.android.util.nettools

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseBVMViewModel : BaseViewModel() {
    fun launchOnThread(block: suspend CoroutineScope.() -> Unit): Job {
        // Dispatchers.IO keeps blocking network or disk work off the main thread.
        return viewModelScope.launch(Dispatchers.IO) {
            block()
        }
    }

    fun launchOnUI(block: suspend CoroutineScope.() -> Unit): Job {
        // Dispatchers.Main lets the block update views or LiveData directly.
        return viewModelScope.launch(Dispatchers.Main) {
            block()
        }
    }
}
