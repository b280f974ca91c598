/*
 * Logs an upload failure through logMessage without showing anything to the user.
 */
package com.obtavel.android.checkprice.vm

fun DiscussViewModel.logUploadError(errorCode: Int, errorMessage: String?) {
    logMessage("上传失败2 $errorCode -- $errorMessage") // 打印输出
}
