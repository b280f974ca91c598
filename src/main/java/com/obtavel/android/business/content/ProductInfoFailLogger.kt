/*
 * Logs a failed product-info fetch with its code and message; nothing else changes.
 */
package com.obtavel.android.business.content

internal class ProductInfoFailLogger(private val model: CommentPublishViewModel) {
    suspend fun invokeWithError(errorCode: Int, errorMsg: String?) {
        model.showLog("获取产品信息 失败1 $errorCode -- $errorMsg")
    }
}
