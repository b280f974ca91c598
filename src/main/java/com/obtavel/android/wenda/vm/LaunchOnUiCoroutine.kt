/*
 * Wraps a suspend block so it can later run in a given scope.
 */
package com.obtavel.android.wenda.vm

import kotlinx.coroutines.CoroutineScope

class LaunchOnUiCoroutine(private val block: suspend CoroutineScope.() -> Unit) {
    suspend fun invoke(scope: CoroutineScope) {
        block.invoke(scope)
    }
}
