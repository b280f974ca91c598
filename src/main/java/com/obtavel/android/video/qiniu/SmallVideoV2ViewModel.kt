/*
 * Backs a short-video screen. It pages through a video list built from a URL template, and it
 * drives a VideoPlayerManager that records and plays media items by index. It also fetches
 * full-screen play info and submits watch traces through the VideoRequestService. Results reach
 * the UI through LiveData: videoListLiveData gets a list or null on any failure, and
 * playInfoLiveData gets data or null. Paging state lives in page and lastContentId, so each list
 * load builds on the cursor left by the previous response.
 */
package com.obtavel.android.video.qiniu

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.qiniu.qmedia.component.player.QLogLevel
import com.qiniu.qmedia.component.player.QMediaItemContext
import com.qiniu.qmedia.component.player.QMediaModel
import com.obtavel.android.api.ApiUrls
import com.obtavel.android.common.AppLogger
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.util.net.NetContent
import com.obtavel.android.util.net.gson.GsonUtil
import com.android.volley.VolleyError
import com.obtavel.android.video.model.VideoDataModel
import com.obtavel.android.video.qiniu.common.VideoPlayerManager
import com.obtavel.android.video.util.VideoListUtil

class SmallVideoV2ViewModel : GMVVMViewModel<VideoRequestService>() {

    /**
     * Raised before each list request, so the first request asks for page 1.
     */
    var page = 0

    // 是否在加载数据
    val isLoadingLiveData = MutableLiveData(false)

    val hasMoreLiveData = MutableLiveData(true)

    // 竖屏 、全屏
    val isFullScreenLiveData = MutableLiveData(false)

    private val playerManager = VideoPlayerManager()

    /**
     * Server-supplied cursor sent with the next list request; it starts empty.
     */
    private var lastContentId = ""

    // 静音
    val isMutedLiveData = MutableLiveData(false)

    // 收藏
    val isCollectedLiveData = MutableLiveData(false)

    // 列表
    val videoListLiveData =
        MutableLiveData<List<VideoDataModel>?>()

    // 视频列表 地址url
    var listUrl = ""

    val playInfoLiveData =
        MutableLiveData<VideoPlayInfo?>()


    /**
     * Does not reset page or lastContentId, so it fetches the following page exactly as
     * loadVideoList does.
     */
    fun refreshVideoList(contentId: String) {
        loadVideoList(contentId)
    }

    fun loadVideoList(contentId: String) {
        // The page counter is incremented inside this log argument, so removing the log line would
        // stop paging.
        showLog("加载 contentId ${contentId} 第 ${++page} 页 视频数据")
        var lurl = listUrl
        if(TextUtils.isEmpty(lurl)) {
            lurl = ApiUrls.VIDEO_LIST
        }

        // The template must take the page number first and the cursor second. For example, the
        // first call formats page 1 with an empty lastContentId. contentId is only logged and
        // never enters the URL.
        var url = String.format(lurl, page, lastContentId)
        NetContent.request(
            url,
            { s: String? ->
                try {
                    AppLogger.debug("请求视频结果为")
                    // A missing data object or list throws here and lands in the catch, which
                    // posts null.
                    val list: List<VideoDataModel> = JSON.parseObject(s)
                        .getJSONObject("data").getJSONArray("list").toJavaList(
                        VideoDataModel::class.java)
                    var s2: String = JSON.parseObject(s)
                        .getJSONObject("data").getString("lastContentId")
                    lastContentId = s2
                    AppLogger.debug("lastContentId = $s2 ")
                    VideoListUtil.prepare(list as ArrayList<VideoDataModel>)
                    // postValue can be called from any thread. A null value means failure to
                    // observers, for both parse and network errors.
                    videoListLiveData.postValue(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                    videoListLiveData.postValue(null)
                }
            },
            { e1: VolleyError ->
                e1.printStackTrace()
                videoListLiveData.postValue(null)
            }
        )
    }

    fun recordPlayItem(index: Int, item: QMediaItemContext) {
        playerManager.record(index, item)
    }

    fun getPlayItem(id: Int): QMediaItemContext? {
        return playerManager.getItem(id)
    }

    fun startPlay(
        context: Context,
        index: Int,
        model: QMediaModel,
        position: Long
    ) {
        // getExternalFilesDir may return null, in which case an empty path is passed.
        playerManager.play(index, model, position, QLogLevel.LOG_VERBOSE, context.getExternalFilesDir(null)?.path?:"")
    }

    fun playVideoItem(
        context: Context,
        playItem: PlayItem
    ) {
        // Empty items are skipped, and real ones always start at position 0.
        if (playItem.isEmpty) {
            return
        }
        playerManager.play(playItem.index, playItem.toMediaModel(context), 0,
            QLogLevel.LOG_VERBOSE, context.getExternalFilesDir(null)?.path?:"")
    }

    fun submitWatchTrace(contentId: String) {
        showLog("<<-->> 加载 提交足迹信息")
        // Only logs the outcome; errcode "0" counts as success.
        observeV2((iRequest as VideoRequestService).postWatchTrace(contentId),
            { result ->
                if (result.errcode == "0") {
                    showLog("<<-->> 视频足迹 播放 提交成功")
                } else {
                    showLog("<<-->> 视频足迹 播放 提交失败")
                }
            },
            { e1 ->
                showLog("<<-->> 视频足迹 播放 提交失败")
            }
        )
    }

    fun releasePlayer() {
        playerManager.release()
    }

    // 加载视频全屏播放数据
    fun loadFullScreenData(contentId: String, type: Int, lastVideoType: String) {
        showLog("<<-->> 加载 视频全屏播放数据")
        observeV2((iRequest as VideoRequestService).getFullScreenData(contentId, type, lastVideoType),
            { result -> onFullScreenSuccess(result) },  // 请求成功
            { e1 -> onFullScreenFailure(e1) } // 请求失败
        )
    }

    // 视频全屏数据请求成功
    private fun onFullScreenSuccess(result: BaseResult<VideoPlayInfo>) {
        AppLogger.info("视频全屏播放数据 成功 ${GsonUtil.toJson(result)}")
        // Any errcode other than "0" clears the play info. Unlike the list load, this uses the
        // value setter rather than postValue.
        if(result.errcode == "0") {
            playInfoLiveData.value = result.data
        }else{
            playInfoLiveData.value = null
        }
    }

    private fun onFullScreenFailure(e1: Throwable) {
        AppLogger.info("视频全屏播放数据 失败 ${e1.message}")
        playInfoLiveData.value = null
    }


    /**
     * Builds a new list on each call, ordered from fastest to slowest rate.
     */
    fun getRateInfoList(): ArrayList<RateInfo> {
        return arrayListOf(
            RateInfo("2倍", 2f),
            RateInfo("1.5倍", 1.5f),
            RateInfo("正常", 1f),
            RateInfo("0.5倍", 0.5f),
        )
    }
}
