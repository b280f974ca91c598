/*
 * Backs the user's personal pages (questions, answers, comments, help-choose categories, equipment
 * lists, drafts and collections) with LiveData fields that the UI observes. Each public method
 * builds a request on iRequest, wraps it with observe, subscribes a success and an error lambda,
 * and hands the subscription to doRequest. A response with errcode "0" writes its data into the
 * matching LiveData. Failure handling varies by method: some raise errorFlag, some post null, and
 * some do nothing. Most requests send UserManager's user id and login token, and errorFlag,
 * deleteFlag, toastMessage and goodAnswer are each shared by several methods.
 */
package com.obtavel.android.personal.ui.comment

import androidx.lifecycle.MutableLiveData

import com.obtavel.android.equip.bean.EquipBeanResult
import com.obtavel.android.equip.currency.cartlayoutlist.CartLayoutHelper
import com.obtavel.android.equip.currency.cartlayoutlist.CartLayoutManager
import com.obtavel.android.equip.mysave.bean.MyEquipmentBean
import com.obtavel.android.helpchoose.bean.AskBeanInfo
import com.obtavel.android.helpchoose.bean.CateLeftBean
import com.obtavel.android.helpchoose.bean.CateRightBean
import com.obtavel.android.helpchoose.bean.GoodAnswerBean
import com.obtavel.android.helpchoose.bean.HelpChooseSearchCateBean
import com.obtavel.android.manager.UserManager
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.searchnew.ui.SearchApi

class MyCommentedModel : GMVVMViewModel<SearchApi>() {

    val askBeanInfo: MutableLiveData<AskBeanInfo> = MutableLiveData()
    val commentedList: MutableLiveData<CommentedBean> = MutableLiveData()

    /**
     * Written by both loadHelpChooseList and searchWenda, so an observer cannot tell which call
     * produced the latest value.
     */
    val goodAnswer: MutableLiveData<GoodAnswerBean> = MutableLiveData()
    val searchResult: MutableLiveData<HelpChooseSearchCateBean> = MutableLiveData()

    val myAnswerList: MutableLiveData<GoodAnswerBean> = MutableLiveData()
    val questionList: MutableLiveData<GoodAnswerBean> = MutableLiveData()
    val equipResult: MutableLiveData<EquipBeanResult> = MutableLiveData()

    /**
     * Only ever set to true in this class, never reset. Several loaders and searchHelpChooseCate
     * set it, so observers see a failure without knowing which request failed.
     */
    val errorFlag: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The meaning of true depends on the caller. deleteMyAnswer and deleteMyAsk set true on
     * success and false on failure, while deleteEquipDraft and deletePublish set true only on
     * failure.
     */
    val deleteFlag: MutableLiveData<Boolean> = MutableLiveData()
    val toastMessage: MutableLiveData<String> = MutableLiveData()

    val leftCateList: MutableLiveData<List<CateLeftBean>> = MutableLiveData()
    val rightCateList: MutableLiveData<List<CateRightBean>> = MutableLiveData()

    //装机相关
    val myPublishList: MutableLiveData<MyEquipmentBean> =
        MutableLiveData()
    val myCollectionList: MutableLiveData<MyEquipmentBean> =
        MutableLiveData()
    val mySaveList: MutableLiveData<MyEquipmentBean> = MutableLiveData()
    /**
     * Set only by collect, to the count argument it sent, once the server accepts it.
     */
    var collectCount: MutableLiveData<Int> = MutableLiveData()
    var collectNumFormat: MutableLiveData<String> = MutableLiveData()
    var visibility: MutableLiveData<Int> = MutableLiveData(8)
    var equipCartList: CartLayoutManager? = null
    var equipCartHelper: CartLayoutHelper? = null

    fun loadLeftCate() {
        doRequest(
            observe(iRequest.getLeftChoose()).subscribe({ t ->
                if (t != null && t.errcode == "0") {
                    leftCateList.value = t.data
                }
            }, { e: Throwable? ->
            }))
    }


