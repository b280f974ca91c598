package com.obtavel.android.webviewdetail.util

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.thread.PictureThreadUtils
import com.obtavel.android.api.ApiConfig
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.ImageCompressor
import com.obtavel.android.common.UploadCallback
import com.obtavel.android.common.UploadTask
import com.obtavel.android.lookAround.bean.UploadImageInfo
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.util.StringUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.wenda.request.AskApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody
import retrofit2.Call
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Keeps the chosen media and uploads them in the background; callbacks write each upload result
 * back into selectedMedia at the task's index.
 */
class GalleryUploadViewModel : GMVVMViewModel<AskApi>() {
    var progress = 0
    var finishedCount = 0
    private var errorMessage: String? = null
    private var uploadUrl = ApiConfig.baseUrl + "/api/v1/common.upload.image.uploadImage"
    var maxProgress = 100
    var progressTimer = Timer()
    var originalImage = MutableLiveData<Boolean>()
    var progressLiveData = MutableLiveData(0)
    var selectedMedia = ArrayList<LocalMedia>()
    var uploadResult = MutableLiveData<String>()
    private val uploadListener = object : UploadCallback {
        override fun onUploadSuccess(result: UploadImageInfo, index: Int) {
            selectedMedia.let {
                // Index guard: results for positions past the current list size are dropped.
                if (it.size > index) {
                    it[index].uploadUrl = result.fileName
                    it[index].fileName = result.fileUrl
                    it[index].paramId = selectedMedia[index].paramId
                    it[index].address = result.address
                }
            }
        }

        override fun onUploadFailure(msg: String, index: Int) {
            // Every failing task overwrites this, so only the last failure's message is reported.
            errorMessage = msg
        }

        // Returns null if building the request throws.
        override fun createUploadCall(body: MultipartBody): Call<BaseResult<UploadImageInfo>>? {
            try {
                return iRequest.uploadImage(uploadUrl, body)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * Blocks the calling thread until every upload finishes or the timeout expires, so it must not
     * run on the main thread.
     */
    private fun uploadImages(isCancelProgress: Boolean) {
        selectedMedia.apply {
            if (this.isNotEmpty()) {
                var mTimeout = 60L
                if (!isCancelProgress) {
                    startProgressTimer()
                }
                // Precondition: originalImage must have a value, or this throws. Non-original
                // images are compressed before any task starts.
                if (!originalImage.value!!) {
                    ImageCompressor.compress(this)
                }
                AppLogger.log("-------------------------------------" + "开始上传文件" + "-------------------------------------")
                // One count per media item; await below returns once every task has counted down.
                val countDownLatch = CountDownLatch(size)
                val mExecutor = Executors.newCachedThreadPool()
                AppLogger.log("是否原图： " + originalImage.value.toString())
                uploadUrl = if (originalImage.value == true)
                    ApiConfig.baseUrl + "/api/v1/common.upload.image.uploadImage?vipImg=1&from=roadBookOneClickUpload"
                else ApiConfig.baseUrl + "/api/v1/common.upload.image.uploadImage?vipImg=0&from=roadBookOneClickUpload"
                for (i in this.indices) {
                    mExecutor.execute(
                        UploadTask(
                            this[i], i, countDownLatch,
                            uploadListener,
                            originalImage.value ?: false
                        )
                    )
                }
                try {
                    if (originalImage.value == true) {
                        mTimeout = 120
                    }
                    // await returns false on timeout. That is recorded as an error and the
                    // simulated progress timer is stopped.
                    if (!countDownLatch.await(mTimeout, TimeUnit.SECONDS)) {
                        errorMessage = "上传图片超时！"
                        cancelTimer()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.info("倒计时过程中异常中断")
                }
                AppLogger.info("图片或者视频上传结束")
                try {
                    mExecutor.shutdown()
                } catch (ignore: Exception) {
                }
            }
        }
    }

    private fun cancelTimer() {
        progressTimer.cancel()
    }

    fun startUpload(from: String) {
        // An empty string means no error, since TextUtils.isEmpty is used to detect failure later.
        errorMessage = ""
        selectedMedia.apply {
            compositeDisposable.add(Flowable.create<BaseResult<ArrayList<LocalMedia>>>({
                if (this.isNotEmpty()) {
                    var mTimeout = 60L
                    startProgressTimer()
                    if (!originalImage.value!!) {
                        ImageCompressor.compress(this)
                    }
                    AppLogger.log("-------------------------------------" + "开始上传文件" + "-------------------------------------")
                    val countDownLatch = CountDownLatch(size)
                    val mExecutor =
                        Executors.newCachedThreadPool() as ThreadPoolExecutor
                    // Core size is raised before the maximum size. The cached pool starts with
                    // core 0, and a maximum below the core size would throw.
                    mExecutor.corePoolSize = 5//核心线程5个
                    mExecutor.maximumPoolSize = 5//最大线程5个
                    // The cached pool hands tasks straight to a thread. Once 5 are busy, the next
                    // task runs on this io thread, so the submit loop blocks until that upload
                    // ends.
                    mExecutor.rejectedExecutionHandler = ThreadPoolExecutor.CallerRunsPolicy()//设置拒绝策略
                    AppLogger.log("是否原图： " + originalImage.value.toString())
                    // vipImg=1 is added only for original images; from is always sent.
                    uploadUrl =
                        ApiConfig.baseUrl + "/api/v1/common.upload.image.uploadImage?from=$from"
                    if (originalImage.value == true) {
                        uploadUrl += "&vipImg=1"
                    }
                    try {
                        for (i in this.indices) {
                            mExecutor.execute(
                                UploadTask(
                                    this[i], i, countDownLatch,
                                    uploadListener,
                                    originalImage.value ?: false
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        // Originals get 120 s instead of 60 s before timing out.
                        if (originalImage.value == true) {
                            mTimeout = 120
                        }
                        if (!countDownLatch.await(mTimeout, TimeUnit.SECONDS)) {
                            errorMessage = "上传图片超时！"
                            cancelTimer()
                        }
                        if (!TextUtils.isEmpty(errorMessage)) {
                            cancelTimer()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.info("倒计时过程中异常中断")
                    }
                    AppLogger.info("图片或者视频上传结束")
                    try {
                        mExecutor.shutdown()
                    } catch (ignore: Exception) {
                    }
                }
                try {
                    // Nothing is emitted after the subscriber has disposed.
                    if (!it.isCancelled) {
                        if (!TextUtils.isEmpty(errorMessage)) {
                            it.onNext(BaseResult("-1", errorMessage,
                                ArrayList()
                            ))
                        } else {
                            // Emits the same list that the callbacks filled with upload URLs.
                            it.onNext(BaseResult("0", "", this))
                        }
                        it.onComplete()
                    }
                } catch (ignore: Exception) {
                    if (!it.isCancelled) {
                        it.onNext(BaseResult("-1", "发送失败！",
                            ArrayList()
                        ))
                    }
                }
            }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    AppLogger.info("上传图片 结果转换为 提交数据格式")
                    if ("0" == it.errcode) {
                        var success = false
                        val imgUrl = ArrayList<String?>()
                        val jsonList = ArrayList<Map<String, Any?>>()
                        val paramsList = ArrayList<Map<String, Any?>>()
                        if (it.data != null && it.data!!.isNotEmpty()) {
                            AppLogger.info("上传图片 结果转换为 提交数据格式" + it.data!!.size)
                            it.data!!.forEach { image ->
                                if (!StringUtil.isEmpty(image.uploadUrl)) {
                                    imgUrl.add(image.uploadUrl)
                                    val data = HashMap<String, Any?>().apply {
                                        put("picSrc", image.uploadUrl!!)
                                        put("width", image.width)
                                        put("height", image.height)
                                        put("pic", image.fileName)
                                        if (image.address != null) {
                                            put("address", image.address!!)
                                        }
                                    }
                                    // Entries with a positive paramId also go to paramsList and
                                    // carry their paramId into jsonList and uploadResult.
                                    if (image.paramId > 0) {
                                        data["paramId"] = image.paramId
                                        paramsList.add(data)
                                        jsonList.add(data)
                                    } else {
                                        jsonList.add(data)
                                    }
                                }
                            }
                            // This flag is set when no image, or not every image, came back with
                            // an uploadUrl. That branch throws instead of publishing.
                            if (imgUrl.isEmpty() || imgUrl.size < this.size) {
                                success = true
                            }
                            if (!success) {
                                val url = imgUrl.joinToString(",")
                            }
                        }

                        if (success) {
                            if (!TextUtils.isEmpty(it.errmsg)) {
                                throw Throwable(it.errmsg)
                            } else {
                                throw Throwable("上传图片失败！")
                            }
                        } else {
                            AppLogger.log("上传图片内容：  " + GsonUtil.toJson(jsonList))
                            uploadResult.value = GsonUtil.toJson(jsonList)
                            progress = maxProgress
                            cancelTimer()
                            // Forces the bar to 100 even though the timer stops at 97.
                            progressLiveData.value = 100
                            AppLogger.log(" 上传进度：完成   $progress" + "%")
                            showProgress.value = false
                        }
                    } else {
                        if (TextUtils.isEmpty(it.errmsg)) {
                        }
                        showProgress.value = false
                    }
                }, { e ->
                    e.printStackTrace()
                    cancelTimer()
                    showProgress.value = false
                })
        }
    }

    fun startOriginalUpload() {
        Flowable.never<Any>()
        compositeDisposable.add(
            Flowable.create<Any>(
                {
                    // Runs on io with isCancelProgress = true, so no progress timer starts. The
                    // emitter never signals, and results stay only in selectedMedia.
                    uploadImages(true)
                },
                BackpressureStrategy.BUFFER
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe()
        )
    }

    /**
     * 开始模拟上传进度
     */
    fun startProgressTimer() {
        progress = 0
        finishedCount = 0
        val tempTotal = selectedMedia.size
        var total: Long = 0
        for (i in 0 until tempTotal) {
            total += selectedMedia[i].size
        }
        // A cancelled Timer cannot be scheduled again, so a fresh one is made per upload.
        progressTimer.cancel()
        progressTimer = Timer()
        // Adds 1 per 800 ms tick. With maxProgress 100 it stops at 97, after 97 ticks (about 78
        // s), and leaves the final jump to the success path.
        progressTimer.schedule(object : TimerTask() {
            override fun run() {
                if (progress < maxProgress) {
                    progress++
                }
                // TimerTask runs on the Timer's own thread, and LiveData.value must be set on the
                // main thread.
                PictureThreadUtils.runOnUiThread {
                    progressLiveData.value = progress
                    AppLogger.log(" 上传进度：   $progress" + "$")
                }
                if (progress >= maxProgress - 3) {
                    progressTimer.cancel()
                    AppLogger.log(" 上传进度：   cancel")
                }
            }
        }, 0, 800)
    }
}
