/*
 * Holds LiveData for the collection, publish and save lists, the help-choose questions and
 * answers, the equipment list and the left and right category lists, and fills them from network
 * calls. Every public method builds one call on iRequest, wraps it in observe, subscribes, and
 * hands the subscription to doRequest; the success callback checks errcode "0" before it writes
 * data. Most calls send the current user id and login token from UserManager, read when the call
 * is made. Several LiveData are written by more than one method, so an observer sees whichever
 * call finished last.
 */
package com.obtavel.android.equip.mysave

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.equip.bean.EquipBeanResult
import com.obtavel.android.equip.currency.cartlayoutlist.CartLayoutManager
import com.obtavel.android.equip.currency.cartlayoutlist.CartLayoutHelper
import com.obtavel.android.equip.mysave.bean.MyEquipmentBean
import com.obtavel.android.helpchoose.bean.AskBeanInfo
import com.obtavel.android.helpchoose.bean.CateLeftBean
import com.obtavel.android.helpchoose.bean.CateRightBean
import com.obtavel.android.helpchoose.bean.GoodAnswerBean
import com.obtavel.android.helpchoose.bean.HelpChooseSearchCateBean
import com.obtavel.android.manager.UserManager
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.searchnew.ui.SearchApi

/**
 * Results are written with LiveData.setValue, which is only allowed on the main thread, so every
 * subscribe callback has to be delivered there.
 */
class MyEquipModel : GMVVMViewModel<SearchApi>() {
    //提问相关
    val askInfo = MutableLiveData<AskBeanInfo>()
    /**
     * Written by both loadHelpChooseList and searchWenda.
     */
    val goodAnswer = MutableLiveData<GoodAnswerBean>()
    val searchResult = MutableLiveData<HelpChooseSearchCateBean>()
    val myAnswers = MutableLiveData<GoodAnswerBean>()
    val myQuestions = MutableLiveData<GoodAnswerBean>()

    val equipList = MutableLiveData<EquipBeanResult>()
    /**
     * loadMyCollection, loadMySave, loadHelpChooseList, searchHelpCate and searchWenda set this to
     * true on a non-"0" errcode or a request error; nothing here sets it back to false.
     */
    val loadError = MutableLiveData<Boolean>()
    /**
     * Shared by deleteDraft, deleteMyAnswer, deleteMyAsk and deletePublish: true for errcode "0",
     * false for any other code or a request error, and left unchanged by a null response.
     */
    val deleteSuccess = MutableLiveData<Boolean>()
    /**
     * Only the answer and question deletes write here, with a fixed text on success or the
     * server's errmsg otherwise.
     */
    val toastMessage = MutableLiveData<String>()

    //列表选择
    val leftCates = MutableLiveData<List<CateLeftBean>>()
    val rightCates = MutableLiveData<List<CateRightBean>>()

    //配机列表设置
    var cartLayout: CartLayoutManager? = null
    var cartHelper: CartLayoutHelper? = null

    //配机相关
    val publishList = MutableLiveData<MyEquipmentBean>()
    val collectList = MutableLiveData<MyEquipmentBean>()
    val saveList = MutableLiveData<MyEquipmentBean>()
    /**
     * goCollection writes the id of the collected item here, not a number of collections.
     */
    var collectCount = MutableLiveData<Int>()
    /**
     * Holds the server's formatted count from result.data, and becomes null when data is null.
     */
    var collectNumFormat=MutableLiveData<String>()

    var visibility = MutableLiveData(View.GONE)

    fun loadMyCollection(themeId: String, page: Int, pageSize: Int) {
        // On a non-"0" errcode or a request error, only loadError is set, and collectList keeps
        // the page it last held.
        doRequest(observe(iRequest.getMyCollectionList(UserManager.getUserid(), UserManager.getLoginToken(), themeId, page, pageSize)).subscribe({
            if (it.errcode == "0") {
                collectList.value = it.data
            } else {
                loadError.value = true
            }
        }, {
            loadError.value = true
        }))
    }

