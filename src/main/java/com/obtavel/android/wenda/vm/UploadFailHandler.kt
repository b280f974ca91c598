/*
 * Logs an upload failure and posts its message to totastInfo unless the code is -999.
 */
package com.obtavel.android.wenda.vm

class UploadFailHandler(private val viewModel: AskContentViewModel) {
    suspend fun invokeWithArgs(code: Int, message: String?) {
        viewModel.log("上传失败1 $code -- $message")
        if (code != -999) {
            viewModel.totastInfo.value = message
        }
    }
}
