/*
 * Retrofit converter that turns a response body into T through a Gson adapter, so parse errors do
 * not reach the caller as exceptions.
 */
package com.obtavel.android.util.net.converter

import android.annotation.SuppressLint
import com.google.gson.TypeAdapter
import com.obtavel.android.editor.nui.logString
import com.obtavel.android.mvvm.core.BaseResult
import retrofit2.Converter
import okhttp3.ResponseBody

class GsonResponseBodyConverter<T>(private val adapter: TypeAdapter<T>) :
    Converter<ResponseBody, T> {
    @SuppressLint("WrongConstant")
    override fun convert(body: ResponseBody?): T? {
        var result: T? = null
        try {
            val response = body?.string()
            // A null or blank body skips parsing and yields null.
            if (!response.isNullOrBlank()) {
                result = try {
                    adapter.fromJson(response)
                } catch (e: Exception) {
                    "response json convert exception ${e.message}".logString("response---->")
                    // On malformed JSON, an error BaseResult with errcode "0" and no data is
                    // returned as T through an unchecked cast, so callers expecting a BaseResult
                    // get an error result instead of an exception.
                    BaseResult<T>().apply {
                        errcode = "0"
                        errmsg = "数据错误"
                        data = null
                    } as T
                }
            }
        } catch (e: Exception) {
            // Reaching here means reading the body failed, so result stays null.
            e.printStackTrace()
            "json 解析出错[${e.message}]，返回null".logString("response---->")
        } finally {
            // The body is closed whether reading succeeded or not.
            body?.close()
        }
        return result
    }
}
