/*
 * Logs an upload failure and shows its message through totastInfo, unless errorCode is -999.
 */
package com.obtavel.android.checkprice.vm

fun DiscussViewModel.handleUploadError(errorCode: Int, errorMessage: String?) {
    logMessage("上传失败1 $errorCode -- $errorMessage") // 打印输出
    if (errorCode != -999) {
        totastInfo.value = errorMessage
    }
}
