/*
 * Runs the block directly in the caller's coroutine, without switching dispatcher.
 */
package com.obtavel.android.wenda.vm

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.launchOnUI(block: suspend CoroutineScope.() -> Unit): Unit = block()
