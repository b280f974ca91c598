/*
 * Wraps a converted response as success, fail or error, and lets callers register suspend handlers
 * by chaining onSuccess, onFail, onError and onCancel. Each registration method returns the same
 * instance, so the handlers can be chained. Calling process() then runs only the handler that
 * matches the actual subtype. Handlers must be registered before process(), and an outcome with no
 * handler is ignored.
 */
package com.obtavel.android.util.nettools

sealed class ConvertResult<T> {
    data class ResponseSuccess<T>(val data: T?) : ConvertResult<T>()
    data class ResponseFail(val code: Int, val msg: String?) : ConvertResult<Nothing>()
    data class ResponseError(val code: Int, val msg: String?) : ConvertResult<Nothing>()

    private var successBlock: (suspend (T?) -> Unit)? = null
    private var failBlock: (suspend (Int, String?) -> Unit)? = null
    private var errorBlock: (suspend (Int, String?) -> Unit)? = null
    private var cancel: (suspend () -> Unit)? = null

    fun onCancel(block: suspend () -> Unit): ConvertResult<T> {
        cancel = block
        return this
    }

    fun onError(block: suspend (Int, String?) -> Unit): ConvertResult<T> {
        this.errorBlock = block
        return this
    }

    fun onFail(block: suspend (Int, String?) -> Unit): ConvertResult<T> {
        this.failBlock = block
        return this
    }

    fun onSuccess(block: suspend (T?) -> Unit): ConvertResult<T> {
        this.successBlock = block
        return this
    }

    /**
     * The when covers all three sealed subclasses, so it needs no else branch, and each branch
     * hands its own fields to the stored handler.
     */
    suspend fun process() {
        when (this) {
            is ResponseSuccess -> {
                successBlock?.invoke(this.data)
            }
            is ResponseFail -> {
                failBlock?.invoke(this.code, this.msg)
            }
            is ResponseError -> {
                errorBlock?.invoke(this.code, this.msg)
            }
        }
    }
}
