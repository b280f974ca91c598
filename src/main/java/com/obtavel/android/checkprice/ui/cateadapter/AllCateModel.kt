/*
 * Requests the category listing through SearchApi's allRightCate and publishes the outcome as
 * LiveData. A result with errcode "0" fills allCateResult, while any other errcode or a thrown
 * error sets errorState to true. requestAllCate hands the subscription to doRequest.
 */
package com.obtavel.android.checkprice.ui.cateadapter

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.checkprice.ui.allcate.view.bean.AllCateResult
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.searchnew.ui.SearchApi

class AllCateModel : GMVVMViewModel<SearchApi>() {

    val allCateResult = MutableLiveData<AllCateResult>()

    val errorState = MutableLiveData<Boolean>()
    private fun onAllCateResult(result: BaseResult<AllCateResult>) {
        if (result.errcode == "0") {
            allCateResult.value = result.data
        } else {
            // errorState is only ever set to true here and is never reset by this class.
            errorState.value = true
        }
    }

    private fun onAllCateError(e: Throwable) {
        errorState.value = true
    }

    fun requestAllCate(topSubId : String,webFirstId : String) {
        doRequest(observe(iRequest.allRightCate(topSubId,webFirstId))
            .subscribe({ onAllCateResult(it) }, { onAllCateError(it) }))
    }
}
