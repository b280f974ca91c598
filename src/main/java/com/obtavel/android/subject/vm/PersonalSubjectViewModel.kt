/*
 * Loads a user's subjects page by page and deletes single subjects. It exposes the page list,
 * error messages, a load-more flag, the last load type and delete success as LiveData.
 * loadSubjects picks the page from the load type, and a successful load advances currentPage, so
 * later UP loads carry on from the last page loaded. Deleting only reports the outcome and does
 * not change data.
 */
package com.obtavel.android.subject.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.common.LoadType
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.MVVMViewModel
import com.obtavel.android.subject.bean.PersonalSubjectData
import com.obtavel.android.subject.bean.PersonalSubjectInfo
import api.SubjectApi

class PersonalSubjectViewModel : MVVMViewModel<SubjectApi>() {

    var data = MutableLiveData<List<PersonalSubjectInfo>>()

    var message = MutableLiveData<String>()

    var totalPage = 1

    private var currentPage = 1

    val enableLoadMore = MutableLiveData(true)

    var operate = MutableLiveData<LoadType>()

    var operationSuccess = MutableLiveData<Boolean>()


    fun loadSubjects(targetUserId: String, operate: LoadType = LoadType.REFRESH) {
        // Only UP uses currentPage, and every other type starts again at page 1. For example,
        // after page 1 loads, currentPage is 2, so the next UP asks for page 2.
        val page = if (operate == LoadType.UP) {
            currentPage
        } else {
            1
        }
        doRequest(
            observe(iRequest.getPersonalSubjects(targetUserId, page))
                .H6({ handleLoadResult(operate, page, it) }, { handleLoadError(it) })
        )
    }

    fun delete(id: Int) {
        doRequest(
            observe(iRequest.deleteSubject(id))
                .H6({ handleDeleteResult(it) }, { handleDeleteError(it) })
        )
    }

    private fun handleDeleteError(e: Throwable) {
        // Throwable.message can be null, so observers may receive null here.
        message.value = e.message
    }

    private fun handleDeleteResult(result: BaseResult<Any>) {
        if (result.errcode == "0") {
            operationSuccess.value = true
        } else {
            message.value = result.errmsg
        }
    }

    private fun handleLoadError(e: Throwable) {
        message.value = e.message
    }

    private fun handleLoadResult(
        operate: LoadType, page: Int,
        result: BaseResult<PersonalSubjectData>
    ) {
        // The load type is published before the errcode check, so observers see it on server
        // errors too. A thrown error never reaches this line.
        this.operate.value = operate
        if (operate == LoadType.DEFAULT) {
            dataStatusVisible.value = View.GONE
        }
        if (result.errcode == "0") {
            totalPage = result.data.totalPage
            // The value holds only this page's items and is not merged with earlier pages.
            data.value = result.data.list
            // With totalPage 3, loading page 2 keeps load-more on, and loading page 3 turns it
            // off.
            enableLoadMore.value = totalPage > page
            // currentPage moves to the page after the one just loaded, including after refreshes.
            currentPage = page + 1
        } else {
            message.value = result.errmsg
        }
    }


}