    fun loadMyPublish(auditStatusId: String, page: Int, pageSize: Int) {
        // Non-"0" responses and request errors change no LiveData, so publishList only ever
        // receives successful pages.
        doRequest(observe(iRequest.getMyPublishList(UserManager.getUserid(), UserManager.getLoginToken(), auditStatusId, page, pageSize)).subscribe({
            if (it.errcode == "0") {
                publishList.value = it.data
            }
        }, {

        }))
    }

    fun loadMySave(themeId: String, page: Int, phoneModel: String) {
        // phoneModel goes first, ahead of the user id and token, and page is last; no page size is
        // sent.
        doRequest(observe(iRequest.getMySaveList(phoneModel, UserManager.getUserid(), UserManager.getLoginToken(), themeId,page)).subscribe({
            if (it.errcode == "0") {
                saveList.value = it.data
            } else {
                loadError.value = true
            }
        }, {
            loadError.value = true
        }))
    }

    //右边选择列表
    fun loadRightCate(id: String) {
        // Sends no user credentials; a null or non-"0" result and request errors leave rightCates
        // as it was.
        doRequest(observe(iRequest.getRightCate(id)).subscribe({ result ->
            if (result != null && result.errcode == "0") {
                rightCates.value = result.data
            }
        }, {

        }))
    }

    /**
     * The API receives id before type, the reverse of this method's parameter order.
     */
    fun goCollection(type:Int,id: Int,operation: Boolean) {
        doRequest(
            observe(iRequest.goCollection(
                UserManager.getUserid(),
                UserManager.getLoginToken(),
                id, type
            )).subscribe({ result ->
                if (result != null && result.errcode == "0") {
                    // Both values are set only on errcode "0". For example, a successful
                    // goCollection(1, 42, true) sets collectCount to 42.
                    collectCount.value=id
                    collectNumFormat.value=result.data?.collectNumFormat
                }

            }, {

            })
        )

    }

    fun deleteDraft(equipId: String) {
        doRequest(observe(iRequest.delEquipDraft(UserManager.getUserid(), UserManager.getLoginToken(), equipId)).subscribe({ result ->
            // 按返回码标记是否已删除
            if (result != null) {
                deleteSuccess.value = result.errcode == "0"

            }
        }, {
            // A request error counts as a failed delete, the same as a non-"0" errcode.
            deleteSuccess.value = false
        }))

    }

    /**
     * A null lastAnswerId is turned into an empty string, the same as the default, so the request
     * never gets null here.
     */
    fun loadHelpChoose(page: Int, lastAnswerId: String? = "") {
        doRequest(
            observe(iRequest.helpChoose(
                UserManager.getUserid(), UserManager.getLoginToken(), page, lastAnswerId ?: ""
            )).subscribe({
                if (it != null && it.errcode == "0") {
                    askInfo.value = it.data
                }
            }, {

            })
        )
    }

    fun deleteMyAnswer(equipId: String) {
        doRequest(observe(iRequest.deleMyAnswer(UserManager.getUserid(), UserManager.getLoginToken(), equipId)).subscribe({ result ->
            if (result != null) {
                // deleteSuccess is set before toastMessage, so observers of deleteSuccess are
                // notified first.
                deleteSuccess.value = result.errcode == "0"
                if (result.errcode == "0") {
                    toastMessage.value = "回答已删除"
                } else {
                    toastMessage.value = result.errmsg
                }

            }
        }, {
            deleteSuccess.value = false
        }))

    }

    /**
     * lastUnQuestionId is sent before page and id, which differs from this method's parameter
     * order.
     */
    fun loadHelpChooseList(page: Int, id: String, lastUnQuestionId: String) {
        doRequest(
            observe(iRequest.helpChooseList(
                UserManager.getUserid(),
                UserManager.getLoginToken(),
                lastUnQuestionId,
                page,
                id
            )).subscribe({
                // A null response sets neither goodAnswer nor loadError.
                if (it != null) {
                    if (it.errcode == "0") {
                        goodAnswer.value = it.data
                    } else {
                        loadError.value = true
                    }

                }
            }, {
                loadError.value = true
            })
        )
    }

