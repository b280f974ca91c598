/*
 * Loads channel lists, per-channel evaluation and photography pages, hot lists and follow status,
 * and sends follow, collect and praise actions, publishing each outcome into its own LiveData for
 * the UI to observe. Every method builds a call on iRequest, wraps it with observe, subscribes
 * with a success and a failure callback, and passes the subscription to doRequest. A result counts
 * as success only when errcode equals the string "0"; other results and thrown errors all go to
 * the one shared errorMessage. Evaluation and hot-list loads also store the response as Gson JSON
 * in CacheUtil, keyed by channel.
 */
package com.obtavel.android.publictry.ui.hotsort.hot

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.obtavel.android.login.util.CacheUtil
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.CommonBean
import com.obtavel.android.mvvm.core.MVVMViewModel
import com.obtavel.android.publictry.ui.hotsort.MedalService
import com.obtavel.android.publictry.ui.hotsort.bean.ChannelBean
import com.obtavel.android.publictry.ui.hotsort.bean.EvaluateBean
import com.obtavel.android.publictry.ui.hotsort.bean.ReWenBean
import com.obtavel.android.publictry.ui.photography.bean.FollowStatus
import com.obtavel.android.publictry.ui.photography.bean.PhotoGraphyBean

class ReWenModel : MVVMViewModel<MedalService>() {

    /**
     * Keeps the last successful hot list; a failed load leaves the previous value in place.
     */
    var rewenList = MutableLiveData<List<ReWenBean>>()

    /**
     * Gets the formatted praise count when togglePraise runs with isShow "1"; cancelZanInfo gets
     * it for any other isShow.
     */
    var zanInfo = MutableLiveData<String>()

    var followStatus = MutableLiveData<FollowStatus>()

    var cancelZanInfo = MutableLiveData<String>()

    /**
     * Receives the data of a successful follow call, typed Any because the follow response is
     * declared as BaseResult<Any>.
     */
    var objectData= MutableLiveData<Any>()

    var channelList = MutableLiveData<List<ChannelBean>>()

    var evaluateData = MutableLiveData<EvaluateBean>()

    var photoGraphy = MutableLiveData<PhotoGraphyBean>()

    /**
     * Shared by every request here, so one observer sees failures from all of them; it can receive
     * null when errmsg or the exception message is null.
     */
    var errorMessage = MutableLiveData<String>()

    var collectInfo = MutableLiveData<String>()

    var cancelCollectInfo = MutableLiveData<String>()

    fun loadChannelList() {
        doRequest(
            observe(iRequest.getChannelList())
                .subscribe({ result: BaseResult<List<ChannelBean>> ->
                    if (result.errcode == "0"){
                        channelList.value = result.data
                    } else {
                        // Reached for any errcode other than "0", including null, because Kotlin's
                        // == compares null safely.
                        errorMessage.value = result.errmsg
                    }
                }, { e ->
                    errorMessage.value = e.message
                })
        )
    }

    /**
     * Fetches one page of evaluations for a channel; pageNo is passed through unchanged.
     */
    fun loadEvaluateData(channel: String, pageNo: Int) {
        doRequest(
            observe(iRequest.getEvaluateList(channel, pageNo))
                .subscribe({ result: BaseResult<EvaluateBean> ->
                    if (result.errcode == "0"){
                        // Gson turns null data into the text null, so a success without data still
                        // writes a cache entry.
                        val listJson = Gson().toJson(result.data)
                        // Every page is saved under the bare channel key, so after loading pages 1
                        // and 2 the cache holds only page 2.
                        CacheUtil.getInstance().save(channel, listJson)
                        evaluateData.value = result.data
                    } else {
                        errorMessage.value = result.errmsg
                    }
                }, { e ->
                    errorMessage.value = e.message
                })
        )
    }

    fun loadPhotoGraphy(channel: String, pageNo: Int) {
        doRequest(
            observe(iRequest.getPhotoGraphyList(channel, pageNo))
                .subscribe({ result: BaseResult<PhotoGraphyBean> ->
                    if (result.errcode == "0"){
                        val listJson = Gson().toJson(result.data)
                        photoGraphy.value = result.data
                    } else {
                        errorMessage.value = result.errmsg
                    }
                }, { e ->
                    errorMessage.value = e.message
                })
        )
    }

    fun loadRewenList(channel: String) {
        doRequest(
            observe(iRequest.getReWenList(channel))
                .subscribe({ result: BaseResult<List<ReWenBean>> ->
                    if (result.errcode == "0"){
                        val listJson = Gson().toJson(result.data)
                        // Uses the same key scheme as loadEvaluateData, the channel string alone,
                        // so both loaders write to one cache entry per channel name.
                        CacheUtil.getInstance().save(channel, listJson)
                        rewenList.value = result.data
                    }else {
                        errorMessage.value = result.errmsg
                    }
                }, { e ->
                    errorMessage.value = e.message
                })
        )
    }

    /**
     * Follow, collect, follow-status and praise calls also send non-"0" errcode results and
     * exceptions to errorMessage.
     */
    fun followUser(userId: String, attentionUserId: String) {
        doRequest(
            observe(iRequest.follow(userId, attentionUserId))
                .subscribe({ result: BaseResult<Any> ->
                    if (result.errcode == "0"){
                        objectData.value = result.data
                    } else {
                        errorMessage.value = result.errmsg
                    }
                }, {
                    e ->
                    errorMessage.value = e.message
                })
        )
    }

    fun collectContent(userId: String, token: String, setCollectState: String, contentId: String) {
        doRequest(
            observe(iRequest.collect(userId, token, setCollectState, contentId))
                .subscribe({ result: BaseResult<CommonBean> ->
                    if ("0" == result.errcode) {
                        // A success with null data publishes nothing and posts no error, so
                        // observers see no change at all.
                        if (result.data != null){
                            // Example: setCollectState "1" sends the new count to collectInfo; "0"
                            // or any other string sends it to cancelCollectInfo.
                            if ("1" == setCollectState) {
                                collectInfo.value = result.data.collectNumFormat
                            } else {
                                cancelCollectInfo.value = result.data.collectNumFormat
                            }
                        }
                    } else {
                        errorMessage.value = result.errmsg
                    }
                }, {
                    e ->
                    errorMessage.value = e.message
                })
        )
    }

    fun loadFollowStatus(userId: String, attentionUserId: String) {
        doRequest(
            observe(iRequest.getFollowStatus(userId, attentionUserId))
                .subscribe({ result: BaseResult<FollowStatus> ->
                    if (result.errcode == "0"){
                        // Published as returned, so observers must handle a null FollowStatus when
                        // a success carries no data.
                        followStatus.value = result.data
                    } else {
                        errorMessage.value = result.errmsg
                    }
                }, {
                    e ->
                    errorMessage.value = e.message
                })
        )
    }

    fun togglePraise(userId: String, token: String, isShow: String, contentId: String) {
        doRequest(
            observe(iRequest.praise(userId, token, isShow, contentId))
                .subscribe({ result: BaseResult<CommonBean> ->
                    if ("0" == result.errcode) {
                        if (result.data != null) {
                            // Same split as collectContent: "1" routes the count to zanInfo,
                            // everything else to cancelZanInfo.
                            if ("1" == isShow) {
                                zanInfo.value = result.data.praiseNumFormat
                            } else {
                                cancelZanInfo.value = result.data.praiseNumFormat
                            }
                        }
                    } else {
                        errorMessage.value = result.errmsg
                    }
                }, {
                    e ->
                    errorMessage.value = e.message
                })
        )
    }
}
