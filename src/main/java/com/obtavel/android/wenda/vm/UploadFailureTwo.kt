/*
 * Only logs the failure code and message and changes nothing else.
 */
package com.obtavel.android.wenda.vm

private fun runWithError(model: DiscussViewModel, errorCode: Int, errorMessage: String?) {
    model.logMessage("上传失败2 " + errorCode + " -- " + errorMessage)
}
