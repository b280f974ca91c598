package com.obtavel.android.util.nettools

import com.obtavel.android.util.net.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

/**
 * Runs one request of a Retrofit service (created through [ApiClient]) off the main thread and
 * hands its answer back as a [ConvertResult]: success with the data when errcode is 0, fail with
 * the server's code and message otherwise, error (code -1) when the request itself failed.
 * The call block gets the service both as receiver and as its parameter.
 */
object ApiRequester {

    @Suppress("UNCHECKED_CAST")
    suspend fun <S, T> request(service: Class<S>, call: suspend S.(S) -> MHttpResponse<T>): ConvertResult<T> {
        return try {
            val api = ApiClient.getInstance().create(service)
            val response = withContext(Dispatchers.IO) { api.call(api) }
            if (response.isSuccess) {
                ConvertResult.ResponseSuccess(response.data)
            } else {
                ConvertResult.ResponseFail(response.errcode ?: -1, response.errmsg) as ConvertResult<T>
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ConvertResult.ResponseError(-1, e.message) as ConvertResult<T>
        }
    }
}
