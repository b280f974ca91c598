/*
 * Backs a compose screen for questions and answers. It keeps the screen's state in LiveData
 * fields, loads supporting data through the inherited request interface, and uploads picked media
 * before building a create-answer request. Media in localMediaList is uploaded concurrently by
 * UploadTask workers that share uploadCallback, a CountDownLatch and an upload URL field. The
 * publish pipeline runs on an io thread: it waits on the latch, emits one BaseResult, maps it to a
 * create-answer Flowable in flatMap, and delivers the outcome on the main thread. A Timer fakes
 * upload progress in uploadPercent until postAnswer jumps it to 100. getOrCreatePicAdapter must
 * run before uploads or getCommentPicList, because both read adapter, and bindTopicAdapter must
 * run before addTopic.
 */
package com.obtavel.android.wenda.vm

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.thread.PictureThreadUtils
import com.yalantis.ucrop.util.MimeType
import com.obtavel.android.api.ApiConfig
import com.obtavel.android.business.content.CommentPicInfo
import com.obtavel.android.business.content.CommentResponse
import com.obtavel.android.business.content.ImageSizeUtil
import com.obtavel.android.business.content.SoftCropResult
import com.obtavel.android.checkprice.utils.KeyboardUtils
import com.obtavel.android.common.AppConfig
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.ImageCompressor
import com.obtavel.android.common.UploadCallback
import com.obtavel.android.common.UploadTask
import com.obtavel.android.databinding.DiscussBinding
import com.obtavel.android.editor.bean.RelatedProductInfo
import com.obtavel.android.editor.bean.StarInfo
import com.obtavel.android.editor.bean.SubjectItem
import com.obtavel.android.editor.ui.SubjectBean
import com.obtavel.android.equip.mysave.bean.MyEquipmentResultInfo
import com.obtavel.android.lookAround.bean.UploadImageInfo
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.personal.dialog.widget.FlexTags
import com.obtavel.android.ui.XBWebViewActivity
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.StringUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.util.nettools.ApiRequester
import com.obtavel.android.wenda.WendaTracker
import com.obtavel.android.wenda.bean.AnswerPostBean
import com.obtavel.android.wenda.bean.AskBean
import com.obtavel.android.wenda.bean.AskPostBean
import com.obtavel.android.wenda.bean.PkInfoBean
import com.obtavel.android.wenda.bean.ProductScoreBean
import com.obtavel.android.wenda.bean.QuoteInfo
import com.obtavel.android.wenda.bean.RunPanelBean
import com.obtavel.android.wenda.bean.RunPanelCreate
import com.obtavel.android.wenda.bean.RunPanelData
import com.obtavel.android.wenda.request.AskAnswerProductInfo
import com.obtavel.android.wenda.request.AskApi
import com.obtavel.android.wenda.request.CurrentDeviceInfo
import com.obtavel.android.wenda.request.DiscussCreateData
import com.obtavel.android.wenda.request.PkCreateData
import com.obtavel.android.wenda.request.QuestionCreateData
import com.obtavel.android.wenda.request.QuestionInfo
import com.obtavel.android.wenda.request.RunPanelCreateData
import com.obtavel.android.wenda.request.TestRunTipInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import retrofit2.Call

/**
 * Uses the base class's iRequest, doRequest, observe, compositeDisposable, showLog, totastInfo and
 * showProgress; every handle* method below treats errcode "0" as success.
 */
class DiscussViewModel : GMVVMViewModel<AskApi>() {
    /**
     * Set only by bindTopicAdapter; addTopic calls it without an isInitialized check, while
     * restoreTopics checks first.
     */
    lateinit var mTopicAdapter: FlexTags.TagAdapter2
    /**
     * Zero means not yet measured; onAddFeatureClick computes it once and then reuses it.
     */
    var deviceNameMaxWidth = 0
    /**
     * Set to true by onTestRunClick when the tip has to be requested before the dialog can show.
     */
    var pendingEquipmentLoad = false
    /**
     * Reset to "" at the start of each publish, then written from worker threads by onUploadFail
     * or by a latch timeout; any non-empty value makes the emitters report errcode "-1" for the
     * whole batch.
     */
    private var uploadErrorMessage: String? = null
    /**
     * Ranges from 0 to uploadMaxPercent; the timer raises it by one per tick and postAnswer forces
     * it to the maximum.
     */
    var uploadProgress = 0
    var uploadedCount = 0
    /**
     * Created by getOrCreatePicAdapter; uploadCallback checks adapter.data[0] for a video type, so
     * it must exist before any upload succeeds.
     */
    lateinit var adapter: MyPicAdapterV2
    var deviceSelected = false
    var deviceQueried = false
    /**
     * When the first adapter item is a video, the result for position 0 is written here instead of
     * into localMediaList; cleared after a successful video publish.
     */
    var videoMediaList = ArrayList<LocalMedia>()
    var testRunTip = MutableLiveData<TestRunTipInfo>()
    var selectedProduct = MutableLiveData<RelatedProductInfo?>(null)
    var askAnswerProduct = MutableLiveData<AskAnswerProductInfo?>(null)
    /**
     * Keyed by softwareType, with 0 when that is null; uploadCropImage writes the map back into
     * the LiveData so observers are notified.
     */
    var softCropResults = MutableLiveData(HashMap<Int, SoftCropResult>())
    var testRunDialog = MutableLiveData<Boolean>()
    var featureBarVisible = MutableLiveData(false)
    var questionContent = MutableLiveData<String>()
    var relatedProducts = MutableLiveData<List<RelatedProductInfo>>(ArrayList())
    var subHistoryList = MutableLiveData<List<AskBean.SubHistoryList>>()
    var questionLabels = MutableLiveData<List<AskBean.QustionsLabel>>()
    var askErrorMessage = MutableLiveData<String>()
    var quoteInfo = MutableLiveData<QuoteInfo>()
    var selectedSubHistory = MutableLiveData<AskBean.SubHistoryList>()
    var equipmentResult = MutableLiveData<MyEquipmentResultInfo>()
    var pkInfo = MutableLiveData<PkInfoBean>()
    var runPanelBeans = MutableLiveData<List<RunPanelBean>>(ArrayList())
    var displayMode = MutableLiveData(0)
    var runPanelData = MutableLiveData<RunPanelData>()
    var toolbarAction = MutableLiveData(0)
    var publishing = MutableLiveData<Boolean>()
    var publishErrorMessage = MutableLiveData<String>()
    var requestJson = MutableLiveData<String>()
    var answerPost = MutableLiveData<AnswerPostBean>()
    var originalEnabled = MutableLiveData(true)
    var bottomBarVisibility = MutableLiveData(true)
    /**
     * onAddFeatureClick compares this with "57" to decide whether to query the current device
     * model.
     */
    var deviceCode = ""
    /**
     * The batch that gets uploaded; each UploadTask's position indexes into this list, so it must
     * not be reordered while an upload runs.
     */
    var localMediaList = ArrayList<LocalMedia>()
    var productScore = MutableLiveData<ProductScoreBean>()
    var scoreRequested = MutableLiveData(false)
    var compressEnabled = MutableLiveData(false)

