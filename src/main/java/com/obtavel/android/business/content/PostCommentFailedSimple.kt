/*
 * Reports a failed comment post: logs the code and message, shows a fixed type-1 failure toast,
 * then re-enables publishing.
 */
package com.obtavel.android.business.content

internal class PostCommentFailedSimple(private val model: CommentPublishViewModel) {
    suspend fun invokeWithError(errorCode: Int, errorMsg: String?) {
        model.showLog("发布点评信息 失败2 $errorCode -- $errorMsg")
        model.info.value = hashMapOf(
            "toastType" to 1,
            "content" to "发布失败"
        )
        model.publishEnabled.value = true
    }
}
