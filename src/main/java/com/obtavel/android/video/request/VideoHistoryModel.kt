/*
 * Reports that the current user watched a video. It sends contentId together with the stored user
 * id and login token through SearchApi's upDateVideoHistory. The call is wrapped by observe, and
 * the resulting subscription is handed to doRequest. Success and error results go to the companion
 * helpers.
 */
package com.obtavel.android.video.request

import com.obtavel.android.manager.UserManager
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.searchnew.ui.SearchApi

class VideoHistoryModel : GMVVMViewModel<SearchApi>() {

    fun uploadVideoHistory(contentId: String) {
        val disposable = observe(iRequest.upDateVideoHistory(
            contentId,
            UserManager.getUserid(),
            UserManager.getLoginToken()
        ))
            .subscribe({ baseResult ->
                checkErrcode(baseResult)
            }) { throwable ->
                handleError(throwable)
            }
        doRequest(disposable)
    }

    companion object {
        /**
         * Only a string errcode equal to "0" counts as success; a null errcode does not.
         */
        private fun checkErrcode(baseResult: BaseResult<*>) {
            val errorCode = baseResult.errcode
            val success = "0" == errorCode
        }

        private fun handleError(throwable: Throwable) {

        }
    }
}
