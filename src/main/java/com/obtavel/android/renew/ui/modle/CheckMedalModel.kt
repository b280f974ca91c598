/*
 * Requests a medal check for a user and publishes the result through the medal LiveData. A reply
 * with errcode "0" and a non-null medalInfo gets the caller's type stamped on its medalInfo before
 * it is posted. Every other outcome calls CacheUtil.put with the key "medal" plus
 * Util.getVersion(): a different errcode, missing data or medalInfo, or a request error.
 */
package com.obtavel.android.renew.ui.modle

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.login.util.CacheUtil
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.MVVMViewModel
import com.obtavel.android.publictry.ui.hotsort.MedalService
import com.obtavel.android.ui.update.Util

class CheckMedalModel : MVVMViewModel<MedalService>() {
    /**
     * In this class it is only set by onMedalResponse, and only with a bean whose medalInfo is
     * non-null, so a failed check never reaches observers.
     */
    var medal: MutableLiveData<MedalBean> = MutableLiveData()


    /**
     * type is not sent with the request; it is only copied onto the returned medalInfo.
     */
    fun checkMedal(
        userId: String, loginToken: String, type: String
    ) {
        doRequest(
            observe(
                iRequest.checkMedal(
                    userId,
                    loginToken
                )
            ).H6({ result ->
                onMedalResponse(
                    type,
                    this,
                    result
                )
            }, { e ->
                onMedalError(e)
            })
        )

    }

    private fun onMedalResponse(
        type: String,
        model: CheckMedalModel,
        result: BaseResult<MedalBean>
    ) {

        if (result.errcode == "0") {
            if (result.data != null &&result.data?.medalInfo!=null) {
                // Changes the received bean in place, so observers can tell which caller's type
                // triggered this check.
                result.data?.medalInfo?.type = type

                model.medal.value = result.data
            } else {
                CacheUtil.put(
                    "medal" + Util.getVersion()
                )
            }

        } else {
            CacheUtil.put("medal" + Util.getVersion())
        }
    }

    private fun onMedalError(e: Throwable) {
        CacheUtil.put("medal" + Util.getVersion())
    }


}
