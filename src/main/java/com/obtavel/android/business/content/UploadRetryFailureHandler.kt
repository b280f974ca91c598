/*
 * Logs a failed upload attempt and its message through the view model, with log text distinct from
 * UploadFailureHandler.
 */
package com.obtavel.android.business.content

class UploadRetryFailureHandler(
    private val viewModel: CommentPublishViewModel
) {
    suspend fun createAndInvoke(attempt: Int, message: String?) {
        viewModel.showLog("上传失败1 $attempt -- $message")
    }
}
