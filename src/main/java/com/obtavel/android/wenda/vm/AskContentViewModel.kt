/*
 * Backs the screens that ask a question or post an answer. It keeps the form state: pictures in
 * picAdapter, products in relatedProductList, topics in selectedTopics, and the test-run device in
 * selectedProduct. It loads supporting data through iRequest and reports results back as LiveData.
 * Publishing runs in a fixed order: compress and upload every picture in parallel, with
 * uploadCallback writing each server path back into its LocalMedia, then wait on a latch, then
 * build picture, product and topic JSON and call createQuestion or createAnswer. picAdapter and
 * topicAdapter are lateinit, so getPicAdapter and initTopicAdapter must run before the methods
 * that read them. errorText carries upload failure from the upload threads to the emitter.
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
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.util.MimeType
import com.obtavel.android.R
import com.obtavel.android.api.ApiConfig
import com.obtavel.android.business.content.CommentPicInfo
import com.obtavel.android.business.content.SoftCropResult
import com.obtavel.android.business.content.CommentResponse
import com.obtavel.android.business.content.ImageSizeUtil
import com.obtavel.android.checkprice.utils.KeyboardUtils
import com.obtavel.android.common.UploadTask
import com.obtavel.android.common.UploadCallback
import com.obtavel.android.common.ImageCompressor
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.AppConfig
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
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.nettools.ApiRequester
import com.obtavel.android.util.StringUtil
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.wenda.WendaTracker
import com.obtavel.android.wenda.bean.AnswerPostBean
import com.obtavel.android.wenda.bean.AskBean
import com.obtavel.android.wenda.bean.AskPostBean
import com.obtavel.android.wenda.bean.PkInfoBean
import com.obtavel.android.wenda.bean.QuoteInfo
import com.obtavel.android.wenda.request.AnswerCreateData
import com.obtavel.android.wenda.request.AskAnswerProductInfo
import com.obtavel.android.wenda.request.AskApi
import com.obtavel.android.wenda.request.PkCreateData
import com.obtavel.android.wenda.request.QuestionCreateData
import com.obtavel.android.wenda.request.QuestionInfo
import com.obtavel.android.wenda.request.TestRunTipInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody
import retrofit2.Call
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State lives as long as the view model, so a recreated screen sees the same lists and LiveData;
 * only picAdapter is rebuilt, per context, by getPicAdapter.
 */
class AskContentViewModel : GMVVMViewModel<AskApi>() {

    // request code for the topic chooser page
    @JvmField
    val topicRequestCode = 11003

    /**
     * onAddTopicClick opens the chooser only while fewer than 6 topics are selected; addTopic and
     * restoreTopicList add without checking this limit.
     */
    val maxTopicCount = 6

    /**
     * Read by uploadCallback.onUploadSuccess to choose whether fileName is also overwritten; no
     * method in this class sets it.
     */
    var cropped = false
    /**
     * An empty value means no failure. After uploads, any non-empty value makes the emitter send
     * errcode "-1" with this text. postQuestion and postAnswer reset it to "". onUploadFail and
     * the 60-second timeout write it, and the last write wins.
     */
    private var errorText: String? = null

    /**
     * Filled by getTestRunTip; onTestRunTipClick treats a non-null value as a cached tip and shows
     * it without a request.
     */
    var testRunTipInfo = MutableLiveData<TestRunTipInfo>()
    /**
     * Written by getCurrentDevice and set back to null by onRemoveTestRunClick.
     */
    var selectedProduct = MutableLiveData<RelatedProductInfo?>(null)
    var askProductInfo = MutableLiveData<AskAnswerProductInfo?>(null)
    /**
     * Keyed by Int. onRemoveTestRunClick replaces it with a new empty map rather than clearing the
     * old one, so observers see a fresh value.
     */
    var softCropResults = MutableLiveData<HashMap<Int, SoftCropResult>>(HashMap<Int, SoftCropResult>())
    var testRunShow = MutableLiveData<Boolean>()
    var testRunLoading = MutableLiveData(false)
    var questionContent = MutableLiveData<String>()
    /**
     * Products offered to the screen, filled by initData from the caller's JSON and then by
     * loadAskInfo when the server sends a non-empty skuList. It is separate from
     * relatedProductList, which is what gets submitted.
     */
    var relatedProductData = MutableLiveData<List<RelatedProductInfo>>(ArrayList())
    var subHistoryList = MutableLiveData<List<AskBean.SubHistoryList>>()
    var questionLabels = MutableLiveData<List<AskBean.QustionsLabel>>()
    @JvmField
    var errorMessage = MutableLiveData<String>()
    var quoteInfo = MutableLiveData<QuoteInfo>()
    var selectedSub = MutableLiveData<AskBean.SubHistoryList>()
    var equipmentResult = MutableLiveData<MyEquipmentResultInfo>()
    var pkInfo = MutableLiveData<PkInfoBean>()

    /**
     * Starts at 0; this class never reads or writes it after that.
     */
    var guideStep = MutableLiveData(0)
    /** The selected-product count shared with the product panels (CommonLinkIdentifyViewModel). */
    var selectedCount = MutableLiveData(0)
    /**
     * Click handlers write 1 for adding a product, 2 for adding a device and 3 for adding another
     * device; the screen observes it to choose the panel.
     */
    var productPosition = MutableLiveData(0)
    /**
     * Only postQuestion sets this to true; both publish paths set it to false on a thrown error.
     */
    var publishSuccess = MutableLiveData<Boolean>()
    var postAnswerMessage = MutableLiveData<String>()
    var answerJson = MutableLiveData<String>()
    var postAnswerResult = MutableLiveData<AnswerPostBean>()