    fun loadMyCollections(
        themeId: String,
        page: Int,
        pageSize: Int
    ) {
        // page and pageSize are forwarded unchanged. A non-"0" errcode and a thrown error both end
        // in errorFlag = true, and myCollectionList is left untouched.
        doRequest(
            observe(
                iRequest.getMyCollectionList(
                    UserManager.getUserid(),
                    UserManager.getLoginToken(),
                    themeId,
                    page,
                    pageSize
                )
            ).subscribe({ t ->
                if (t.errcode == "0") {
                    myCollectionList.value = t.data
                } else {
                    errorFlag.value = true
                }
            }, { e: Throwable? ->
                errorFlag.value = true
            }))
    }


    fun loadMyPublishList(
        auditStatusId: String,
        page: Int,
        pageSize: Int
    ) {
        // Unlike loadMyCollections, failures here are silent: neither errorFlag nor myPublishList
        // changes.
        doRequest(
            observe(
                iRequest.getMyPublishList(
                    UserManager.getUserid(),
                    UserManager.getLoginToken(),
                    auditStatusId,
                    page,
                    pageSize
                )
            ).subscribe({ t ->
                if (t.errcode == "0") {
                    myPublishList.value = t.data
                }

            }, { e: Throwable? ->
            }))
    }

    //获取我的装机草稿列表
    fun loadMySaveList(
        themeId: String,
        page: Int,
        phoneModel: String
    ) {
        // getMySaveList takes phoneModel as its first argument, ahead of the user id, token,
        // themeId and page. This order differs from this method's own parameters, so keep the call
        // order when editing. No pageSize is sent.
        doRequest(
            observe(
                iRequest.getMySaveList(
                    phoneModel,
                    UserManager.getUserid(),
                    UserManager.getLoginToken(),
                    themeId,
                    page
                )
            ).subscribe({ t ->
                if (t.errcode == "0") {
                    mySaveList.value = t.data
                } else {
                    errorFlag.value = true
                }
            }, { e: Throwable? ->
                errorFlag.value = true
            }))
    }

    fun loadRightCate(id: String) {
        doRequest(
            observe(iRequest.getRightCate(id)).subscribe({ t ->
                if (t != null && t.errcode == "0") {
                    rightCateList.value = t.data
                }
            }, { e: Throwable? ->
            }))
    }


    fun deleteEquipDraft(equipId: String){
        // Success posts nothing. For example, errcode "0" leaves deleteFlag unchanged, while
        // errcode "1" or a thrown error sets it to true.
        doRequest(observe(iRequest.delEquipDraft(UserManager.getUserid(), UserManager.getLoginToken(),equipId)).subscribe({
            if(it != null){
                if(it.errcode != "0"){
                    deleteFlag.value = true
                }
            }
        }, {
            deleteFlag.value = true
        }))
    }

    /**
     * 收藏
     *
     */
    fun collect(
        id: Int,
        count: Int,
        isCollected: Boolean
    ) {
        // Sends count and id, in that order, after the credentials. On errcode "0" the local count
        // is echoed into collectCount, and the server's formatted number goes into
        // collectNumFormat, which may become null if data is null.
        doRequest(observe(iRequest.goCollection(UserManager.getUserid(), UserManager.getLoginToken(), count, id)).subscribe({
            if (it != null) {
                if (it.errcode == "0") {
                    collectCount.value = count
                    collectNumFormat.value = it.data?.collectNumFormat
                }
            }
        }, {
        }))
    }

    fun deleteMyAnswer(equipId: String) {
        doRequest(observe(iRequest.deleMyAnswer(UserManager.getUserid(), UserManager.getLoginToken(), equipId)).subscribe({
            if (it != null) {
                // deleteFlag carries the result directly: true for errcode "0", otherwise false.
                // toastMessage gets a fixed confirmation text on success or the server's errmsg on
                // failure.
                deleteFlag.value = it.errcode == "0"
                if(it.errcode == "0"){
                    toastMessage.value = "回答已删除"
                }else{
                    toastMessage.value = it.errmsg
                }
            }
        }, {
            // A thrown error clears deleteFlag but posts no toast.
            deleteFlag.value = false
        }))
    }

    fun deletePublish(equipId: String){
        // Follows deleteEquipDraft: deleteFlag becomes true only on a non-"0" errcode or an error.
        doRequest(observe(iRequest.deletePublish(UserManager.getUserid(), UserManager.getLoginToken(),equipId)).subscribe({
            if(it != null){
                if(it.errcode != "0"){
                    deleteFlag.value = true
                }
            }
        }, {
            deleteFlag.value = true
        }))
    }

