/*
 * Launches block as a new coroutine in the receiver scope, inheriting that scope's context and
 * dispatcher.
 */
package com.obtavel.android.checkprice.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在当前作用域中启动协程执行 block
 */
fun CoroutineScope.launchOnUI(block: suspend CoroutineScope.() -> Unit) {
    launch { block() }
}
