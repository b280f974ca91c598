/*
 * Logs an upload error code and message through the view model.
 */
package com.obtavel.android.wenda.vm

class UploadErrorHandler(private val viewModel: AskContentViewModel) {
    suspend fun invokeWithArgs(code: Int, message: String?) {
        viewModel.log("上传失败2 $code -- $message")
    }
}
