/*
 * Logs an upload failure. Unless errorCode is -999, it also posts errorMessage to totastInfo.
 */
package com.obtavel.android.wenda.vm

private fun runWithError(model: DiscussViewModel, errorCode: Int, errorMessage: String?) {
    model.logMessage("上传失败1 " + errorCode + " -- " + errorMessage)
    if (errorCode != -999) {
        model.totastInfo.setValue(errorMessage)
    }
}