    // 是否原图上传
    var originalImage = MutableLiveData<Boolean>()
    /**
     * Main-thread mirror of uploadProgress, set through runOnUiThread because the timer ticks on
     * its own thread.
     */
    var uploadPercent = MutableLiveData(0)
    /**
     * Read together with selectedSpuName by onResetClick to decide whether the selected product
     * survives a reset.
     */
    var selectedSkuId = ""
    var selectedSpuName = ""
    /**
     * onAddProductClick compares productList.size with this using ==, so the limit holds only
     * while products are added through that path.
     */
    private val maxProductCount = 4
    var editorText = MutableLiveData("")
    var sourcePage = MutableLiveData("")
    /**
     * createCall reads this on worker threads. uploadAllMedia and uploadImages rewrite it before
     * starting tasks, adding vipImg=1 for original images; uploadVideoMedia does not, so it uses
     * whichever value was set last.
     */
    private var uploadUrl = ApiConfig.BASE_URL + "/api/v1/common.upload.image.uploadImage"
    /**
     * The timer stops itself at uploadMaxPercent - 3, so fake progress stalls at 97 until
     * postAnswer sets 100.
     */
    var uploadMaxPercent = 100
    /**
     * A cancelled java.util.Timer cannot schedule again, which is why startUploadTimer builds a
     * new one each time.
     */
    var uploadTimer = Timer()

