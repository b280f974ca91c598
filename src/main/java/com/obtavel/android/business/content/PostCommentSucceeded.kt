/*
 * Handles a successful post: clears the draft, shows a type-3 success toast, sets code to 2 and
 * may publish a next-page extra.
 */
package com.obtavel.android.business.content

internal class PostCommentSucceeded(private val model: CommentPublishViewModel) {
    suspend operator fun invoke(result: Any?) {
        model.showLog("发布点评信息 完成$result")
        model.clearDraft()
        model.info.value = hashMapOf(
            "toastType" to 3,
            "content" to "发布成功"
        )
        model.code.value = 2
        // The extra, a 1500 delay with the URL, is set only for a non-blank nextPageUrl.
        if (!model.nextPageUrl.isNullOrBlank()) {
            model.extra.value = hashMapOf(
                "delay" to 1500L,
                "nextPageUrl" to model.nextPageUrl
            )
        }
    }
}