    fun loadHelpChoose(page: Int) {
        doRequest(observe(iRequest.helpChoose(UserManager.getUserid(), UserManager.getLoginToken(),page)).subscribe({
            if (it != null) {
                // Only errcode "0" updates askBeanInfo; everything else is dropped.
                if (it.errcode == "0") {
                    askBeanInfo.value = it.data
                }
            }
        }, {
        }))
    }

    fun deleteMyAsk(equipId: String){
        doRequest(observe(iRequest.deleMyAsk(UserManager.getUserid(), UserManager.getLoginToken(),equipId)).subscribe({
            if(it != null){
                // Mirrors deleteMyAnswer, with its own confirmation text for a deleted question.
                deleteFlag.value = it.errcode == "0"
                if(it.errcode == "0"){
                    toastMessage.value = "提问已删除"
                }else{
                    toastMessage.value = it.errmsg
                }
            }
        }, {
            deleteFlag.value = false
        }))
    }

    fun loadHelpChooseList(page: Int, id: String, lastUnQuestionId: String) {
        doRequest(
            observe(
                iRequest.helpChooseList(
                    UserManager.getUserid(),
                    UserManager.getLoginToken(),
                    lastUnQuestionId,
                    page,
                    id
                )
            ).subscribe({
                // A null response changes neither goodAnswer nor errorFlag; only a non-null body
                // with a bad errcode or a thrown error raises the flag.
                if (it != null) {
                    if (it.errcode == "0") {
                        goodAnswer.value = it.data
                    } else {
                        errorFlag.value = true
                    }
                }
            }, {
                errorFlag.value = true
            })
        )
    }

    fun searchHelpChooseCate(keyword: String){
        doRequest(observe(iRequest.helpChooseSearchCate(keyword)).subscribe({
             // The body is read without a null check, unlike most other handlers here.
             if(it.errcode == "0"){
                 searchResult.value = it.data
             }else{
                 errorFlag.value = true
             }
        }, {
            errorFlag.value = true
        }))
    }

    fun loadCommented() {
        // Failures of any kind leave commentedList unchanged, with no error signal.
        doRequest(observe(iRequest.getCommented(UserManager.getUserid(), UserManager.getLoginToken())).subscribe({
            if (it.errcode == "0") {
                commentedList.value = it.data
            }
        },
            {

            }))
    }

    fun loadMyAnswers(page: Int) {
        doRequest(observe(iRequest.myAnswerList(UserManager.getUserid(), UserManager.getLoginToken(), page)).subscribe({
            if (it != null) {
                if (it.errcode == "0") {
                    myAnswerList.value = it.data
                } else {
                    // Posts null on a non-"0" errcode and on errors, so observers still receive an
                    // emission they can treat as "no list".
                    myAnswerList.value = null
                }
            }
        }, {
            myAnswerList.value = null
        }))
    }

    fun loadMyQuestions(page: Int){
        doRequest(observe(iRequest.myQuestionList(UserManager.getUserid(), UserManager.getLoginToken(), page)).subscribe({
            if(it != null){
                if (it.errcode == "0") {
                    // Same null-on-failure contract as loadMyAnswers, applied to questionList.
                    questionList.value = it.data
                } else {
                    questionList.value = null
                }
            }
        }, {
            questionList.value = null
        }))
    }

    fun loadEquipList(page: Int, themeSceneId: String, orderType: String, themeId: String) {
        doRequest(
            observe(
                iRequest.getEquipList(
                    page,
                    themeSceneId, orderType, themeId, "模拟攒机"
                )
            ).subscribe({
                // A null response leaves equipResult as it was, while a bad errcode or an error
                // posts null.
                if (it != null) {
                    if (it.errcode == "0") {
                        equipResult.value = it.data
                    } else {
                        equipResult.value = null
                    }
                }
            }, {
                equipResult.value = null
            })
        )
    }

    fun searchWenda(keyword: String?,page: Int?) {
        // keyword and page are nullable and forwarded as-is. Results share goodAnswer with
        // loadHelpChooseList, and failures share errorFlag.
        doRequest(observe(iRequest.wendaSearchList(keyword, page)).subscribe({
            if (it.errcode == "0") {
                goodAnswer.value = it.data
            } else {
                errorFlag.value = true
            }
        }, {
            errorFlag.value = true
        }))
    }

}