    fun deleteMyAsk(equipId: String) {
        doRequest(observe(iRequest.deleMyAsk(UserManager.getUserid(), UserManager.getLoginToken(), equipId)).subscribe
            ({ result ->
                if (result != null) {
                    // Same pattern as deleteMyAnswer: the result flag first, then the
                    // question-deleted text or the server errmsg.
                    deleteSuccess.value = result.errcode == "0"
                    if (result.errcode == "0") {
                        toastMessage.value = "提问已删除"
                    } else {
                        toastMessage.value = result.errmsg
                    }

                }
            }, {
                deleteSuccess.value = false
            }))
    }

    fun deletePublish(equipId: String) {
        doRequest(
            observe(iRequest.deletePublish(UserManager.getUserid(), UserManager.getLoginToken(), equipId)).subscribe(
                { result ->
                    if (result != null) {
                        // Unlike the answer and question deletes, no toastMessage is posted.
                        deleteSuccess.value = result.errcode == "0"
                    }
                }, {
                    deleteSuccess.value = false
                }
            )
        )
    }

    fun searchHelpCate(keyword: String) {
        // Sends only the keyword, with no user credentials; results go to searchResult.
        doRequest(observe(iRequest.helpChooseSearchCate(keyword)).subscribe({
            if (it.errcode == "0") {
                searchResult.value = it.data
            } else {
                loadError.value = true
            }
        }, {
            loadError.value = true
        }))

    }

    fun loadMyAnswers(page: Int) {
        doRequest(observe(iRequest.myAnswerList(UserManager.getUserid(), UserManager.getLoginToken(), page)).subscribe({
            if (it != null) {
                if (it.errcode == "0") {
                    myAnswers.value = it.data
                } else {
                    // Failure posts null instead of setting loadError, so an observer must read
                    // null as a failed load.
                    myAnswers.value = null
                }
            }
        }, {
            myAnswers.value = null
        }))

    }

    fun loadMyQuestions(page: Int) {
        doRequest(observe(iRequest.myQuestionList(UserManager.getUserid(), UserManager.getLoginToken(), page)).subscribe({
            if (it != null) {
                if (it.errcode == "0") {
                    myQuestions.value = it.data
                } else {
                    // Same convention as loadMyAnswers: any failure posts null to myQuestions.
                    myQuestions.value = null
                }
            }
        }, {
            myQuestions.value = null
        }))
    }

    fun loadEquipList(
        page: Int,
        themeSceneId: String,
        orderType: String,
        themeId: String
    ) {
        // Sends no user credentials, and a fixed label is passed as the last argument after the
        // caller's filters.
        doRequest(observe(iRequest.getEquipList(
            page,
            themeSceneId, orderType, themeId, "模拟攒机"
        )).subscribe({
            if (it != null) {
                if (it.errcode == "0") {
                    equipList.value = it.data
                } else {
                    // A non-"0" errcode or a request error posts null, so observers must handle a
                    // null list.
                    equipList.value = null
                }
            }
        }, {
            equipList.value = null
        }))
    }

    /**
     * keyword and page may be null and are passed through unchanged.
     */
    fun searchWenda(keyword: String?, page: Int?) {
        doRequest(
            observe(iRequest.wendaSearchList(keyword, page)).subscribe(
                {
                    if (it.errcode == "0") {
                        // Overwrites whatever loadHelpChooseList last posted to goodAnswer.
                        goodAnswer.value = it.data
                    } else {
                        loadError.value = true
                    }
                },
                {
                    loadError.value = true
                }
            )
        )
    }

    /**
     * Takes no arguments and sends no credentials; a null or non-"0" result leaves leftCates
     * unchanged, and request errors are ignored.
     */
    fun loadLeftChoose() {
        doRequest(
            observe(iRequest.getLeftChoose()).subscribe({ result ->
                if (result != null && result.errcode == "0") {
                    leftCates.value = result.data
                }
            }, {

            })
        )
    }


}