    /**
     * Must be set through getPicAdapter before postQuestion, postAnswer, getPicInfoList or
     * restorePicList, which read it without a check.
     */
    lateinit var picAdapter: MyPicAdapter
    /**
     * Compared by identity in getPicAdapter to detect a new screen instance.
     */
    private var picAdapterContext: Context? = null

    /**
     * Despite its name, onAddProductClick uses this as the limit on relatedProductList.
     */
    private val maxPicCount = 4

    var sourcePage = MutableLiveData("")

    var pageName = MutableLiveData<String>("")

    /**
     * The endpoint each UploadTask uses through uploadCallback.createCall; crop uploads go to a
     * different endpoint built in the public uploadCropImage.
     */
    private val apiUploadUrl = ApiConfig.BASE_URL + "/api/v1/common.upload.image.uploadImage"

    /**
     * One instance is shared by every UploadTask of a publish. The index it receives is the
     * picture's position in picAdapter.data, as passed in the upload loop.
     */
    private val uploadCallback = object : UploadCallback {
        override fun onUploadSuccess(result: UploadImageInfo, index: Int) {
            val data = picAdapter.data
            // An index past the current list size is ignored, so a result for a picture no longer
            // in the list writes nothing.
            if (data.size > index) {
                if (cropped) {
                    data[index].uploadUrl = result.fileName
                    data[index].fileName = result.fileUrl
                } else {
                    data[index].uploadUrl = result.fileName
                }
            }
        }

        // Only the message is kept, not the index. A later failure overwrites an earlier one.
        override fun onUploadFail(msg: String, index: Int) {
            errorText = msg
        }

        // An exception while building the call is printed and turned into a null result.
        override fun createCall(body: MultipartBody): Call<BaseResult<UploadImageInfo>>? {
            return try {
                iRequest.uploadImage(apiUploadUrl, body)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * A value of 0 means not measured yet. It is computed once, in onAddTestRunClick. Example: on
     * a 1080 px screen at density 3, 68 dp is 204 px; with labels measuring 144 px and 78 px, the
     * result is 1080 − 204 − 144 − 78 = 654.
     */
    var deviceNameMaxWidth = 0

    private lateinit var topicAdapter: FlexTags.TagAdapter2

    /**
     * The products submitted with a question or answer. It is not LiveData, so changes reach the
     * screen only through callers.
     */
    var relatedProductList = ArrayList<RelatedProductInfo>()

    var picListVisibility = MutableLiveData<Int>(View.GONE)
    var relatedProductVisibility = MutableLiveData<Int>(View.GONE)
    var starList = MutableLiveData<List<StarInfo>>() //星星集合

    /**
     * Read by topicAdapter and buildTopicJson. Written by addTopic, restoreTopicList and a chip
     * tap. Duplicates are not filtered.
     */
    val selectedTopics = ArrayList<SubjectItem>()

    /**
     * Set by onTestRunTipClick when no tip is cached; this class never reads or clears it.
     */
    var isTestRunPending = false

    /**
     * Turns each related product into a map for the server. The jd branch (isJd == 1) fills url
     * from linkName and sends an empty productId. The other branch sends a parsed productId and an
     * empty url. An empty list yields "" rather than "[]".
     */
    private fun buildProductListJson(): String {
        val list = ArrayList<Map<String, Any>>()

        fun addProduct(info: RelatedProductInfo, list: MutableList<Map<String, Any>>) {
            val map = HashMap<String, Any>()
            if (info.isJd == 1) {
                map["mallType"] = "jd"
                map["title"] = info.skuName ?: ""
                map["img"] = info.skuPic ?: ""
                map["mallskuId"] = info.skuId ?: ""
                map["price"] = info.price ?: ""
                map["url"] = info.linkName ?: ""
                // Numeric ids go through parseNumber, so a missing or non-numeric id is sent as 0,
                // while mallskuId keeps the raw skuId string.
                map["spuId"] = parseNumber(info.spuId)
                map["skuId"] = parseNumber(info.skuId)
                map["subId"] = parseNumber(info.subcateId)
                map["productId"] = ""
                list.add(map)
            } else {
                map["mallType"] = "product"
                map["title"] = info.skuName ?: ""
                map["img"] = info.skuPic ?: ""
                map["mallskuId"] = info.skuId ?: ""
                map["productId"] = parseNumber(info.productId)
                map["spuId"] = parseNumber(info.spuId)
                map["skuId"] = parseNumber(info.skuId)
                map["price"] = info.price ?: ""
                map["url"] = ""
                map["subId"] = parseNumber(info.subcateId)
                list.add(map)
            }
        }

        if (relatedProductList.isNotEmpty()) {
            for (i in 0 until relatedProductList.size) {
                addProduct(relatedProductList[i], list)
            }
            return GsonUtil.toJson(list)
        }
        return ""
    }

    /**
     * Each topic is reduced to its id and name through SubjectBean; with no topics it returns "".
     */
    private fun buildTopicJson(): String {
        if (selectedTopics.isNotEmpty()) {
            return GsonUtil.toJson(selectedTopics.map { SubjectBean(it.id, it.name) }.toMutableList())
        }
        return ""
    }

    /**
     * Skips media that already has an uploadUrl. Otherwise it picks the file path: the compressed
     * path, else the Android Q copy path, else the original path. A content URI is swapped for
     * realPath, because the upload needs a file path.
     */
    private suspend fun uploadCropImage(url: String, softwareType: Int, media: LocalMedia) {
        if (!TextUtils.isEmpty(media.uploadUrl)) {
            return
        }
        var filePath: String = if (media.isCompressed) {
            media.compressPath
        } else {
            if (TextUtils.isEmpty(media.androidQToPath)) media.path else media.androidQToPath
        }
        if (MimeType.isContent(filePath)) {
            filePath = media.realPath
        }
        showLog("\u5f00\u59cb\u4e0a\u4f20\u6587\u4ef6")
        // The success, fail and error handlers each get this view model and, on success, the
        // software type; process() starts the request built in the lambda.
        ApiRequester.request(CommentResponse::class.java) {
            uploadCropImageSuspend(it, filePath, softwareType, url)
        }.onSuccess { data ->
            UploadResultHandler(this, softwareType).invoke(data)
        }.onFail { code, msg ->
            UploadFailHandler(this).invokeWithArgs(code, msg)
        }.onError { code, msg ->
            UploadErrorHandler(this).invokeWithArgs(code, msg)
        }.process()
        showLog("\u7ed3\u675f\u4e0a\u4f20\u6587\u4ef6")
    }

    /**
     * selectedProduct is set only when both spuName and spuId are non-blank. Request errors are
     * ignored.
     */
    private fun getCurrentDevice(model: String) {
        // RelatedProductInfo is built positionally: seven empty strings, then spuId and spuName,
        // so only those two fields carry data.
        doRequest(observe(iRequest.getCurrentDevice(model)).subscribe({ result ->
            if (result.errcode == "0") {
                val spuName = result.data.spuName
                if (!spuName.isNullOrBlank()) {
                    val spuId = result.data.spuId
                    if (!spuId.isNullOrBlank()) {
                        selectedProduct.value = RelatedProductInfo(
                            "", "", "", "", "", "", "",
                            result.data.spuId, result.data.spuName
                        )
                    }
                }
            }
        }, { }))
    }

    /**
     * Runs inside the publish flatMap, off the main thread, which is why answerJson gets the
     * request JSON through postValue and not through setValue.
     */
    private fun createAnswer(
        questionId: String, answerContent: String, quoteId: String, imageList: String = "",
        equipmentIsNewCreat: String, equipId: String, pkProductList: String, productList: String = "",
        publishScene: String, tianTiSpuId: String, tianTiScores: String
    ): Flowable<BaseResult<AnswerPostBean>> {
        val data = AnswerCreateData(
            questionId, answerContent, quoteId, imageList, productList,
            equipmentIsNewCreat, equipId, pkProductList, publishScene, tianTiSpuId, tianTiScores
        )
        showLog("\u63d0\u4ea4\u56de\u7b54\u6570\u636e\u4e3a" + GsonUtil.toJson(data))
        answerJson.postValue(GsonUtil.toJson(data))
        return iRequest.createAnswer(data)
    }

    /**
     * Unlike createAnswer, it does not echo the request JSON to any LiveData; it only logs it.
     */
    private fun createQuestion(
        questionContent: String, subId: String, imageList: String = "", productList: String = "",
        topicInfo: String = "", inviterSid: String = "", inviteRankSource: String = ""
    ): Flowable<BaseResult<AskPostBean>> {
        val data = QuestionCreateData(
            questionContent, subId, imageList, productList, topicInfo, inviterSid, inviteRankSource
        )
        showLog("\u63d0\u4ea4\u95ee\u7b54\u6570\u636e\u4e3a" + GsonUtil.toJson(data))
        return iRequest.createQuestion(data)
    }

    /**
     * The ids go to the server as one string inside PkCreateData. A non-"0" errcode or a request
     * error leaves pkInfo unchanged.
     */
    fun loadPkInfo(ids: String) {
        val data = PkCreateData(ids)
        doRequest(observe(iRequest.getPkInfo(data)).subscribe({ result ->
            if (result.errcode == "0") {
                pkInfo.value = result.data
            }
        }, { }))
    }

    /**
     * Only a "0" errcode updates quoteInfo; failures are ignored.
     */
    fun loadQuoteInfo(questionId: String, answerId: String) {
        doRequest(observe(iRequest.getQuoteInfo(questionId, answerId)).subscribe({ result ->
            if (result.errcode == "0") {
                quoteInfo.value = result.data
            }
        }, { }))
    }

    /**
     * Opens the device panel (productPosition 2) and closes the keyboard before tracking the tap.
     */
    fun onAddDeviceClick(view: View) {
        productPosition.value = 2
        KeyboardUtils.hideKeyboard(view.context, view)
        WendaTracker.trackSectionClick(
            view.context, "\u53d1\u5e03\u56de\u7b54\u9875",
            "\u6dfb\u52a0\u673a\u578b\u6309\u94ae", "\u8dd1\u5206\u5361"
        )
    }

    fun onAddTestRunClick(view: View) {
        // testRunLoading guards against repeat requests. It stays true until onRemoveTestRunClick
        // resets it.
        if (testRunLoading.value != true) {
            testRunLoading.value = true
            if (deviceNameMaxWidth == 0) {
                // width left for the device name beside the "change" and "score" labels
                val paint = Paint()
                paint.textSize = DensityUtil.sp2px(12f).toFloat()
                val changeWidth = paint.measureText("\u66f4\u6362\u673a\u578b")
                val boldPaint = Paint()
                boldPaint.textSize = DensityUtil.sp2px(13f).toFloat()
                boldPaint.typeface = Typeface.DEFAULT_BOLD
                val scoreWidth = boldPaint.measureText("\u8dd1\u5206")
                deviceNameMaxWidth = (DensityUtil.getInstance().getScreenWidth()
                        - DensityUtil.dp2px(68f) - changeWidth - scoreWidth).roundToInt()
                showLog("deviceNameMaxWidth = $deviceNameMaxWidth")
            }
            // Build.MODEL is the device's own model name, so the current phone is looked up as the
            // first device.
            getCurrentDevice(Build.MODEL)
        }
        KeyboardUtils.hideKeyboard(view.context, view)
        WendaTracker.trackSectionClick(
            view.context, "\u53d1\u5e03\u56de\u7b54\u9875",
            "\u6dfb\u52a0\u8dd1\u5206\u6309\u94ae", "\u6dfb\u52a0\u529f\u80fd\u680f"
        )
    }

    /**
     * Same as onAddDeviceClick, except that productPosition 3 selects the other-device panel.
     */
    fun onAddOtherDeviceClick(view: View) {
        productPosition.value = 3
        KeyboardUtils.hideKeyboard(view.context, view)
        WendaTracker.trackSectionClick(
            view.context, "\u53d1\u5e03\u56de\u7b54\u9875",
            "\u6dfb\u52a0\u673a\u578b\u6309\u94ae", "\u8dd1\u5206\u5361"
        )
    }

    /**
     * When relatedProductList already holds maxPicCount (4) entries, a toast with the limit
     * replaces opening the product panel (productPosition 1).
     */
    fun onAddProductClick(view: View) {
        val size = relatedProductList.size
        val max = maxPicCount
        if (size == max) {
            totastInfo.value = "\u6700\u591a\u53ef\u6dfb\u52a0" + max + "\u4e2a\u4ea7\u54c1"
        } else {
            productPosition.value = 1
        }
        KeyboardUtils.hideKeyboard(view.context, view)
        val context = view.context
        val value = pageName.value
        // Falls back to a fixed page name when pageName is null.
        WendaTracker.trackClick(
            context, value ?: "\u53d1\u8d77\u63d0\u95ee\u9875",
            "\u6dfb\u52a0\u4ea7\u54c1\u6309\u94ae"
        )
    }

    /**
     * Compresses the adapter's pictures first, then fills a missing width or height by reading the
     * image file from the same path choice as uploadCropImage. Pictures with an http or https
     * uploadUrl are listed by that URL and uploadFileName. All others are listed by compressPath
     * and fileName.
     */
    fun getPicInfoList(): ArrayList<CommentPicInfo> {
        ImageCompressor.compress(picAdapter.data)
        val list = ArrayList<CommentPicInfo>()
        for (media in picAdapter.data) {
            if (media.width == 0 || media.height == 0) {
                var path: String = if (media.isCompressed) {
                    media.compressPath
                } else {
                    if (TextUtils.isEmpty(media.androidQToPath)) media.path else media.androidQToPath
                }
                if (MimeType.isContent(path)) {
                    path = media.realPath
                }
                ImageSizeUtil.getImageSize(path) { width, height ->
                    media.width = width
                    media.height = height
                }
            }
            val uploadUrl = media.uploadUrl
            // An http or https address marks a picture that is already on the server, such as one
            // restored by restorePicList.
            if (!uploadUrl.isNullOrBlank()
                && (media.uploadUrl.startsWith("http://") || media.uploadUrl.startsWith("https://"))
            ) {
                list.add(CommentPicInfo(media.uploadUrl, media.uploadFileName ?: "", media.height, media.width))
                continue
            }
            // An exception while building a local entry drops that picture and keeps the loop
            // going.
            try {
                list.add(CommentPicInfo(media.compressPath, media.fileName ?: "", media.height, media.width))
            } catch (e: Exception) {
            }
        }
        return list
    }

    /**
     * A successful reply only fills testRunTipInfo; showing the tip is left to observers of that
     * LiveData.
     */
    fun getTestRunTip() {
        doRequest(observe(iRequest.getTestRunTip()).subscribe({ result ->
            if (result.errcode == "0") {
                testRunTipInfo.value = result.data
            }
        }, { }))
    }

    fun hasSelectedSubHistory(): Boolean {
        return selectedSub.value != null
    }

    fun getPicAdapter(context: Context): MyPicAdapter {
        // Created once per screen and reused by it. A recreated screen gets a new adapter for its
        // own context, with the pictures already chosen carried over.
        if (!::picAdapter.isInitialized || picAdapterContext !== context) {
            val previous = if (::picAdapter.isInitialized) picAdapter.data else null
            picAdapter = MyPicAdapter(context)
            picAdapterContext = context
            if (previous != null) {
                picAdapter.setList(previous)
            }
        }
        return picAdapter
    }

    fun onTestRunTipClick(view: View) {
        // Uses the cached tip if one is present. Otherwise it fetches the tip and sets
        // isTestRunPending, and this call does not show the filter view.
        if (testRunTipInfo.value != null) {
            testRunShow.value = true
        } else {
            isTestRunPending = true
            getTestRunTip()
        }
        KeyboardUtils.hideKeyboard(view.context, view)
    }

    /**
     * Requests only when at least one id is non-blank; the missing one is sent as "". Example:
     * spuId "88" with skuId null sends ("88", "").
     */
    fun loadProductInfo(spuId: String?, skuId: String?) {
        if (!skuId.isNullOrBlank() || !spuId.isNullOrBlank()) {
            doRequest(observe(iRequest.getAskAnswerProductInfo(spuId ?: "", skuId ?: "")).subscribe({ result ->
                if (result.errcode == "0") {
                    askProductInfo.value = result.data
                }
            }, { }))
        }
    }

    /**
     * Launched on Main because the private overload writes softCropResults with setValue, which
     * LiveData only accepts on the main thread.
     */
    fun uploadCropImage(softwareType: Int, localMedia: LocalMedia) {
        launchMain {
            uploadCropImage(
                ApiConfig.BASE_URL + "/api/v1/csg.tianti.mobile.identifypicture",
                softwareType, localMedia
            )
        }
    }

    /**
     * The page's start: the products the caller passed (a JSON list) become the related products,
     * then the ask data is loaded for the source type and the chosen subcategory.
     */
    fun initData(sourceType: String, productListJson: String?) {
        // Caller products are applied before loadAskInfo runs, so a non-empty skuList from the
        // server replaces them.
        if (!productListJson.isNullOrBlank()) {
            val products = GsonUtil.fromJsonList(productListJson, RelatedProductInfo::class.java)
            if (!products.isNullOrEmpty()) {
                relatedProductData.value = products
            }
        }
        // selectedSub is usually unset at this point, so the subId sent is "" unless a subcategory
        // was chosen earlier.
        loadAskInfo(sourceType, selectedSub.value?.subId)
    }

    /**
     * On "0" it publishes the subcategory history, the question labels, the server's skuList when
     * non-empty, and the prefilled question text. A server error or request error goes to
     * errorMessage.
     */
    fun loadAskInfo(sourceType: String, subId: String?) {
        showLog("\u8bfb\u53d6\u5c0f\u6807\u9898\u6570\u636e")
        doRequest(observe(iRequest.getAskInfo(sourceType, subId ?: "")).subscribe({ result ->
            if (result.errcode == "0") {
                subHistoryList.value = result.data.subHistoryList
                val list = ArrayList<AskBean.QustionsLabel>()
                if (!result.data.qustionsLabel.isNullOrEmpty()) {
                    try {
                        for (label in result.data.qustionsLabel) {
                            // undo double-escaped unicode sequences in the label text
                            val fixed = GsonUtil.fromJson(
                                GsonUtil.toJson(label).replace("\\\\u", "\\u"),
                                AskBean.QustionsLabel::class.java
                            ) ?: continue
                            list.add(fixed)
                        }
                    } catch (e: Exception) {
                        // On any exception, all raw labels are appended after the labels already
                        // converted.
                        list.addAll(result.data.qustionsLabel)
                    }
                }
                // An empty skuList leaves the previous relatedProductData value in place.
                if (!result.data.skuList.isNullOrEmpty()) {
                    relatedProductData.value = result.data.skuList
                }
                questionContent.value = result.data.questionContent
                showLog("\u5c0f\u6807\u9898\u6570\u636e \u7ed3\u679c\uff1a" + GsonUtil.toJson(list))
                questionLabels.value = list
            } else {
                errorMessage.value = result.errmsg
            }
        }, { e ->
            errorMessage.value = e.message
        }))
    }

    /**
     * The whole upload-and-submit chain runs on an io thread, and its result is delivered on the
     * main thread. showProgress is cleared on both outcomes; navigation only happens on success.
     */
    fun postQuestion(
        context: Context, questionContent: String, subId: String,
        inviterSid: String?, inviteRankSource: String?
    ) {
        // Cleared first so a failure message from an earlier publish cannot fail this one.
        errorText = ""
        // The adapter's list itself is used, so pictures are uploaded, checked and submitted from
        // the same objects uploadCallback writes into.
        val data = picAdapter.data
        compositeDisposable.add(Flowable.create<BaseResult<List<LocalMedia>>>({ emitter ->
            if (!data.isNullOrEmpty()) {
                ImageCompressor.compress(data)
                AppLogger.warn("-------------------------------------\u5f00\u59cb\u4e0a\u4f20\u6587\u4ef6-------------------------------------")
                // One count per picture. await returns false if the count has not reached zero
                // within 60 seconds.
                val latch = CountDownLatch(data.size)
                // A fresh pool for each publish, shut down after the wait so its threads end once
                // their tasks finish.
                val service = Executors.newCachedThreadPool()
                for (position in 0 until data.size) {
                    val localMedia = data[position]
                    service.execute(UploadTask(localMedia, position, latch, uploadCallback))
                }
                // wait up to 60 seconds for all uploads
                try {
                    if (!latch.await(60L, TimeUnit.SECONDS)) {
                        errorText = "\u4e0a\u4f20\u56fe\u7247\u8d85\u65f6\uff01"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.info("\u5012\u8ba1\u65f6\u8fc7\u7a0b\u4e2d\u5f02\u5e38\u4e2d\u65ad")
                }
                AppLogger.info("\u56fe\u7247\u6216\u8005\u89c6\u9891\u4e0a\u4f20\u7ed3\u675f")
                try {
                    service.shutdown()
                } catch (e: Exception) {
                }
            }
            // A cancelled emitter gets nothing. A success result carries the same LocalMedia list
            // that the flatMap then checks for uploadUrl values.
            try {
                if (!emitter.isCancelled) {
                    if (!TextUtils.isEmpty(errorText)) {
                        emitter.onNext(BaseResult<List<LocalMedia>>("-1", errorText, ArrayList()))
                    } else {
                        emitter.onNext(BaseResult<List<LocalMedia>>("0", "", data))
                    }
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                // If emitting throws, a fixed failure result is tried instead, so the chain still
                // ends in the error branch of the flatMap.
                if (!emitter.isCancelled) {
                    emitter.onNext(BaseResult<List<LocalMedia>>("-1", "\u53d1\u9001\u5931\u8d25\uff01", ArrayList()))
                }
            }
        }, BackpressureStrategy.BUFFER)
            .flatMap { upResult ->
                AppLogger.info("\u4e0a\u4f20\u56fe\u7247 \u7ed3\u679c\u8f6c\u6362\u4e3a \u63d0\u4ea4\u6570\u636e\u683c\u5f0f")
                // A picture counts as uploaded only when its uploadUrl is non-empty. Each uploaded
                // picture becomes a picSrc/width/height map.
                if ("0" == upResult.errcode) {
                    val picList = ArrayList<Map<String, Any>>()
                    var uploadFailed = false
                    val uploaded = upResult.data
                    if (uploaded != null && uploaded.isNotEmpty()) {
                        var urls: MutableList<String>? = null
                        for (media in uploaded) {
                            if (urls == null) {
                                urls = ArrayList()
                            }
                            if (!StringUtil.isEmpty(media.uploadUrl)) {
                                urls.add(media.uploadUrl)
                                val map = HashMap<String, Any>()
                                map["picSrc"] = media.uploadUrl
                                map["width"] = media.width
                                map["height"] = media.height
                                picList.add(map)
                            }
                        }
                        // Every picture must have uploaded. Example: 3 pictures with only 2 URLs
                        // gives 2 < 3, so it throws and nothing is submitted.
                        if (urls.isNullOrEmpty() || urls.size < data.size) {
                            uploadFailed = true
                        }
                        if (!uploadFailed && urls != null) {
                            urls.joinToString(",")
                        }
                    }
                    if (uploadFailed) {
                        if (!TextUtils.isEmpty(upResult.errmsg)) {
                            throw Throwable(upResult.errmsg)
                        }
                        throw Throwable("\u4e0a\u4f20\u56fe\u7247\u5931\u8d25\uff01")
                    }
                    // Products and topics are read from their lists at this moment, so edits made
                    // while uploads ran are included.
                    val productJson = buildProductListJson()
                    val topicJson = buildTopicJson()
                    return@flatMap createQuestion(
                        questionContent, subId, GsonUtil.toJson(picList), productJson, topicJson,
                        inviterSid ?: "", inviteRankSource ?: ""
                    )
                }
                if (!TextUtils.isEmpty(upResult.errmsg)) {
                    throw Throwable(upResult.errmsg)
                }
                throw Throwable("\u4e0a\u4f20\u56fe\u7247\u5931\u8d25\uff01")
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                AppLogger.info("\u53d1\u5e03\u6210\u529f \u6570\u636e\u8fd4\u56de\uff1a" + result)
                showProgress.value = false
                var posted = false
                if (result.errcode == "0") {
                    // The server's navigateUrl is handed to WebViewShouldUtil with the context
                    // passed to postQuestion.
                    WebViewShouldUtil(context).handleUrl(result.data.navigateUrl)
                    posted = true
                } else {
                    totastInfo.value = result.errmsg
                }
                // publishSuccess is true only when the server accepted the question, and false for
                // both error codes and thrown errors.
                publishSuccess.value = posted
            }, { e ->
                publishSuccess.value = false
                if (!TextUtils.isEmpty(e.message)) {
                    AppLogger.info(e.message!!)
                    fail(e.message)
                } else {
                    fail("\u53d1\u9001\u5931\u8d25")
                }
                AppLogger.warn("\u53d1\u9001\u5f02\u5e38\u6253\u5370 \n<----->" + e.message + "<----->")
            }))
    }

    /**
     * Posted to the main looper so it can be called from any thread. It shows msg, hides progress
     * and clears compositeDisposable, which holds every publish subscription added here.
     */
    fun fail(msg: String?) {
        Handler(Looper.getMainLooper()).post {
            totastInfo.value = msg
            showProgress.value = false
            compositeDisposable.clear()
        }
    }

    /**
     * Must run before addTopic, which uses topicAdapter without an initialization check. Each chip
     * shows a topic name, and tapping it removes that topic and redraws the chips.
     */
    fun initTopicAdapter(context: Context, binding: DiscussBinding) {
        val inflater = LayoutInflater.from(context)
        topicAdapter = object : FlexTags.TagAdapter2() {
            override fun getItemCount(): Int = selectedTopics.size

            override fun onCreateView(container: ViewGroup): View =
                inflater.inflate(R.layout.item_ask_topic, container, false)

            override fun onBindView(view: View, position: Int) {
                val item = selectedTopics[position]
                (view as TextView).text = item.name
                view.setOnClickListener {
                    selectedTopics.remove(item)
                    topicAdapter.notifyDataSetChanged()
                }
            }
        }
        binding.topicTags.setAdapter(topicAdapter)
    }

    /** The view model's log, for its upload handlers. */
    fun log(msg: String) {
        showLog(msg)
    }

    /**
     * Runs block on the main dispatcher in viewModelScope, so the work is cancelled when the view
     * model is cleared.
     */
    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            block()
        }
    }

    /**
     * Follows the same pipeline as postQuestion. Each picture map also carries "pic" = fileName,
     * no topics are sent, and a successful reply goes to postAnswerResult rather than to
     * navigation.
     */
    fun postAnswer(
        questionId: String, answerContent: String, quoteId: String, pkProductList: String,
        equipId: String, equipmentIsNewCreat: String, publishScene: String,
        tianTiSpuId: String, tianTiScores: String
    ) {
        errorText = ""
        val data = picAdapter.data
        compositeDisposable.add(Flowable.create<BaseResult<List<LocalMedia>>>({ emitter ->
            if (!data.isNullOrEmpty()) {
                ImageCompressor.compress(data)
                AppLogger.warn("-------------------------------------\u5f00\u59cb\u4e0a\u4f20\u6587\u4ef6-------------------------------------")
                val latch = CountDownLatch(data.size)
                val service = Executors.newCachedThreadPool()
                for (position in 0 until data.size) {
                    val localMedia = data[position]
                    service.execute(UploadTask(localMedia, position, latch, uploadCallback))
                }
                // wait up to 60 seconds for all uploads
                try {
                    if (!latch.await(60L, TimeUnit.SECONDS)) {
                        errorText = "\u4e0a\u4f20\u56fe\u7247\u8d85\u65f6\uff01"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.info("\u5012\u8ba1\u65f6\u8fc7\u7a0b\u4e2d\u5f02\u5e38\u4e2d\u65ad")
                }
                AppLogger.info("\u56fe\u7247\u6216\u8005\u89c6\u9891\u4e0a\u4f20\u7ed3\u675f")
                try {
                    service.shutdown()
                } catch (e: Exception) {
                }
            }
            try {
                if (!emitter.isCancelled) {
                    if (!TextUtils.isEmpty(errorText)) {
                        emitter.onNext(BaseResult<List<LocalMedia>>("-1", errorText, ArrayList()))
                    } else {
                        emitter.onNext(BaseResult<List<LocalMedia>>("0", "", data))
                    }
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                if (!emitter.isCancelled) {
                    emitter.onNext(BaseResult<List<LocalMedia>>("-1", "\u53d1\u9001\u5931\u8d25\uff01", ArrayList()))
                }
            }
        }, BackpressureStrategy.BUFFER)
            .flatMap { upResult ->
                AppLogger.info("\u4e0a\u4f20\u56fe\u7247 \u7ed3\u679c\u8f6c\u6362\u4e3a \u63d0\u4ea4\u6570\u636e\u683c\u5f0f")
                if ("0" == upResult.errcode) {
                    val picList = ArrayList<Map<String, Any>>()
                    var uploadFailed = false
                    val uploaded = upResult.data
                    if (uploaded != null && uploaded.isNotEmpty()) {
                        var urls: MutableList<String>? = null
                        for (media in uploaded) {
                            if (urls == null) {
                                urls = ArrayList()
                            }
                            if (!StringUtil.isEmpty(media.uploadUrl)) {
                                urls.add(media.uploadUrl)
                                val map = HashMap<String, Any>()
                                map["picSrc"] = media.uploadUrl
                                map["width"] = media.width
                                map["height"] = media.height
                                map["pic"] = media.fileName
                                picList.add(map)
                            }
                        }
                        // The same rule as in postQuestion, written as a negation: it fails when
                        // there are no URLs or fewer URLs than pictures.
                        uploadFailed = !(!urls.isNullOrEmpty() && urls.size >= data.size)
                        if (!uploadFailed && urls != null) {
                            urls.joinToString(",")
                        }
                    }
                    if (uploadFailed) {
                        if (!TextUtils.isEmpty(upResult.errmsg)) {
                            throw Throwable(upResult.errmsg)
                        }
                        throw Throwable("\u4e0a\u4f20\u56fe\u7247\u5931\u8d25\uff01")
                    }
                    // Read at submit time, so the product list is the one current when uploads
                    // finish.
                    val productJson = buildProductListJson()
                    return@flatMap createAnswer(
                        questionId, answerContent, quoteId, GsonUtil.toJson(picList),
                        equipmentIsNewCreat, equipId, pkProductList, productJson,
                        publishScene, tianTiSpuId, tianTiScores
                    )
                }
                if (!TextUtils.isEmpty(upResult.errmsg)) {
                    throw Throwable(upResult.errmsg)
                }
                throw Throwable("\u4e0a\u4f20\u56fe\u7247\u5931\u8d25\uff01")
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                AppLogger.info("\u53d1\u5e03\u6210\u529f \u6570\u636e\u8fd4\u56de\uff1a" + result)
                showProgress.value = false
                if (result.errcode == "0") {
                    postAnswerResult.value = result.data
                } else {
                    // Answers report a server rejection through postAnswerMessage as well as the toast. The
                    // success path leaves publishSuccess untouched.
                    postAnswerMessage.value = result.errmsg
                    totastInfo.value = result.errmsg
                }
            }, { e ->
                publishSuccess.value = false
                if (!TextUtils.isEmpty(e.message)) {
                    AppLogger.info(e.message!!)
                    fail(e.message)
                } else {
                    fail("\u53d1\u9001\u5931\u8d25")
                }
                AppLogger.warn("\u53d1\u9001\u5f02\u5e38\u6253\u5370 \n<----->" + e.message + "<----->")
            }))
    }

    /**
     * Rebuilds LocalMedia from cached picture info. An http or https fileUrl becomes uploadUrl, so
     * the picture is treated as already uploaded. Any other fileUrl is marked compressed, with
     * compressPath set to it. It replaces the adapter's list, so getPicAdapter must have run.
     */
    fun restorePicList(cache: QuestionInfo) {
        if (!cache.picList.isNullOrEmpty()) {
            showLog("\u7f13\u5b58\u4e2d\u56fe\u7247\u6570\u636e\u4e3a >>" + GsonUtil.toJson(cache.picList) + "<<")
            val list = ArrayList<LocalMedia>()
            val size = cache.picList!!.size
            for (i in 0 until size) {
                val info = cache.picList!![i]
                val media = LocalMedia()
                if (!info.fileUrl.startsWith("http://") && !info.fileUrl.startsWith("https://")) {
                    media.fileName = info.fileName
                    media.compressPath = info.fileUrl
                    media.isCompressed = true
                } else {
                    media.uploadFileName = info.fileName
                    media.uploadUrl = info.fileUrl
                }
                media.path = info.fileUrl
                media.width = info.width
                media.height = info.height
                list.add(media)
            }
            picAdapter.setList(list)
        }
    }

    /**
     * Replaces relatedProductList only when the cache has products. An empty cache leaves the current
     * list unchanged. Returns the non-blank skuIds.
     */
    fun restoreProductList(info: QuestionInfo): List<String> {
        if (!info.productList.isNullOrEmpty()) {
            relatedProductList.clear()
            relatedProductList.addAll(info.productList!!)
            return info.productList!!
                .filter { !it.skuId.isNullOrBlank() }
                .map { it.skuId!! }
                .toMutableList()
        }
        return ArrayList()
    }

    /**
     * Same as restoreProductList but takes the list directly. An empty list leaves relatedProductList
     * unchanged.
     */
    fun restoreProducts(info: List<RelatedProductInfo>): List<String> {
        if (info.isNotEmpty()) {
            relatedProductList.clear()
            relatedProductList.addAll(info)
            return info
                .filter { !it.skuId.isNullOrBlank() }
                .map { it.skuId!! }
                .toMutableList()
        }
        return ArrayList()
    }

    /**
     * Appends to selectedTopics rather than replacing it. The chips are redrawn only if
     * initTopicAdapter has already run.
     */
    fun restoreTopicList(info: QuestionInfo) {
        if (!info.topicList.isNullOrEmpty()) {
            selectedTopics.addAll(info.topicList!!)
            if (::topicAdapter.isInitialized) {
                topicAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only a "0" errcode updates equipmentResult; failures are ignored.
     */
    fun loadEquipmentInfo(equipmentId: String, equipmentIsNewCreat: String) {
        doRequest(observe(iRequest.getEquipmentInfo(equipmentId, equipmentIsNewCreat)).subscribe({ result ->
            if (result.errcode == "0") {
                equipmentResult.value = result.data
            }
        }, { }))
    }

    /**
     * Shows the topic row and redraws the chips after adding. It needs initTopicAdapter to have
     * run.
     */
    fun addTopic(binding: DiscussBinding, topic: SubjectItem) {
        selectedTopics.add(topic)
        if (selectedTopics.isNotEmpty()) {
            binding.topicLayout.visibility = View.VISIBLE
            topicAdapter.notifyDataSetChanged()
        } else {
            binding.topicLayout.visibility = View.GONE
        }
    }

    /**
     * Clears crop results and the chosen device, and resets testRunLoading so onAddTestRunClick can
     * fetch again.
     */
    fun onRemoveTestRunClick(view: View) {
        softCropResults.value = HashMap()
        testRunLoading.value = false
        selectedProduct.value = null
        KeyboardUtils.hideKeyboard(view.context, view)
    }

    /**
     * Below the limit, it opens the topic chooser with the ids already chosen, skipping blank ids
     * and "0". Example: ids "12", "0" and "35" give subjectids=12,35. view.context must be an
     * Activity, and the result returns under topicRequestCode.
     */
    fun onAddTopicClick(view: View) {
        val size = selectedTopics.size
        val max = maxTopicCount
        if (size < max) {
            val ids = selectedTopics
                .filter { !it.id.isNullOrBlank() && it.id != "0" }
                .joinToString(",") { it.id }
            val url = AppConfig.getInstance().getH5Host() + "/topics/choosetopic?subjectids=" + ids
            XBWebViewActivity.startForResult(view.context as Activity, url, topicRequestCode)
        } else {
            totastInfo.value = "\u6700\u591a\u53ef\u5173\u8054" + max + "\u4e2a\u8bdd\u9898"
        }
        WendaTracker.trackClick(
            view.context, "\u53d1\u8d77\u63d0\u95ee\u9875",
            "\u6dfb\u52a0\u8bdd\u9898\u6309\u94ae"
        )
    }

    // parses ids and prices, dropping a leading currency sign; 0 when empty or not a number
    fun parseNumber(data: String?): Int {
        return try {
            if ("" == data || data == null || "--" == data) {
                0
            } else if (data.contains("\uffe5")) {
                Integer.valueOf(data.replace("\uffe5", "").trim { it <= ' ' })
            } else if (data.contains("\u00a5")) {
                Integer.valueOf(data.replace("\u00a5", "").trim { it <= ' ' })
            } else {
                Integer.valueOf(data)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0
        }
    }
}
