/*
 * Reports a failed comment post with a type-1 toast, then re-enables publishing.
 */
package com.obtavel.android.business.content

internal class PostCommentFailedWithToast(private val model: CommentPublishViewModel) {
    suspend fun invokeWithError(errorCode: Int, errorMsg: String?) {
        model.showLog("发布点评信息 失败1 $errorCode -- $errorMsg")
        // The server's message is shown only if the code is positive and the message is non-blank;
        // code 0, or code 5 with a blank message, falls back to the fixed text.
        if (errorCode > 0 && !errorMsg.isNullOrBlank()) {
            model.info.value = hashMapOf(
                "toastType" to 1,
                "content" to errorMsg
            )
        } else {
            model.info.value = hashMapOf(
                "toastType" to 1,
                "content" to "发布失败"
            )
        }
        model.publishEnabled.value = true
    }
}
