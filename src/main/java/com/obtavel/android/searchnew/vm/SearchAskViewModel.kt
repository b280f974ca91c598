/*
 * Runs a keyword search for one page, publishes the answers or a failure flag through LiveData,
 * and then works out whether the "查看更多" footer should show. The success, server-error and
 * exception paths all end in updateFooterVisible, which reads goodAnswers, so the answers must be
 * stored before it runs.
 */
package com.obtavel.android.searchnew.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.helpchoose.bean.GoodAnswerBean
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.searchnew.ui.SearchApi

class SearchAskViewModel : GMVVMViewModel<SearchApi>() {

    //更新foot（“查看更多”）显示状态
    var footerVisible = MutableLiveData(View.GONE)
    val requestFailed = MutableLiveData<Boolean>()
    val goodAnswers = MutableLiveData<GoodAnswerBean>()

    fun search(keyword: String?, page: Int?) {
        doRequest(
            observe(iRequest.wendaSearchList(keyword, page))
                .subscribe({ handleSearchResult(page, it) },
                    { handleSearchError(page, it) })
        )
    }

    private fun handleSearchError(page: Int?, error: Throwable) {
        requestFailed.value = true
        updateFooterVisible(page)
    }

    private fun handleSearchResult(page: Int?, result: BaseResult<GoodAnswerBean>) {
        // Only errcode "0" counts as success. Any other code is handled like an exception and
        // leaves goodAnswers at its earlier value.
        if (result.errcode == "0") {
            goodAnswers.value = result.data
            updateFooterVisible(page)
        } else {
            requestFailed.value = true
            updateFooterVisible(page)
        }
    }

    //更新“查看更多”显示状态
    fun updateFooterVisible(page: Int?) {
        // The footer shows only for page 1 with no answers. For example, page 1 with an empty list
        // gives VISIBLE, page 1 with three answers gives GONE, and page 2 or a null page always
        // gives GONE.
        if (page != null && page == 1) {
            if (goodAnswers.value != null && goodAnswers.value!!.list.size != 0) {
                footerVisible.value = View.GONE
            } else {
                footerVisible.value = View.VISIBLE
            }
        } else {
            footerVisible.value = View.GONE
        }
    }
}
