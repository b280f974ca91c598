package com.obtavel.android.business.content

internal class ProductInfoErrorLogger(private val model: CommentPublishViewModel) {
    /**
     * Logs only, like ProductInfoFailLogger; the log tag tells them apart.
     */
    suspend fun invokeWithError(errorCode: Int, errorMsg: String?) {
        model.showLog("获取产品信息 失败2 $errorCode -- $errorMsg")
    }
}
