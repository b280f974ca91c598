/*
 * Runs a suspending call on the IO dispatcher, then clears data whenever errcode is anything other
 * than "0", and returns that same result object.
 */
package com.obtavel.android.searchnew.ui

import com.obtavel.android.mvvm.core.BaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 说明：基础Repository
 */
class BaseRepository {

    /**
     * 统一处理 IO 线程与业务异常
     */
    suspend fun <T> request(call: suspend () -> BaseResult<T>): BaseResult<T> {
        val result = withContext(Dispatchers.IO) {
            call()
        }
        if (result.errcode != "0") {
            result.data = null
        }
        return result
    }
}