    /**
     * One callback instance is passed to every UploadTask; it records each server result on the
     * LocalMedia at the task's position, and buildImageAnswer and buildVideoAnswer read those
     * results.
     */
    private val uploadCallback = object : UploadCallback {
        override fun onUploadSuccess(result: UploadImageInfo, position: Int) {
            // 第一项为视频时，结果写入视频列表
            if (adapter.data.size > 0 && PictureMimeType.isHasVideo(adapter.data[0].mimeType) && position == 0) {
                val list = videoMediaList
                // The size check keeps a stale position from throwing if the list shrank while the
                // upload was running.
                if (list.size > position) {
                    list[position].uploadUrl = result.fileName
                    list[position].fileName = result.fileUrl
                }
            } else {
                val list = localMediaList
                if (list.size > position) {
                    // The server's fileName goes into uploadUrl, which the answer builders send as
                    // picSrc, and fileUrl goes into fileName, which they send as pic.
                    list[position].uploadUrl = result.fileName
                    list[position].fileName = result.fileUrl
                    list[position].paramId = localMediaList[position].paramId
                }
            }
        }

        override fun onUploadFail(msg: String, position: Int) {
            // Only the latest message is kept; when several tasks fail, the last writer wins.
            uploadErrorMessage = msg
        }

        override fun createCall(body: MultipartBody): Call<BaseResult<UploadImageInfo>>? {
            // The URL is read when each call is created, so all tasks in a batch use the value set
            // just before they started.
            return try {
                iRequest.uploadImage(uploadUrl, body)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Serialized by buildProductListJson into every answer request; the restore methods replace
     * its contents.
     */
    var productList = ArrayList<RelatedProductInfo>()
    /**
     * Holds a View visibility constant rather than a Boolean.
     */
    var topicBarVisibility = MutableLiveData(View.GONE)
    var extraBarVisibility = MutableLiveData(View.GONE)
    var starInfoList = MutableLiveData<List<StarInfo>>()
    /**
     * Topics attached to the post; onAddTopicClick stops at maxTopicCount, but addTopic and
     * restoreTopics append without a limit.
     */
    val subjectItems = ArrayList<SubjectItem>()

    @JvmField
    val topicRequestCode = 11003
    val maxTopicCount = 6

    private fun handleTestRunTip(result: BaseResult<TestRunTipInfo>) {
        // Any errcode other than "0" is ignored and the previous tip is kept.
        if ("0" == result.errcode) {
            testRunTip.value = result.data
        }
    }

    private fun handleAskBeanResult(result: BaseResult<AskBean>) {
        // On failure only askErrorMessage changes, so the other LiveData fields keep their earlier
        // values.
        if ("0" == result.errcode) {
            subHistoryList.value = result.data.subHistoryList
            val qustionsLabelList = ArrayList<AskBean.QustionsLabel>()
            if (!result.data.qustionsLabel.isNullOrEmpty()) {
                try {
                    for (label in result.data.qustionsLabel) {
                        val bean = GsonUtil.fromJson(
                            GsonUtil.toJson(label).replace("\\\\u", "\\u"),
                            AskBean.QustionsLabel::class.java
                        ) ?: continue
                        qustionsLabelList.add(bean)
                    }
                } catch (e: Exception) {
                    // If any conversion throws, all raw labels are appended after whatever was
                    // already converted.
                    qustionsLabelList.addAll(result.data.qustionsLabel)
                }
            }
            // An empty or null skuList leaves relatedProducts as it was instead of clearing it.
            if (!result.data.skuList.isNullOrEmpty()) {
                relatedProducts.value = result.data.skuList
            }
            questionContent.value = result.data.questionContent
            showLog("小标题数据 结果：" + GsonUtil.toJson(qustionsLabelList))
            questionLabels.value = qustionsLabelList
        } else {
            askErrorMessage.value = result.errmsg
        }
    }

    private fun handlePkResult(result: BaseResult<PkInfoBean>) {
        if ("0" == result.errcode) {
            pkInfo.value = result.data
        }
    }

    /**
     * 提交回答
     */
    private fun postAnswer(
        questionId: String,
        answerContent: String,
        quoteId: String,
        imageList: String = "",
        equipmentIsNewCreat: String,
        equipId: String,
        pkProductList: String,
        productList: String = "",
        publishScene: String,
        tianTiSkuId: String,
        tianTiInfo: String,
        skuId: String,
        videoInfo: String = "",
        quoteType: String,
        options: String,
        userScore: String
    ): Flowable<BaseResult<AnswerPostBean>> {
        // Every argument except questionId is placed in DiscussCreateData, and the editor text is
        // appended from editorText. The returned Flowable only sends the request when flatMap
        // subscribes to it.
        val request = DiscussCreateData(
            answerContent,
            quoteId,
            imageList,
            productList,
            equipmentIsNewCreat,
            equipId,
            pkProductList,
            publishScene,
            tianTiSkuId,
            tianTiInfo,
            skuId,
            videoInfo,
            quoteType,
            options,
            editorText.value ?: "",
            userScore
        )
        // This runs on the io thread inside flatMap, so the jump to 100% and the timer cancel are
        // posted to the UI thread, where LiveData.setValue is allowed.
        PictureThreadUtils.runOnUiThread {
            uploadProgress = uploadMaxPercent
            cancelUploadTimer()
            uploadPercent.value = 100
            AppLogger.debug(" 上传进度：完成   " + uploadProgress + "%")
        }
        showLog("提交回答数据为" + GsonUtil.toJson(request))
        // postValue is used because this is not the main thread.
        requestJson.postValue(GsonUtil.toJson(request))
        return iRequest.createDiscuss(request)
    }

    /**
     * 发布提问
     */
    private fun postQuestion(
        questionContent: String,
        subId: String,
        imageList: String = "",
        productList: String = "",
        topicInfo: String = "",
        inviterSid: String = "",
        inviteRankSource: String = ""
    ): Flowable<BaseResult<AskPostBean>> {
        // Gathers the question fields into QuestionCreateData; the defaults send "" for parts the
        // caller leaves out.
        val request = QuestionCreateData(
            questionContent,
            subId,
            imageList,
            productList,
            topicInfo,
            inviterSid,
            inviteRankSource
        )
        showLog("提交问答数据为" + GsonUtil.toJson(request))
        return iRequest.createQuestion(request)
    }

    /**
     * 构建产品列表JSON
     */
    private fun buildProductListJson(): String {
        // Returns "" when no product is selected, so the request carries an empty string rather
        // than "[]".
        val list = ArrayList<Map<String, Any>>()
        if (productList.isNotEmpty()) {
            for (i in productList.indices) {
                val info = productList[i]
                addProductToMap(info, list)
            }
            // Example: one product with isJd 0, skuId "123" and price "￥99" becomes
            // [{mallType:product, mallSkuId:"123", skuId:123, price:"￥99", ...}]; price keeps its
            // text and only ids become numbers.
            return GsonUtil.toJson(list)
        }
        return ""
    }

    /**
     * 将产品信息添加到Map中
     */
    private fun addProductToMap(info: RelatedProductInfo, list: MutableList<Map<String, Any>>) {
        // The two branches fill the same keys but differ in source: when isJd is 1 the url is
        // linkName and productId is "", otherwise productId is parsed and url is "". Ids go
        // through parsePriceToInt, so a blank or non-numeric id is sent as 0.
        val map = HashMap<String, Any>()
        if (info.isJd == 1) {
            // 京东产品
            map["mallType"] = "jd"
            map["title"] = info.skuName ?: ""
            map["img"] = info.skuPic ?: ""
            map["mallSkuId"] = info.skuId ?: ""
            map["price"] = info.price ?: ""
            map["url"] = info.linkName ?: ""
            map["spuId"] = parsePriceToInt(info.spuId)
            map["skuId"] = parsePriceToInt(info.skuId)
            map["subId"] = parsePriceToInt(info.subcateId)
            map["productId"] = ""
            list.add(map)
        } else {
            // 普通产品
            map["mallType"] = "product"
            map["title"] = info.skuName ?: ""
            map["img"] = info.skuPic ?: ""
            map["mallSkuId"] = info.skuId ?: ""
            map["productId"] = parsePriceToInt(info.productId)
            map["spuId"] = parsePriceToInt(info.spuId)
            map["skuId"] = parsePriceToInt(info.skuId)
            map["price"] = info.price ?: ""
            map["url"] = ""
            map["subId"] = parsePriceToInt(info.subcateId)
            list.add(map)
        }
    }

    private fun handleQuoteResult(result: BaseResult<QuoteInfo>) {
        if ("0" == result.errcode) {
            quoteInfo.value = result.data
        }
    }

    /**
     * 构建天梯范式JSON
     */
    private fun buildTiantiJson(
        tiantiConfig: List<Any>?,
        selectedOptions: List<Map<String, Any>>
    ): String {
        // Every element is cast to RunPanelCreate, so any other element type throws
        // ClassCastException and fails the publish.
        if (!tiantiConfig.isNullOrEmpty()) {
            // 先清空原有的pic
            for (item in tiantiConfig) {
                val config = item as RunPanelCreate<*>
                // Pics are cleared first so that publishing twice with the same config does not
                // attach the same screenshots twice.
                if (config.pics != null && !config.pics.isEmpty()) {
                    config.pics.clear()
                }
            }
            // 重新填充pics
            for (optionMap in selectedOptions) {
                val topParamId = optionMap["paramId"]
                val pic = RunPanelCreate.PicsDTO()
                val width = optionMap["width"]
                val height = optionMap["height"]
                pic.picUrl = optionMap["picSrc"].toString()
                // These casts expect Int values, which the answer builders supply from LocalMedia
                // width and height.
                pic.width = width as Int
                pic.height = height as Int
                // 找到对应的RunPanelCreate并添加pic
                for (item in tiantiConfig) {
                    val config = item as RunPanelCreate<*>
                    // Each picture goes to the first config whose topParamId equals its paramId.
                    // Example: options with paramId 5 and 7 against configs for 5 and 9 attach
                    // only the first picture; the one for 7 is dropped silently.
                    if (topParamId is Int && config.topParamId == topParamId) {
                        if (config.pics == null) {
                            config.pics = ArrayList<RunPanelCreate.PicsDTO>()
                        }
                        config.pics.add(pic)
                        break
                    }
                }
            }
        }
        return GsonUtil.toJson(tiantiConfig)
    }

    /**
     * 构建话题JSON
     */
    private fun buildSubjectJson(): String {
        // Maps each topic to a SubjectBean(id, name) and returns "" when there are no topics.
        if (subjectItems.isNotEmpty()) {
            return GsonUtil.toJson(subjectItems.map { SubjectBean(it.id, it.name) }.toMutableList())
        }
        return ""
    }

    private fun cancelUploadTimer() {
        // After cancel the same Timer cannot be rescheduled; only startUploadTimer replaces it.
        uploadTimer.cancel()
    }

    /**
     * 上传裁剪后的图片
     */
    private suspend fun uploadCropImage(url: String, softwareType: Int?, media: LocalMedia) {
        // Media that already has an uploadUrl is skipped, so restored or already uploaded
        // screenshots are not sent again.
        if (!TextUtils.isEmpty(media.uploadUrl)) {
            return
        }
        // The compressed path wins, then androidQToPath, then path; a content URI is then swapped
        // for realPath so a file path reaches the request.
        var filePath: String = if (media.isCompressed) {
            media.compressPath
        } else {
            if (TextUtils.isEmpty(media.androidQToPath)) {
                media.path
            } else {
                media.androidQToPath
            }
        }
        if (MimeType.isContent(filePath)) {
            filePath = media.realPath
        }
        showLog("开始上传文件")
        // The request suspends inside launchUI on Main; onFail and onError only log, so a failed
        // recognition leaves softCropResults unchanged.
        ApiRequester.request(CommentResponse::class.java) {
            uploadCropImageSuspend(it, filePath, softwareType, url)
        }.onSuccess {
            val results = softCropResults.value ?: HashMap()
            // A null response returns from the success block without storing anything.
            results[softwareType ?: 0] = it ?: return@onSuccess
            softCropResults.value = results
        }.onFail { code, msg ->
            showLog("$code -- $msg")
        }.onError { code, msg ->
            showLog("$code -- $msg")
        }.process()
        showLog("结束上传文件")
    }

    private fun handleRunPanelResult(result: BaseResult<RunPanelData>) {
        // runPanelBeans is set from the same response's editorConfig so that both fields stay in
        // step.
        if ("0" == result.errcode) {
            runPanelData.value = result.data
            runPanelBeans.value = result.data.editorConfig
        }
    }

    /**
     * 上传所有媒体文件，isCircle 为 true 时不启动进度计时器
     */
    private fun uploadAllMedia(isCircle: Boolean) {
        // Blocks its thread for up to the latch timeout, so it must run off the main thread;
        // observeUploadStart runs it on io. It emits nothing and does not reset
        // uploadErrorMessage.
        val list = localMediaList
        if (list.isNotEmpty()) {
            if (!isCircle) {
                startUploadTimer()
            }
            // 非原图上传时先压缩
            if (!originalImage.value!!) {
                ImageCompressor.compress(list)
            }
            AppLogger.debug("-------------------------------------开始上传文件-------------------------------------")
            // One count per item; the wait below returns early once every task has counted down.
            val latch = CountDownLatch(list.size)
            val executor = Executors.newCachedThreadPool()
            AppLogger.debug("是否原图： " + originalImage.value.toString())
            if (originalImage.value == true) {
                uploadUrl = ApiConfig.BASE_URL + "/api/v1/common.upload.image.uploadImage?vipImg=1"
            } else {
                uploadUrl = ApiConfig.BASE_URL + "/api/v1/common.upload.image.uploadImage"
            }
            // Each task receives its list index, which uploadCallback uses to write the result
            // back into the same LocalMedia.
            for (position in list.indices) {
                val media = list[position]
                val vipImg = originalImage.value ?: false
                executor.execute(UploadTask(media, position, latch, uploadCallback, vipImg))
            }
            // A timeout records an error message and stops the progress timer; an interrupt is
            // only logged, and the code continues as if the uploads had finished.
            try {
                // 原图上传等待2分钟，否则1分钟
                if (!latch.await(if (originalImage.value == true) 120L else 60L, TimeUnit.SECONDS)) {
                    uploadErrorMessage = "上传图片超时！"
                    cancelUploadTimer()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.info("倒计时过程中异常中断")
            }
            AppLogger.info("图片或者视频上传结束")
            try {
                // shutdown lets running tasks finish without accepting new ones, so uploads that
                // overran the timeout can still complete and call the callback.
                executor.shutdown()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * 上传图片并发出上传结果
     */
    private fun uploadImages(
        mediaList: ArrayList<LocalMedia>,
        emitter: FlowableEmitter<BaseResult<ArrayList<LocalMedia>>>
    ) {
        // An empty list skips uploading entirely and falls through to emit errcode "0" with the
        // empty list.
        if (mediaList.isNotEmpty()) {
            // Unlike uploadAllMedia, this path always starts the fake progress timer.
            startUploadTimer()
            if (!originalImage.value!!) {
                ImageCompressor.compress(mediaList)
            }
            AppLogger.debug("-------------------------------------开始上传文件-------------------------------------")
            val latch = CountDownLatch(mediaList.size)
            val executor = Executors.newCachedThreadPool()
            AppLogger.debug("是否原图： " + originalImage.value.toString())
            if (originalImage.value == true) {
                uploadUrl = ApiConfig.BASE_URL + "/api/v1/common.upload.image.uploadImage?vipImg=1"
            } else {
                uploadUrl = ApiConfig.BASE_URL + "/api/v1/common.upload.image.uploadImage"
            }
            for (position in mediaList.indices) {
                val media = mediaList[position]
                val vipImg = originalImage.value ?: false
                executor.execute(UploadTask(media, position, latch, uploadCallback, vipImg))
            }
            try {
                if (!latch.await(if (originalImage.value == true) 120L else 60L, TimeUnit.SECONDS)) {
                    uploadErrorMessage = "上传图片超时！"
                    cancelUploadTimer()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.info("倒计时过程中异常中断")
            }
            AppLogger.info("图片或者视频上传结束")
            try {
                executor.shutdown()
            } catch (ignored: Exception) {
            }
        }
        // Emits exactly one result: "-1" with the recorded error if any task failed or timed out,
        // otherwise "0" with the same list whose items the callback has filled in.
        try {
            if (!emitter.isCancelled) {
                if (!TextUtils.isEmpty(uploadErrorMessage)) {
                    emitter.onNext(BaseResult("-1", uploadErrorMessage, ArrayList<LocalMedia>()))
                } else {
                    emitter.onNext(BaseResult("0", "", mediaList))
                }
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // If emitting throws, a failure result is sent without onComplete.
            if (!emitter.isCancelled) {
                emitter.onNext(BaseResult("-1", "发送失败！", ArrayList<LocalMedia>()))
            }
        }
    }

    /**
     * 图片上传结果转换为回答提交请求
     */
    private fun buildImageAnswer(
        mediaList: ArrayList<LocalMedia>,
        tiantiList: List<Any>?,
        questionId: String,
        answerContent: String,
        quoteId: String,
        equipmentIsNewCreat: String,
        equipId: String,
        pkProductList: String,
        publishScene: String,
        tianTiSkuId: String,
        skuId: String,
        videoFileId: String,
        quoteType: String,
        options: String,
        productRate: String,
        result: BaseResult<ArrayList<LocalMedia>>
    ): Flowable<BaseResult<AnswerPostBean>> {
        // Runs inside flatMap on the io thread. Each Throwable thrown here becomes an error at the
        // subscriber, which calls fail.
        AppLogger.info("上传图片 结果转换为 提交数据格式")
        if ("0" == result.errcode) {
            val imageList = ArrayList<Map<String, Any>>()
            val paramPicList = ArrayList<Map<String, Any>>()
            var failed = false
            val data = result.data
            // Uploaded items with paramId above 0 are screenshots attached to run-panel configs;
            // all others are plain answer images.
            if (data != null && data.isNotEmpty()) {
                var uploadUrls: MutableList<String>? = null
                for (media in data) {
                    if (uploadUrls == null) {
                        uploadUrls = ArrayList()
                    }
                    if (!StringUtil.isEmpty(media.uploadUrl)) {
                        uploadUrls.add(media.uploadUrl)
                        val map = HashMap<String, Any>()
                        map["picSrc"] = media.uploadUrl
                        map["width"] = media.width
                        map["height"] = media.height
                        map["pic"] = media.fileName
                        if (media.paramId > 0) {
                            map["paramId"] = media.paramId
                            paramPicList.add(map)
                        } else {
                            imageList.add(map)
                        }
                    }
                }
                // 有图片未上传成功视为失败
                if (uploadUrls == null || uploadUrls.isEmpty() || uploadUrls.size < mediaList.size) {
                    failed = true
                }
                if (!failed && uploadUrls != null) {
                    uploadUrls.joinToString(",")
                }
            }
            // The server or upload message is preferred when present; otherwise a generic
            // upload-failure text is thrown.
            if (failed) {
                if (!TextUtils.isEmpty(result.errmsg)) {
                    throw Throwable(result.errmsg)
                }
                throw Throwable("上传图片失败！")
            }
            // With an empty media list nothing counts as failed, and imageList is serialized as
            // "[]".
            val productListJson = buildProductListJson()
            val tiantiJson = buildTiantiJson(tiantiList, paramPicList)
            return postAnswer(
                questionId,
                answerContent,
                quoteId,
                GsonUtil.toJson(imageList),
                equipmentIsNewCreat,
                equipId,
                pkProductList,
                productListJson,
                publishScene,
                tianTiSkuId,
                tiantiJson,
                skuId,
                videoFileId,
                quoteType,
                options,
                productRate
            )
        }
        // A non-"0" upload result reaches this point and is turned into an error.
        if (!TextUtils.isEmpty(result.errmsg)) {
            throw Throwable(result.errmsg)
        }
        throw Throwable("上传图片失败！")
    }

    private fun handleAskAnswerProduct(result: BaseResult<AskAnswerProductInfo>) {
        if ("0" == result.errcode) {
            askAnswerProduct.value = result.data
        }
    }

    /**
     * Uploads localMediaList, where the cover and screenshots are expected, not videoMediaList,
     * then builds and posts the answer. No progress timer is started on this path.
     */
    private fun startVideoPublish(
        questionId: String,
        answerContent: String,
        quoteId: String,
        pkProductList: String,
        equipId: String,
        equipmentIsNewCreat: String,
        publishScene: String,
        tianTiSkuId: String,
        tiantiList: List<Any>,
        skuId: String,
        videoFileId: String = "",
        quoteType: String,
        options: String,
        userScore: String = ""
    ) {
        // Cleared so that an error from an earlier attempt does not fail this one.
        uploadErrorMessage = ""
        val mediaList = localMediaList
        compositeDisposable.add(
            Flowable.create<BaseResult<ArrayList<LocalMedia>>>(
                { emitter -> uploadVideoMedia(mediaList, emitter) },
                BackpressureStrategy.BUFFER
            )
                .flatMap { result ->
                    buildVideoAnswer(
                        videoFileId,
                        tiantiList,
                        questionId,
                        answerContent,
                        quoteId,
                        equipmentIsNewCreat,
                        equipId,
                        pkProductList,
                        publishScene,
                        tianTiSkuId,
                        skuId,
                        quoteType,
                        options,
                        userScore,
                        result
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    AppLogger.info("发布成功 数据返回：$result")
                    // The progress indicator is hidden on both the success and the server-error
                    // branch.
                    showProgress.value = false
                    if ("0" == result.errcode) {
                        answerPost.value = result.data
                        videoMediaList.clear()
                    } else {
                        publishErrorMessage.value = result.errmsg
                        totastInfo.value = result.errmsg
                    }
                }, { e ->
                    publishing.value = false
                    // fail posts to the main looper and clears compositeDisposable, which also
                    // disposes this subscription.
                    if (!TextUtils.isEmpty(e.message)) {
                        AppLogger.info(e.message!!)
                        fail(e.message)
                    } else {
                        fail("发送失败")
                    }
                    AppLogger.debug("发送异常打印 \n<----->" + e.message + "<----->")
                })
        )
    }

    /**
     * 上传视频封面等媒体并发出上传结果
     */
    private fun uploadVideoMedia(
        mediaList: ArrayList<LocalMedia>,
        emitter: FlowableEmitter<BaseResult<ArrayList<LocalMedia>>>
    ) {
        // Compresses unconditionally, whatever originalImage holds, and leaves uploadUrl as the
        // last image upload set it.
        if (mediaList.isNotEmpty()) {
            ImageCompressor.compress(mediaList)
            AppLogger.debug("-------------------------------------开始上传文件-------------------------------------")
            val latch = CountDownLatch(mediaList.size)
            val executor = Executors.newCachedThreadPool()
            for (position in mediaList.indices) {
                val media = mediaList[position]
                val vipImg = originalImage.value ?: false
                executor.execute(UploadTask(media, position, latch, uploadCallback, vipImg))
            }
            try {
                // Fixed 60-second limit; unlike the image paths, a timeout here does not cancel
                // the timer.
                if (!latch.await(60L, TimeUnit.SECONDS)) {
                    uploadErrorMessage = "上传图片超时！"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.info("倒计时过程中异常中断")
            }
            AppLogger.info("图片或者视频上传结束")
            try {
                executor.shutdown()
            } catch (ignored: Exception) {
            }
        }
        // Emits the same single success or failure result as uploadImages.
        try {
            if (!emitter.isCancelled) {
                if (!TextUtils.isEmpty(uploadErrorMessage)) {
                    emitter.onNext(BaseResult("-1", uploadErrorMessage, ArrayList<LocalMedia>()))
                } else {
                    emitter.onNext(BaseResult("0", "", mediaList))
                }
                emitter.onComplete()
            }
        } catch (e: Exception) {
            if (!emitter.isCancelled) {
                emitter.onNext(BaseResult("-1", "发送失败！", ArrayList<LocalMedia>()))
            }
        }
    }

    /**
     * 查询机型
     */
    private fun requestCurrentDevice(model: String) {
        // Errors are swallowed, so a failed lookup leaves selectedProduct untouched.
        doRequest(
            observe(iRequest.getCurrentDevice(model))
                .subscribe({ result -> handleCurrentDevice(result) }, { })
        )
    }

    /**
     * 视频上传结果转换为回答提交请求
     */
    private fun buildVideoAnswer(
        videoFileId: String,
        tiantiList: List<Any>,
        questionId: String,
        answerContent: String,
        quoteId: String,
        equipmentIsNewCreat: String,
        equipId: String,
        pkProductList: String,
        publishScene: String,
        tianTiSkuId: String,
        skuId: String,
        quoteType: String,
        options: String,
        productRate: String,
        result: BaseResult<ArrayList<LocalMedia>>
    ): Flowable<BaseResult<AnswerPostBean>> {
        // Unlike buildImageAnswer, this does not compare the number of uploads with the number of
        // picked items; an item without an uploadUrl is skipped.
        AppLogger.info("上传图片 结果转换为 提交数据格式" + GsonUtil.toJson(result))
        if ("0" == result.errcode) {
            val videoMap = HashMap<String, Any>()
            val paramPicList = ArrayList<Map<String, Any>>()
            val data = result.data
            if (data != null && data.isNotEmpty()) {
                var uploadUrls: MutableList<String>? = null
                for (media in data) {
                    if (uploadUrls == null) {
                        uploadUrls = ArrayList()
                    }
                    // Any uploaded item without a paramId is treated as the cover; if there are
                    // several, the last one overwrites the earlier ones.
                    if (!StringUtil.isEmpty(media.uploadUrl)) {
                        uploadUrls.add(media.uploadUrl)
                        if (media.paramId > 0) {
                            val map = HashMap<String, Any>()
                            map["picSrc"] = media.uploadUrl
                            map["width"] = media.width
                            map["height"] = media.height
                            map["pic"] = media.fileName
                            map["paramId"] = media.paramId
                            paramPicList.add(map)
                        } else {
                            // 视频封面
                            videoMap["thumb"] = media.uploadUrl
                            // videoFileId is written only alongside a cover, so without one the
                            // video info is sent as "{}".
                            videoMap["thumbWidth"] = media.width
                            videoMap["thumbHeight"] = media.height
                            videoMap["videoFileId"] = videoFileId
                        }
                    }
                }
            }
            // The image list is sent as "" because a video answer carries its media in videoInfo.
            return postAnswer(
                questionId,
                answerContent,
                quoteId,
                "",
                equipmentIsNewCreat,
                equipId,
                pkProductList,
                buildProductListJson(),
                publishScene,
                tianTiSkuId,
                buildTiantiJson(tiantiList, paramPicList),
                skuId,
                GsonUtil.toJson(videoMap),
                quoteType,
                options,
                productRate
            )
        }
        if (!TextUtils.isEmpty(result.errmsg)) {
            throw Throwable(result.errmsg)
        }
        throw Throwable("上传图片失败！")
    }

    private fun handleCurrentDevice(result: BaseResult<CurrentDeviceInfo>) {
        if ("0" == result.errcode) {
            // A product is built only when both spuName and spuId are non-blank; other successful
            // replies change nothing.
            val spuName = result.data.spuName
            if (!spuName.isNullOrBlank()) {
                val spuId = result.data.spuId
                if (!spuId.isNullOrBlank()) {
                    // Only the skuId, spuId and spuName slots are filled; the rest are "" or null.
                    selectedProduct.value = RelatedProductInfo(
                        "",
                        "",
                        "",
                        "",
                        result.data.skuId,
                        "",
                        "",
                        result.data.spuId,
                        result.data.spuName,
                        null
                    )
                }
            }
        }
    }

    private fun handleEquipmentResult(result: BaseResult<MyEquipmentResultInfo>) {
        if ("0" == result.errcode) {
            equipmentResult.value = result.data
        }
    }

    /**
     * 将价格字符串转换为整数，去掉货币符号
     *
     * @param price 价格字符串
     * @return 转换后的整数，转换失败返回0
     */
    fun parsePriceToInt(price: String?): Int {
        // Used for ids as well as prices. Examples: "￥ 199" gives 199, "¥12" gives 12, "--" gives
        // 0, and "12.5", "abc" or a value beyond Int range throw NumberFormatException, which is
        // caught and returns 0.
        var r = 0
        try {
            if ("" == price || price == null || "--" == price) {
                return 0
            }
            if (price.contains("￥")) {
                // Both the fullwidth and the halfwidth currency sign are stripped before trimming
                // whitespace and control characters.
                val digits: String = price.replace("￥", "").trim { it <= ' ' }
                return Integer.valueOf(digits).toInt()
            }
            if (price.contains("¥")) {
                val digits: String = price.replace("¥", "").trim { it <= ' ' }
                return Integer.valueOf(digits).toInt()
            }
            r = Integer.valueOf(price).toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return r
    }

    fun setSelectedDevice(skuId: String, spuName: String) {
        // Keeping both values lets onResetClick keep this product when the user resets the feature
        // bar.
        selectedSkuId = skuId
        selectedSpuName = spuName
        selectedProduct.value = RelatedProductInfo(
            "",
            "",
            "",
            "",
            skuId,
            "",
            "",
            "",
            spuName,
            null
        )
    }

    /**
     * 读取小标题数据
     */
    fun requestAskInfo(sourceType: String, subId: String?) {
        // A null subId is sent as an empty string; a transport error goes into askErrorMessage
        // just like a server error.
        showLog("读取小标题数据")
        doRequest(
            observe(iRequest.getAskInfo(sourceType, subId ?: ""))
                .subscribe(
                    { result -> handleAskBeanResult(result) },
                    { e -> askErrorMessage.value = e.message })
        )
    }

    /**
     * PK信息
     */
    fun requestPkInfo(ids: String) {
        // Errors are ignored; pkInfo changes only on errcode "0".
        val request = PkCreateData(ids)
        doRequest(
            observe(iRequest.getPkInfo(request))
                .subscribe({ result -> handlePkResult(result) }, { })
        )
    }

    fun bindTopicAdapter(context: Context, binding: DiscussBinding) {
        // Must run before addTopic, which uses mTopicAdapter without checking.
        val inflater = LayoutInflater.from(context)
        val topicTagAdapter = TopicTagAdapter(inflater, this)
        mTopicAdapter = topicTagAdapter
        binding.topicTags.setAdapter(topicTagAdapter)
    }

    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // Runs on the main dispatcher and is cancelled together with viewModelScope when the
        // ViewModel is cleared.
        return viewModelScope.launch(Dispatchers.Main) { block() }
    }

    /**
     * 恢复图片列表数据
     */
    fun restoreLocalMedia(cache: QuestionInfo) {
        // Replaces the adapter's list, so adapter must already exist.
        if (!cache.picList.isNullOrEmpty()) {
            showLog("缓存中图片数据为 >>" + GsonUtil.toJson(cache.picList) + "<<")
            val mediaList = ArrayList<LocalMedia>()
            for (i in 0 until cache.picList!!.size) {
                val bean = cache.picList!![i]
                val localMedia = LocalMedia()
                // A non-http fileUrl is a local file, marked as compressed so later code reads
                // compressPath; an http or https url is treated as already uploaded, so
                // uploadCropImage skips it and getCommentPicList reports it as uploaded.
                if (!bean.fileUrl.startsWith("http://") && !bean.fileUrl.startsWith("https://")) {
                    localMedia.fileName = bean.fileName
                    localMedia.compressPath = bean.fileUrl
                    localMedia.isCompressed = true
                } else {
                    localMedia.uploadFileName = bean.fileName
                    localMedia.uploadUrl = bean.fileUrl
                }
                localMedia.path = bean.fileUrl
                localMedia.width = bean.width
                localMedia.height = bean.height
                mediaList.add(localMedia)
            }
            adapter.setList(mediaList)
        }
    }

    /**
     * 从缓存恢复产品列表
     *
     * @return 产品skuId列表
     */
    fun restoreProductsFromQuestion(info: QuestionInfo): List<String> {
        // Replaces productList and returns the non-blank skuIds; with no products in the cache,
        // productList is left as it was and an empty list is returned.
        if (!info.productList.isNullOrEmpty()) {
            productList.clear()
            productList.addAll(info.productList!!)
            return info.productList!!
                .filter { !it.skuId.isNullOrBlank() }
                .map { it.skuId!! }
                .toMutableList()
        }
        return ArrayList()
    }

    /**
     * 恢复已选产品列表数据
     *
     * @return 产品skuId列表
     */
    fun restoreProductList(info: List<RelatedProductInfo>): List<String> {
        // Same as restoreProductsFromQuestion but taking the list directly; an empty input leaves
        // productList unchanged.
        if (info.isNotEmpty()) {
            productList.clear()
            productList.addAll(info)
            return info
                .filter { !it.skuId.isNullOrBlank() }
                .map { it.skuId!! }
                .toMutableList()
        }
        return ArrayList()
    }

    /**
     * 恢复话题列表数据
     */
    fun restoreTopics(info: QuestionInfo) {
        // Appends to the current topics instead of replacing them, and refreshes the tags only
        // when the adapter is already bound.
        if (!info.topicList.isNullOrEmpty()) {
            subjectItems.addAll(info.topicList!!)
            if (::mTopicAdapter.isInitialized) {
                mTopicAdapter.notifyDataSetChanged()
            }
        }
    }

    fun addTopic(binding: DiscussBinding, topic: SubjectItem) {
        // No maxTopicCount check here; onAddTopicClick enforces the limit before the picker opens.
        subjectItems.add(topic)
        if (subjectItems.isNotEmpty()) {
            binding.topicLayout.visibility = View.VISIBLE
            mTopicAdapter.notifyDataSetChanged()
        } else {
            binding.topicLayout.visibility = View.GONE
        }
    }

    fun onAddDeviceClick(view: View) {
        // The meaning of the action code is decided by whoever observes toolbarAction.
        toolbarAction.value = 2
        KeyboardUtils.hideKeyboard(view.context, view)
        WendaTracker.trackModuleButton(view.context, sourcePage.value, "添加机型按钮", "跑分卡")
    }

    fun onScoreClick(view: View) {
        // Acts at most once: after scoreRequested is true, or when productScore has isGoScore 2,
        // the click does nothing.
        if (scoreRequested.value != true) {
            val score = productScore.value
            if (!(score != null && score.isGoScore == 2)) {
                scoreRequested.value = true
                WendaTracker.trackButton(view.context, sourcePage.value, "打分按钮")
            }
        }
    }

    fun onAddFeatureClick(view: View) {
        if (featureBarVisible.value != true) {
            featureBarVisible.value = true
            // Worked example: a 1080px screen at density 3 gives 1080 - 204 for the 68dp margin;
            // with label widths of 144 and 78 the device name may use 654px.
            if (deviceNameMaxWidth == 0) {
                val paint = Paint()
                paint.textSize = DensityUtil.sp2px(12.0f).toFloat()
                val changeWidth = paint.measureText("更换机型")
                val boldPaint = Paint()
                boldPaint.textSize = DensityUtil.sp2px(13.0f).toFloat()
                boldPaint.typeface = Typeface.DEFAULT_BOLD
                val scoreWidth = boldPaint.measureText("跑分")
                deviceNameMaxWidth = (DensityUtil.getInstance().getScreenWidth()
                        - DensityUtil.dp2px(68.0f) - changeWidth - scoreWidth).roundToInt()
                showLog("deviceNameMaxWidth = $deviceNameMaxWidth")
            }
            // deviceQueried is not set here, so this check depends on other code setting it.
            if (deviceCode == "57" && !deviceQueried) {
                requestCurrentDevice(Build.MODEL)
            }
        }
        KeyboardUtils.hideKeyboard(view.context, view)
        WendaTracker.trackModuleButton(view.context, sourcePage.value, "添加跑分按钮", "添加功能栏")
    }

    /**
     * 开始上传（不启动进度计时器）
     */
    fun observeUploadStart() {
        // The source never calls the emitter, so the subscriber gets no events; the Flowable only
        // serves to run uploadAllMedia on an io thread that compositeDisposable can dispose.
        Flowable.never<LocalMedia>()
        compositeDisposable.add(
            Flowable.create<LocalMedia>({ uploadAllMedia(true) }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )
    }

    /**
     * 获取引用信息
     */
    fun requestQuoteInfo(questionId: String, answerId: String) {
        // Errors are ignored; quoteInfo changes only on errcode "0".
        doRequest(
            observe(iRequest.getQuoteInfo(questionId, answerId))
                .subscribe({ result -> handleQuoteResult(result) }, { })
        )
    }

    /**
     * 重置
     */
    fun onResetClick(view: View) {
        // A new empty map is set so observers see the recognition results cleared.
        softCropResults.value = HashMap()
        featureBarVisible.value = false
        // 清除已选产品信息
        if (selectedSkuId.isNotEmpty()) {
            if (selectedSpuName.isEmpty()) {
                selectedProduct.value = null
            }
        } else {
            selectedProduct.value = null
        }
        KeyboardUtils.hideKeyboard(view.context, view)
    }

    fun onAddTopicClick(view: View) {
        val count = maxTopicCount
        if (subjectItems.size < count) {
            // Blank and "0" ids are left out. Example: ids "12", "0" and "34" give
            // subjectids=12,34.
            val ids = subjectItems
                .filter { !it.id.isNullOrBlank() && it.id != "0" }
                .joinToString(",") { it.id.toString() }
            val url = AppConfig.getInstance().getWebHost() + "/topics/choosetopic?subjectids=" + ids
            // The cast assumes the view belongs to an Activity; the picker's result comes back
            // with topicRequestCode.
            XBWebViewActivity.startForResult(view.context as Activity, url, topicRequestCode)
        } else {
            totastInfo.value = "最多可关联" + count + "个话题"
        }
        // Tracking runs on both branches, including when the limit is reached.
        WendaTracker.trackButton(view.context, "发起提问页", "添加话题按钮")
    }

    /**
     * 发布视频回答
     */
    fun publishWithVideo(
        fileId: String,
        questionId: String,
        answerContent: String,
        quoteId: String,
        pkProductList: String,
        equipId: String,
        equipmentIsNewCreat: String,
        publishScene: String,
        tianTiSkuId: String,
        tiantiList: List<Any>,
        skuId: String,
        quoteType: String,
        options: String,
        userScore: String
    ) {
        // fileId becomes videoFileId, which buildVideoAnswer places next to the cover in
        // videoInfo.
        startVideoPublish(
            questionId,
            answerContent,
            quoteId,
            pkProductList,
            equipId,
            equipmentIsNewCreat,
            publishScene,
            tianTiSkuId,
            tiantiList,
            skuId,
            fileId,
            quoteType,
            options,
            userScore
        )
    }

    fun hasSelectedSubHistory(): Boolean {
        return selectedSubHistory.value != null
    }

    /**
     * 跑分提醒已加载则弹框，否则先请求提醒信息
     */
    fun onTestRunClick(view: View) {
        // A loaded tip opens the dialog; otherwise the tip is requested and pendingEquipmentLoad
        // records that the dialog is still owed.
        if (testRunTip.value != null) {
            testRunDialog.value = true
        } else {
            pendingEquipmentLoad = true
            requestTestRunTip()
        }
        KeyboardUtils.hideKeyboard(view.context, view)
    }

    fun fail(message: String?) {
        // Posted to the main looper so it can be called from any thread; clearing
        // compositeDisposable cancels every pending request and upload pipeline held there.
        Handler(Looper.getMainLooper()).post {
            totastInfo.value = message
            showProgress.value = false
            compositeDisposable.clear()
        }
    }

    fun onAddDeviceBarClick(view: View) {
        // Same keyboard and tracking behaviour as onAddDeviceClick, but with action code 3.
        toolbarAction.value = 3
        KeyboardUtils.hideKeyboard(view.context, view)
        WendaTracker.trackModuleButton(view.context, sourcePage.value, "添加机型按钮", "跑分卡")
    }

    fun onAddProductClick(view: View) {
        val count = maxProductCount
        // At exactly maxProductCount a toast is shown; otherwise action 1 asks the observer to
        // open product selection.
        if (productList.size == count) {
            totastInfo.value = "最多可添加" + count + "个产品"
        } else {
            toolbarAction.value = 1
        }
        KeyboardUtils.hideKeyboard(view.context, view)
        WendaTracker.trackButton(view.context, sourcePage.value ?: "发起提问页", "添加产品按钮")
    }

    /**
     * 跑分范式
     */
    fun requestRunPanelCreate(options: String) {
        // Errors are ignored; both run-panel fields change only on errcode "0".
        val request = RunPanelCreateData(options)
        doRequest(
            observe(iRequest.getRunPanel(request))
                .subscribe({ result -> handleRunPanelResult(result) }, { })
        )
    }

    /**
     * 识别跑分截图
     */
    fun identifyPicture(softwareType: Int, localMedia: LocalMedia) {
        // The recognition result reaches softCropResults under this softwareType.
        launchUI {
            uploadCropImage(
                ApiConfig.BASE_URL + "/api/v2/csg.tianti.mobile.identifypicture",
                softwareType,
                localMedia
            )
        }
    }

    /**
     * 提问图片数据
     */
    fun getCommentPicList(): ArrayList<CommentPicInfo> {
        // Compresses every adapter item on the calling thread before the loop, so compressPath is
        // filled in for local items.
        ImageCompressor.compress(adapter.data)
        val picList = ArrayList<CommentPicInfo>()
        for (media in adapter.data) {
            // Items with zero width or height get their size looked up from the same path rules as
            // uploadCropImage.
            if (media.width == 0 || media.height == 0) {
                var path: String = if (media.isCompressed) {
                    media.compressPath
                } else {
                    if (TextUtils.isEmpty(media.androidQToPath)) {
                        media.path
                    } else {
                        media.androidQToPath
                    }
                }
                if (MimeType.isContent(path)) {
                    path = media.realPath
                }
                ImageSizeUtil.getImageSize(path, MediaSizeSetter(media))
            }
            val uploadUrl = media.uploadUrl
            // Items with an http or https uploadUrl are reported with their remote url and
            // uploadFileName; everything else uses the local compressPath and fileName.
            if (!uploadUrl.isNullOrBlank() &&
                (media.uploadUrl.startsWith("http://") || media.uploadUrl.startsWith("https://"))
            ) {
                // 已上传的图片
                picList.add(
                    CommentPicInfo(
                        media.uploadUrl,
                        media.uploadFileName ?: "",
                        media.height,
                        media.width
                    )
                )
                continue
            }
            // 未上传的图片
            try {
                picList.add(
                    CommentPicInfo(
                        media.compressPath,
                        media.fileName ?: "",
                        media.height,
                        media.width
                    )
                )
            } catch (ignore: Exception) {
            }
        }
        return picList
    }

    /**
     * 发布图片回答
     */
    fun publishWithImages(
        questionId: String,
        answerContent: String,
        quoteId: String,
        pkProductList: String,
        equipId: String,
        equipmentIsNewCreat: String,
        publishScene: String,
        tianTiSkuId: String,
        tiantiList: List<Any>?,
        skuId: String,
        videoFileId: String = "",
        quoteType: String,
        options: String,
        productRate: String = ""
    ) {
        // Uploads localMediaList with the progress timer, requires every item to upload, then
        // posts the answer; results reach answerPost, publishErrorMessage or fail.
        uploadErrorMessage = ""
        // The same list object goes to both the upload and buildImageAnswer, so the success count
        // is checked against the items that were actually sent.
        val mediaList = localMediaList
        compositeDisposable.add(
            Flowable.create<BaseResult<ArrayList<LocalMedia>>>(
                { emitter -> uploadImages(mediaList, emitter) },
                BackpressureStrategy.BUFFER
            )
                .flatMap { result ->
                    buildImageAnswer(
                        mediaList,
                        tiantiList,
                        questionId,
                        answerContent,
                        quoteId,
                        equipmentIsNewCreat,
                        equipId,
                        pkProductList,
                        publishScene,
                        tianTiSkuId,
                        skuId,
                        videoFileId,
                        quoteType,
                        options,
                        productRate,
                        result
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    AppLogger.info("发布成功 数据返回：$result")
                    // Unlike the video path, videoMediaList is not cleared on success.
                    showProgress.value = false
                    if ("0" == result.errcode) {
                        answerPost.value = result.data
                    } else {
                        publishErrorMessage.value = result.errmsg
                        totastInfo.value = result.errmsg
                    }
                }, { e ->
                    publishing.value = false
                    if (!TextUtils.isEmpty(e.message)) {
                        AppLogger.info(e.message!!)
                        fail(e.message)
                    } else {
                        fail("发送失败")
                    }
                    AppLogger.debug("发送异常打印 \n<----->" + e.message + "<----->")
                })
        )
    }

    /**
     * 启动上传进度计时器，每800毫秒进度加1
     */
    fun startUploadTimer() {
        // Counters are reset here; postAnswer later forces uploadProgress to the maximum.
        uploadProgress = 0
        uploadedCount = 0
        for (i in 0 until localMediaList.size) {
            localMediaList[i].size
        }
        // The old timer is cancelled before it is replaced, so two timers never tick at once.
        uploadTimer.cancel()
        uploadTimer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                if (uploadProgress < uploadMaxPercent) {
                    uploadProgress = uploadProgress + 1
                }
                PictureThreadUtils.runOnUiThread {
                    uploadPercent.value = uploadProgress
                    AppLogger.debug(" 上传进度：   " + uploadProgress + "\$")
                }
                // Starting from 0 with an 800 ms period, tick n runs at (n-1)*0.8 s, so the timer
                // stops after tick 97 at about 76.8 seconds.
                if (uploadProgress >= uploadMaxPercent - 3) {
                    uploadTimer.cancel()
                    AppLogger.debug(" 上传进度：   cancel")
                }
            }
        }
        uploadTimer.schedule(task, 0L, 800L)
    }

    fun getOrCreatePicAdapter(context: Context): MyPicAdapterV2 {
        // Created only once; later calls return the first adapter and ignore the new context.
        if (!::adapter.isInitialized) {
            adapter = MyPicAdapterV2(context)
        }
        return adapter
    }

    /**
     * 根据话题获取问答中的产品
     */
    fun requestAskAnswerProduct(comboId: String?, skuId: String?) {
        // The request is sent only when at least one id is non-blank; a missing one is sent as an
        // empty string.
        if (!skuId.isNullOrBlank() || !comboId.isNullOrBlank()) {
            doRequest(
                observe(iRequest.getAskAnswerProduct(comboId ?: "", skuId ?: ""))
                    .subscribe({ result -> handleAskAnswerProduct(result) }, { })
            )
        }
    }

    /**
     * 装备信息
     */
    fun requestEquipmentInfo(equipmentId: String, equipmentIsNewCreat: String) {
        // Errors are ignored; equipmentResult changes only on errcode "0".
        doRequest(
            observe(iRequest.getEquipmentInfo(equipmentId, equipmentIsNewCreat))
                .subscribe({ result -> handleEquipmentResult(result) }, { })
        )
    }

    /**
     * 跑分提醒
     */
    fun requestTestRunTip() {
        // Also called by onTestRunClick when no tip has been loaded yet; errors are ignored.
        doRequest(
            observe(iRequest.getTestRunTip())
                .subscribe({ result -> handleTestRunTip(result) }, { })
        )
    }
}
