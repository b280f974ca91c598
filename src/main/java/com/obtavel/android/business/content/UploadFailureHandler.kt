/*
 * Reports a failed upload by logging the attempt number and message through the view model.
 */
package com.obtavel.android.business.content

class UploadFailureHandler(
    private val viewModel: CommentPublishViewModel
) {
    suspend fun createAndInvoke(attempt: Int, message: String?) {
        // A null message is interpolated as the literal text null.
        viewModel.showLog("上传失败2 $attempt -- $message")
    }
}
