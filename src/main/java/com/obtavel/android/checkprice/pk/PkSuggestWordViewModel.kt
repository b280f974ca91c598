/*
 * Fetches suggestion words for the comparison search and publishes them through
 * productSuggestResult, which the activity observes.
 */
package com.obtavel.android.checkprice.pk

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.searchnew.ui.SuggestContentWordInfo
import com.obtavel.android.searchnew.ui.SuggestContentWordList

class PkSuggestWordViewModel: GMVVMViewModel<SearchService>() {

    val productSuggestResult: MutableLiveData<List<SuggestContentWordInfo>> =
        MutableLiveData()

    /**
     * Errcode "0" sends the data's list onward, or an empty list when data is null. Another code
     * or a failed request sends the message to totastInfo and null to productSuggestResult, which
     * the activity shows as no suggestions.
     */
    fun requestSuggest(keyword: String, i: Int, dataFrom: String, topSkuIds: String) {
        doRequest(observe(iRequest.getSuggestWords(keyword, i, dataFrom, topSkuIds)).subscribe({ result ->
            run {
                if(result.errcode == "0") {
                    productSuggestResult.q(if(result.data != null) (result.data as SuggestContentWordList).list else arrayListOf())
                } else {
                    totastInfo.q(result.errmsg)
                    productSuggestResult.q(null)
                }
            }
        }, { e ->
            run {
                totastInfo.q(e.message)
                productSuggestResult.q(null)
            }
        }))

    }

}
