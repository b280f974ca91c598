/*
 * Backs a composer for publishing answers with pictures, products, topics, device scores and
 * quotes, through LiveData fields the UI observes and click handlers bound from its layout. Click
 * handlers hide the keyboard and then switch panelType, open the topic picker, or fire Rx requests
 * through iRequest; each on*Result callback copies data into its LiveData only when errcode is
 * "0". Publishing sends the media list (picAdapter.data, or selectedMedia for video answers) to
 * uploadMediaList, which runs one UploadTask per item and waits on a CountDownLatch.
 * uploadListener writes upload URLs back onto the same LocalMedia objects, and any failure sets
 * uploadError. The follow-up step then turns the upload result into a DiscussCreateData and posts
 * it, and the publish callbacks run on the main thread. picAdapter must be created through
 * getOrCreatePicAdapter, and topicAdapter through initTopicAdapter, before the methods that use
 * them are called.
 */
package com.obtavel.android.checkprice.vm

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
import com.yalantis.ucrop.util.MimeType
import com.obtavel.android.api.ApiConstants
import com.obtavel.android.business.content.CommentPicInfo
import com.obtavel.android.business.content.ImageSizeLoader
import com.obtavel.android.business.content.SoftCropApi
import com.obtavel.android.business.content.SoftCropResult
import com.obtavel.android.checkprice.utils.KeyboardUtils
import com.obtavel.android.common.HostConfig
import com.obtavel.android.common.LocalMediaHelper
import com.obtavel.android.common.LogUtils
import com.obtavel.android.common.UploadListener
import com.obtavel.android.common.UploadTask
import com.obtavel.android.databinding.ActivityDiscussBinding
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
import com.obtavel.android.util.ScreenUtil
import com.obtavel.android.util.StringUtils
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.util.nettools.NetRequestHelper
import com.obtavel.android.wenda.WendaStatsHelper
import com.obtavel.android.wenda.bean.AnswerPostBean
import com.obtavel.android.wenda.bean.AskBean
import com.obtavel.android.wenda.bean.AskPostBean
import com.obtavel.android.wenda.bean.PkInfoBean
import com.obtavel.android.wenda.bean.QuoteInfo
import com.obtavel.android.wenda.request.AskAnswerProductInfo
import com.obtavel.android.wenda.request.CurrentDeviceInfo
import com.obtavel.android.wenda.request.DiscussCreateData
import com.obtavel.android.wenda.request.PkCreateData
import com.obtavel.android.wenda.request.QuestionApi
import com.obtavel.android.wenda.request.QuestionCreateData
import com.obtavel.android.wenda.request.QuestionInfo
import com.obtavel.android.wenda.request.TestRunTipInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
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

class DiscussViewModel : GMVVMViewModel<QuestionApi>() {

    /**
     * Created lazily by getOrCreatePicAdapter. Reading it earlier (uploadListener,
     * buildCommentPicInfos, restoreMediaFromCache, publishAnswer) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var picAdapter: MyPicAdapterV2
    /**
     * When true, onUploadSuccess also copies the response's fileUrl into the item's fileName. When
     * false, only uploadUrl is filled.
     */
    private var keepUrls: Boolean = false
    /**
     * Media that publishVideoAnswer uploads. onUploadSuccess writes into it by position when the
     * first adapter item is a video.
     */
    private var selectedMedia: ArrayList<LocalMedia> = ArrayList()

    private var currentProduct = MutableLiveData<RelatedProductInfo?>(null)
    private var relatedProducts = MutableLiveData<List<RelatedProductInfo>>(ArrayList())
    private var askProduct = MutableLiveData<AskAnswerProductInfo?>(null)
    private var equipmentResult = MutableLiveData<MyEquipmentResultInfo>()
    private var pkInfo = MutableLiveData<PkInfoBean>()
    private var questionContent = MutableLiveData<String>()
    private var subHistory = MutableLiveData<List<AskBean.SubHistoryList>>()
    private var labels = MutableLiveData<List<AskBean.QustionsLabel>>()
    private var errorMessage = MutableLiveData<String>()
    private var quoteInfo = MutableLiveData<QuoteInfo>()
    private var selectedSubHistory = MutableLiveData<AskBean.SubHistoryList>()
    private var testRunTip = MutableLiveData<TestRunTipInfo>()
    private var pendingOpen = MutableLiveData<Boolean>()
    private var deviceLoading = MutableLiveData(false)
    /**
     * Soft-crop results keyed by the softwareType passed to identifyPicture. A later result for
     * the same type replaces the earlier one.
     */
    private var softCropResults = MutableLiveData<HashMap<Int, SoftCropResult>>(HashMap())
    private var answerResult = MutableLiveData<AnswerPostBean>()
    private var canPublish = MutableLiveData(true)
    private var canAttach = MutableLiveData(true)
    private var submitting = MutableLiveData<Boolean>()
    private var publishResult = MutableLiveData<String>()
    private var publishError = MutableLiveData<String>()
    /**
     * Step counter exposed to the UI. Nothing in this class moves it past its start value of 0.
     */
    private var currentStep = MutableLiveData(0)
    /**
     * Which bottom panel the UI should show: 1 is set by onAddProductButtonClick, 2 by
     * onModelClick and 3 by onSpecClick, and 0 is the start value.
     */
    private var panelType = MutableLiveData(0)
    private var answerDraft = MutableLiveData("")
    private var sourceTitle = MutableLiveData("")

    /**
     * Products attached to the answer. onAddProductButtonClick checks it against maxProducts, and
     * buildProductsJson serialises it.
     */
    private var productList: ArrayList<RelatedProductInfo> = ArrayList()
    /**
     * Set by initTopicAdapter. bindTopic needs it, and loadTopics checks isInitialized first.
     */
    private lateinit var topicAdapter: FlexTags.TagAdapter
    private val topics = ArrayList<SubjectItem>()
    private var productLimit = MutableLiveData(8)
    private var topicLimit = MutableLiveData(8)
    /**
     * Exposed as a plain Java field. The topic picker is started with this code, so its result has
     * to be matched against 11003.
     */
    @JvmField
    val requestCode = 11003
    /**
     * Zero means not yet computed. onAddPkClick measures it once and keeps the cached value after
     * that.
     */
    private var deviceNameMaxWidth: Int = 0
    /**
     * Set by onDeviceClick when the test-run tip has not been fetched yet. It is cleared only
     * through setPendingDeviceLoad.
     */
    private var pendingDeviceLoad: Boolean = false
    /**
     * Shared by the upload tasks and the upload thread. The publish methods reset it to an empty
     * string, and any non-empty value makes uploadMediaList report errcode "-1".
     */
    private var uploadError: String? = null
    private var starList = MutableLiveData<List<StarInfo>>()
    /**
     * Hard limits enforced by the click handlers: products are checked against productList and
     * topics against topics. They are separate from productLimit and topicLimit.
     */
    private val maxProducts = 4
    val maxTopics = 6
    /**
     * Endpoint that createUploadCall posts each multipart image body to.
     */
    private val uploadUrl = ApiConstants.BASE_URL + "/api/v1/common.upload.image.uploadImage"

    /**
     * Handed to every UploadTask created by uploadMediaList. Its callbacks receive the index the
     * task was created with.
     */
    private val uploadListener = object : UploadListener {
        override fun onUploadSuccess(result: UploadImageInfo, position: Int) {
            // The target list depends on the first adapter item. If it is a video, results go into
            // selectedMedia; otherwise they go into picAdapter.data. The size checks drop
            // positions that no longer exist in the target list.
            if (PictureMimeType.isHasVideo(picAdapter.data[0].mimeType)) {
                val list = getSelectedMedia()
                if (list.size > position) {
                    list[position].uploadUrl = result.fileName
                    list[position].fileName = result.fileUrl
                }
            } else {
                val data = picAdapter.data
                if (data.size > position) {
                    // The response's fileName always goes into uploadUrl. createAnswerAfterUpload
                    // later treats a non-empty uploadUrl as proof that the item was uploaded.
                    if (isKeepUrls) {
                        data[position].uploadUrl = result.fileName
                        data[position].fileName = result.fileUrl
                    } else {
                        data[position].uploadUrl = result.fileName
                    }
                }
            }
        }

        // Only the last message is kept, but any failure is enough to turn the whole batch into an
        // errcode "-1" result.
        override fun onUploadFail(msg: String, position: Int) {
            uploadError = msg
        }

        // Returns null instead of throwing when building the Retrofit call fails.
        override fun createUploadCall(body: MultipartBody): Call<BaseResult<UploadImageInfo>>? {
            return try {
                iRequest.uploadImage(uploadUrl, body)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Shows the message as a toast and hides the progress indicator.
     */
    private fun showFailToast(message: String?) {
        totastInfo.value = message
        showProgress.value = false
        compositeDisposable.g()
    }

    /**
     * Posts to the main looper so it can be called from any thread, because LiveData.value may
     * only be set on the main thread.
     */
    fun fail(message: String?) {
        Handler(Looper.getMainLooper()).post {
            showFailToast(message)
        }
    }

    /**
     * Returns 0 for null, empty or "--" input. A yuan sign is stripped before parsing, so "￥ 12"
     * becomes 12. Anything that is not a plain integer, such as "12.5" or "A1", also yields 0
     * because the NumberFormatException is caught. buildProductsJson uses it for ids as well as
     * prices.
     */
    fun parsePrice(data: String?): Int {
        var result = 0
        try {
            if ("" == data || null == data || "--" == data) return 0
            when {
                data.contains("￥") -> result = data.replace("￥", "").trim { it <= ' ' }.toInt()
                data.contains("¥") -> result = data.replace("¥", "").trim { it <= ' ' }.toInt()
                else -> result = data.toInt()
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return result
    }

    fun setKeepUrls(keepUrls: Boolean) {
        this.keepUrls = keepUrls
    }

    /**
     * Clears the soft-crop results, the device-loading guard and the detected current product.
     * This is the only place in the class that sets deviceLoading back to false.
     */
    fun onResetClick(view: View) {
        softCropResults.value = HashMap()
        deviceLoading.value = false
        currentProduct.value = null
        KeyboardUtils.hideSoftInput(view.context, view)
    }

    fun onAddTopicClick(view: View) {
        // The topic-limit toast is shown only when the list is already full. The stats event below
        // is logged in both cases.
        if (topics.size < maxTopics) {
            // Blank ids and "0" are skipped. For example, ids "5", "0" and "9" give "5,9", which
            // is appended to the picker URL as subjectids.
            val existingIds = topics
                .filter { !it.id.isNullOrBlank() && it.id != "0" }
                .joinToString(",") { it.id ?: "" }
            val topicCenterUrl = HostConfig.getInstance().getHost() + "/topics/choosetopic?subjectids=" + existingIds
            // The view's context must be an Activity, otherwise the cast throws.
            XBWebViewActivity.startForResult(view.context as Activity, topicCenterUrl, requestCode)
        } else {
            totastInfo.value = "最多可关联" + maxTopics + "个话题"
        }
        WendaStatsHelper.clickEvent(view.context, "发起提问页", "添加话题按钮")
    }

    /**
     * Opens panel 3. The stats call is identical to the one in onModelClick.
     */
    fun onSpecClick(view: View) {
        panelType.value = 3
        KeyboardUtils.hideSoftInput(view.context, view)
        WendaStatsHelper.moduleClickEvent(view.context, "发布回答页", "添加机型按钮", "跑分卡")
    }

    fun onModelClick(view: View) {
        panelType.value = 2
        KeyboardUtils.hideSoftInput(view.context, view)
        WendaStatsHelper.moduleClickEvent(view.context, "发布回答页", "添加机型按钮", "跑分卡")
    }

    /**
     * deviceLoading works as a guard, so repeated taps do not start a second device lookup until
     * onResetClick clears it.
     */
    fun onAddPkClick(view: View) {
        if (deviceLoading.value != true) {
            deviceLoading.value = true
            // screen width minus 68dp and the widths of the two label texts
            if (deviceNameMaxWidth == 0) {
                // For example, on a 1080 px screen at density 3, 68dp is 204 px. With label widths
                // of 144 and 78 px, the result is 1080 - 204 - 144 - 78 = 654.
                val changeTextWidth = Paint().also {
                    it.textSize = ScreenUtil.sp2px(12f).toFloat()
                }.measureText("更换机型")
                val scoreTextWidth = Paint().also {
                    it.textSize = ScreenUtil.sp2px(13f).toFloat()
                    it.typeface = Typeface.DEFAULT_BOLD
                }.measureText("跑分")
                deviceNameMaxWidth = (ScreenUtil.getInstance().getScreenWidth() - ScreenUtil.dp2px(68f)
                        - changeTextWidth - scoreTextWidth).roundToInt()
                showLog("deviceNameMaxWidth = " + deviceNameMaxWidth)
            }
            // Looks up the product for this phone's Build.MODEL. onCurrentDeviceResult fills
            // currentProduct on success.
            fetchDeviceByModel(Build.MODEL)
        }
        KeyboardUtils.hideSoftInput(view.context, view)
        WendaStatsHelper.moduleClickEvent(view.context, "发布回答页", "添加跑分按钮", "添加功能栏")
    }

    fun onAddProductButtonClick(view: View) {
        // With 4 products already attached, only the toast appears and the panel stays closed.
        if (productList.size >= maxProducts) {
            totastInfo.value = "最多可添加" + maxProducts + "个产品"
        } else {
            panelType.value = 1
        }
        KeyboardUtils.hideSoftInput(view.context, view)
        // sourceTitle starts as "", so the fallback label is used only if the value has been set
        // to null.
        WendaStatsHelper.clickEvent(view.context, sourceTitle.value ?: "发起提问页", "添加产品按钮")
    }

    /**
     * If the tip is already cached, it sets pendingOpen to true for the observer. Otherwise it
     * records pendingDeviceLoad and fetches the tip; onTestRunTipResult only stores the tip and
     * leaves both flags untouched.
     */
    fun onDeviceClick(view: View) {
        if (testRunTip.value != null) {
            pendingOpen.value = true
        } else {
            pendingDeviceLoad = true
            fetchTestRunTip()
        }
        KeyboardUtils.hideSoftInput(view.context, view)
    }

    /**
     * Builds one CommentPicInfo per adapter item, so its order follows picAdapter.data.
     */
    fun buildCommentPicInfos(): ArrayList<CommentPicInfo> {
        // Runs first, so the path fields read below have been through LocalMediaHelper.
        LocalMediaHelper.prepare(picAdapter.data)
        val commentPicInfos = ArrayList<CommentPicInfo>()
        for (localMedia in picAdapter.data) {
            // Only items with a zero width or height are measured. The path used is the compressed
            // path, then androidQToPath if non-empty, then path. A content URI is swapped for
            // realPath.
            if (localMedia.width == 0 || localMedia.height == 0) {
                val picPath =
                    if (localMedia.isCompressed) localMedia.compressPath
                    else if (TextUtils.isEmpty(localMedia.androidQToPath)) localMedia.path
                    else localMedia.androidQToPath
                val path = if (MimeType.isContent(picPath)) localMedia.realPath else picPath
                // The size is written back in the loader's callback. The CommentPicInfo built
                // below uses whatever width and height the item holds at that moment.
                ImageSizeLoader.loadSize(path) { width, height ->
                    localMedia.width = width
                    localMedia.height = height
                }
            }

            // An http or https uploadUrl marks the item as already uploaded, so its remote URL and
            // uploadFileName are used. Otherwise the local compressPath and fileName are used.
            // Height is passed before width in both cases.
            if (!localMedia.uploadUrl.isNullOrBlank()
                && (localMedia.uploadUrl.startsWith("http://")
                        || localMedia.uploadUrl.startsWith("https://"))
            ) {
                commentPicInfos.add(
                    CommentPicInfo(
                        localMedia.uploadUrl,
                        localMedia.uploadFileName ?: "",
                        localMedia.height,
                        localMedia.width
                    )
                )
            } else {
                // An item that throws here is left out of the result.
                try {
                    commentPicInfos.add(
                        CommentPicInfo(
                            localMedia.compressPath,
                            localMedia.fileName ?: "",
                            localMedia.height,
                            localMedia.width
                        )
                    )
                } catch (_: Exception) {
                }
            }
        }
        return commentPicInfos
    }

    /**
     * The adapter is built once, from the first context passed in. Later calls return that same
     * instance and ignore their argument.
     */
    fun getOrCreatePicAdapter(context: Context): MyPicAdapterV2 {
        if (!this::picAdapter.isInitialized) {
            picAdapter = MyPicAdapterV2(context)
        }
        return picAdapter
    }

    val isKeepUrls: Boolean get() = keepUrls
    val isPendingDeviceLoad: Boolean get() = pendingDeviceLoad
    /**
     * Only stores the flag. Nothing in this class acts on it.
     */
    fun setPendingDeviceLoad(pendingDeviceLoad: Boolean) {
        this.pendingDeviceLoad = pendingDeviceLoad
    }
    /**
     * True once a sub-history item has been put into selectedSubHistory, whatever its contents.
     */
    fun hasSelectedSubHistory(): Boolean = selectedSubHistory.value != null
    fun getDeviceLoading(): MutableLiveData<Boolean> = deviceLoading
    /**
     * Setters of this kind replace the LiveData object itself. Observers attached to the old
     * instance do not see values set later, so replace a field before observing it.
     */
    fun setDeviceLoading(loading: MutableLiveData<Boolean>) {
        this.deviceLoading = loading
    }
    fun getDeviceNameMaxWidth(): Int = deviceNameMaxWidth
    fun setDeviceNameMaxWidth(deviceNameMaxWidth: Int) {
        this.deviceNameMaxWidth = deviceNameMaxWidth
    }
    fun getProductLimit(): MutableLiveData<Int> = productLimit
    fun setProductLimit(limit: MutableLiveData<Int>) {
        this.productLimit = limit
    }
    fun getTopicLimit(): MutableLiveData<Int> = topicLimit
    fun setTopicLimit(limit: MutableLiveData<Int>) {
        this.topicLimit = limit
    }

    // LiveData getters
    fun getSelectedMedia(): ArrayList<LocalMedia> = selectedMedia
    /**
     * The list is stored by reference. A successful video publish clears this same object, which
     * also empties a list the caller still holds.
     */
    fun setSelectedMedia(media: ArrayList<LocalMedia>) {
        this.selectedMedia = media
    }
    /**
     * Returned by reference, so callers that change it change what buildProductsJson sends.
     */
    fun getProductList(): ArrayList<RelatedProductInfo> = productList
    fun setProductList(products: ArrayList<RelatedProductInfo>) {
        this.productList = products
    }
    /**
     * Live list that loadTopics and bindTopic append to and onAddTopicClick reads.
     */
    fun getTopics(): ArrayList<SubjectItem> = topics
    fun getCurrentProduct(): MutableLiveData<RelatedProductInfo?> = currentProduct
    fun setCurrentProduct(product: MutableLiveData<RelatedProductInfo?>) {
        this.currentProduct = product
    }
    fun getRelatedProducts(): MutableLiveData<List<RelatedProductInfo>> = relatedProducts
    fun setRelatedProducts(products: MutableLiveData<List<RelatedProductInfo>>) {
        this.relatedProducts = products
    }
    fun getAskProduct(): MutableLiveData<AskAnswerProductInfo?> = askProduct
    fun setAskProduct(product: MutableLiveData<AskAnswerProductInfo?>) {
        this.askProduct = product
    }
    fun getEquipmentResult(): MutableLiveData<MyEquipmentResultInfo> = equipmentResult
    fun setEquipmentResult(result: MutableLiveData<MyEquipmentResultInfo>) {
        this.equipmentResult = result
    }
    fun getErrorMessage(): MutableLiveData<String> = errorMessage
    fun setErrorMessage(message: MutableLiveData<String>) {
        this.errorMessage = message
    }
    fun getPkInfo(): MutableLiveData<PkInfoBean> = pkInfo
    fun setPkInfo(info: MutableLiveData<PkInfoBean>) {
        this.pkInfo = info
    }
    fun getAnswerResult(): MutableLiveData<AnswerPostBean> = answerResult
    fun setAnswerResult(result: MutableLiveData<AnswerPostBean>) {
        this.answerResult = result
    }
    fun getSubmitting(): MutableLiveData<Boolean> = submitting
    fun setSubmitting(submitting: MutableLiveData<Boolean>) {
        this.submitting = submitting
    }
    fun getPublishError(): MutableLiveData<String> = publishError
    fun setPublishError(error: MutableLiveData<String>) {
        this.publishError = error
    }
    fun getPublishResult(): MutableLiveData<String> = publishResult
    fun setPublishResult(result: MutableLiveData<String>) {
        this.publishResult = result
    }
    fun getCanPublish(): MutableLiveData<Boolean> = canPublish
    fun setCanPublish(canPublish: MutableLiveData<Boolean>) {
        this.canPublish = canPublish
    }
    fun getPanelType(): MutableLiveData<Int> = panelType
    fun setPanelType(type: MutableLiveData<Int>) {
        this.panelType = type
    }
    fun getCanAttach(): MutableLiveData<Boolean> = canAttach
    fun setCanAttach(canAttach: MutableLiveData<Boolean>) {
        this.canAttach = canAttach
    }
    fun getAnswerDraft(): MutableLiveData<String> = answerDraft
    fun setAnswerDraft(draft: MutableLiveData<String>) {
        this.answerDraft = draft
    }
    fun getStarList(): MutableLiveData<List<StarInfo>> = starList
    fun setStarList(list: MutableLiveData<List<StarInfo>>) {
        this.starList = list
    }
    fun getSelectedSubHistory(): MutableLiveData<AskBean.SubHistoryList> = selectedSubHistory
    fun setSelectedSubHistory(history: MutableLiveData<AskBean.SubHistoryList>) {
        this.selectedSubHistory = history
    }
    fun getTestRunTip(): MutableLiveData<TestRunTipInfo> = testRunTip
    fun setTestRunTip(tip: MutableLiveData<TestRunTipInfo>) {
        this.testRunTip = tip
    }
    fun getSoftCropResults(): MutableLiveData<HashMap<Int, SoftCropResult>> = softCropResults
    fun setSoftCropResults(results: MutableLiveData<HashMap<Int, SoftCropResult>>) {
        this.softCropResults = results
    }
    fun getPendingOpen(): MutableLiveData<Boolean> = pendingOpen
    fun setPendingOpen(open: MutableLiveData<Boolean>) {
        this.pendingOpen = open
    }
    /**
     * Returns the question text filled in by onSubHistoryResult.
     */
    fun getQuestionContent2(): MutableLiveData<String> = questionContent
    fun setQuestionContent(content: MutableLiveData<String>) {
        this.questionContent = content
    }
    fun getSubHistory(): MutableLiveData<List<AskBean.SubHistoryList>> = subHistory
    fun setSubHistory(history: MutableLiveData<List<AskBean.SubHistoryList>>) {
        this.subHistory = history
    }
    fun getLabels(): MutableLiveData<List<AskBean.QustionsLabel>> = labels
    fun setLabels(labels: MutableLiveData<List<AskBean.QustionsLabel>>) {
        this.labels = labels
    }
    fun getQuoteInfo(): MutableLiveData<QuoteInfo> = quoteInfo
    fun setQuoteInfo(info: MutableLiveData<QuoteInfo>) {
        this.quoteInfo = info
    }
    fun getSourceTitle(): MutableLiveData<String> = sourceTitle
    fun setSourceTitle(title: MutableLiveData<String>) {
        this.sourceTitle = title
    }
    fun getCurrentStep(): MutableLiveData<Int> = currentStep
    fun setCurrentStep(step: MutableLiveData<Int>) {
        this.currentStep = step
    }

    /**
     * Returns "" when there are no topics. Otherwise it returns a JSON array of SubjectBean values
     * built from each topic's id and name.
     */
    private fun buildTopicsJson(): String {
        return if (topics.isNotEmpty()) {
            val topicBeans = topics.map { SubjectBean(it.id, it.name) }.toMutableList()
            GsonUtil.toJson(topicBeans)
        } else ""
    }

    /**
     * Returns "" for an empty productList, not "[]". Otherwise it returns one JSON object per
     * product, in list order.
     */
    private fun buildProductsJson(): String {
        val maps = ArrayList<Map<String, Any>>()

        fun addProductMap(info: RelatedProductInfo, list: MutableList<Map<String, Any>>) {
            val map = HashMap<String, Any>()
            // Both branches write the same ten keys. The JD branch takes url from jdUrl and sends
            // productId as "". The other branch sends productId as a number and url as "".
            if (info.isJDLink) {
                map["mallType"] = "jd"
                map["title"] = info.skuName ?: ""
                map["img"] = info.skuPic ?: ""
                map["mallSkuId"] = info.skuId ?: ""
                map["price"] = info.price ?: ""
                map["url"] = info.jdUrl ?: ""
                // Ids go through parsePrice, so a non-numeric skuId such as "A12" is sent as 0
                // under skuId but as "A12" under mallSkuId.
                map["spuId"] = parsePrice(info.spuId)
                map["skuId"] = parsePrice(info.skuId)
                map["subId"] = parsePrice(info.subId)
                map["productId"] = ""
                list.add(map)
            } else {
                map["mallType"] = "product"
                map["title"] = info.skuName ?: ""
                map["img"] = info.skuPic ?: ""
                map["mallSkuId"] = info.skuId ?: ""
                map["productId"] = parsePrice(info.productId)
                map["spuId"] = parsePrice(info.spuId)
                map["skuId"] = parsePrice(info.skuId)
                map["price"] = info.price ?: ""
                map["url"] = ""
                map["subId"] = parsePrice(info.subId)
                list.add(map)
            }
        }

        if (productList.isNotEmpty()) {
            for (i in 0 until productList.size) {
                addProductMap(productList[i], maps)
            }
            return GsonUtil.toJson(maps)
        }
        return ""
    }

    /**
     * Errors are ignored, so quoteInfo keeps its previous value when the request fails.
     */
    fun fetchQuote(questionId: String, answerId: String) {
        doRequest(observe(iRequest.getQuoteInfo(questionId, answerId))
            .subscribe({ onQuoteResult(it) }, { }))
    }

    fun fetchEquipment(skuId: String?, subId: String?) {
        // Skips the request when both ids are blank. A null id is sent as "".
        if (!subId.isNullOrBlank() || !skuId.isNullOrBlank()) {
            doRequest(observe(iRequest.getAskAnswerProductInfo(skuId ?: "", subId ?: ""))
                .subscribe({ onAskProductResult(it) }, { }))
        }
    }

    /**
     * A transport error and a non-zero errcode both end up in errorMessage.
     */
    fun fetchSubHistory(sourceType: String, wikiId: String?) {
        showLog("读取小标题数据")
        doRequest(observe(iRequest.getAskInfo(sourceType, wikiId ?: ""))
            .subscribe({ onSubHistoryResult(it) }, { onSubHistoryError(it) }))
    }

    /**
     * Request errors are ignored. In that case deviceLoading stays true until onResetClick.
     */
    private fun fetchDeviceByModel(modelName: String) {
        doRequest(observe(iRequest.getCurrentDevice(modelName))
            .subscribe({ onCurrentDeviceResult(it) }, { }))
    }

    fun fetchEquipmentResult(equipmentId: String, equipmentIsNewCreat: String) {
        doRequest(observe(iRequest.getEquipmentInfo(equipmentId, equipmentIsNewCreat))
            .subscribe({ onEquipmentResult(it) }, { }))
    }

    /**
     * Wraps the id string in PkCreateData. On success, pkInfo receives the created PK.
     */
    fun createPk(ids: String) {
        val pkData = PkCreateData(ids)
        doRequest(observe(iRequest.createPk(pkData))
            .subscribe({ onPkResult(it) }, { }))
    }

    /**
     * Request errors are ignored, leaving testRunTip as it was.
     */
    fun fetchTestRunTip() {
        doRequest(observe(iRequest.getTestRunTip())
            .subscribe({ onTestRunTipResult(it) }, { }))
    }

    /**
     * Each of these result handlers updates its LiveData only for errcode "0". Any other code is
     * dropped without a message.
     */
    private fun onQuoteResult(result: BaseResult<QuoteInfo>) {
        if (result.errcode == "0") {
            quoteInfo.value = result.data
        }
    }

    private fun onAskProductResult(result: BaseResult<AskAnswerProductInfo>) {
        if (result.errcode == "0") {
            askProduct.value = result.data
        }
    }

    private fun onEquipmentResult(result: BaseResult<MyEquipmentResultInfo>) {
        if (result.errcode == "0") {
            equipmentResult.value = result.data
        }
    }

    private fun onPkResult(result: BaseResult<PkInfoBean>) {
        if (result.errcode == "0") {
            pkInfo.value = result.data
        }
    }

    private fun onTestRunTipResult(result: BaseResult<TestRunTipInfo>) {
        if (result.errcode == "0") {
            testRunTip.value = result.data
        }
    }

    private fun onCurrentDeviceResult(result: BaseResult<CurrentDeviceInfo>) {
        if (result.errcode == "0") {
            // Both spuName and spuId must be non-blank. The product is built with seven empty
            // strings followed by spuId and spuName. deviceLoading is not reset here.
            if (!result.data.spuName.isNullOrBlank() && !result.data.spuId.isNullOrBlank()) {
                currentProduct.value = RelatedProductInfo(
                    "", "", "", "", "", "", "",
                    result.data.spuId,
                    result.data.spuName
                )
            }
        }
    }

    private fun onSubHistoryResult(result: BaseResult<AskBean>) {
        if (result.errcode == "0") {
            // Sub-history is replaced even when the new list is null or empty.
            subHistory.value = result.data.subHistoryList
            val labelList = ArrayList<AskBean.QustionsLabel>()
            if (!result.data.qustionsLabel.isNullOrEmpty()) {
                try {
                    // A label that parses to null is skipped.
                    for (label in result.data.qustionsLabel) {
                        // turn double-escaped unicode sequences back into single escapes
                        val decoded = GsonUtil.fromJson(
                            GsonUtil.toJson(label).replace("\\\\u", "\\u"),
                            AskBean.QustionsLabel::class.java
                        ) ?: continue
                        labelList.add(decoded)
                    }
                } catch (e: Exception) {
                    // If any label throws, the labels decoded so far are kept and all original
                    // labels are appended after them. With three labels where the third fails, the
                    // list ends up with five entries.
                    labelList.addAll(result.data.qustionsLabel)
                }
            }
            // An empty or missing skuList leaves relatedProducts at its previous value.
            if (!result.data.skuList.isNullOrEmpty()) {
                relatedProducts.value = result.data.skuList
            }
            questionContent.value = result.data.questionContent
            showLog("小标题数据 结果：" + GsonUtil.toJson(labelList))
            // Always published, even as an empty list when the response had no labels.
            labels.value = labelList
        } else {
            errorMessage.value = result.errmsg
        }
    }

    /**
     * Only the throwable's message is kept, and it may be null.
     */
    private fun onSubHistoryError(e: Throwable) {
        errorMessage.value = e.message
    }

    /**
     * Rebuilds the adapter's items from a cached question. A null or empty picList leaves the
     * adapter as it is.
     */
    fun restoreMediaFromCache(cache: QuestionInfo) {
        if (!cache.picList.isNullOrEmpty()) {
            showLog("缓存中图片数据为 >>" + GsonUtil.toJson(cache.picList) + "<<")
            val images = ArrayList<LocalMedia>()
            for (elem in cache.picList!!) {
                val media = LocalMedia()
                // An http or https fileUrl is restored as already uploaded, so uploadCropImage
                // skips it and buildCommentPicInfos uses the remote URL. Any other fileUrl is
                // restored as a compressed local file.
                if (elem.fileUrl.startsWith("http://") || elem.fileUrl.startsWith("https://")) {
                    media.uploadFileName = elem.fileName
                    media.uploadUrl = elem.fileUrl
                } else {
                    media.fileName = elem.fileName
                    media.compressPath = elem.fileUrl
                    media.isCompressed = true
                }
                // path is always the cached fileUrl, whichever branch was taken.
                media.path = elem.fileUrl
                media.width = elem.width
                media.height = elem.height
                images.add(media)
            }
            // Replaces the whole adapter list instead of appending.
            picAdapter.setList(images)
        }
    }

    /**
     * Replaces productList with the question's products and returns their non-blank skuIds in
     * order. Products ["1", null, "3"] give ["1", "3"]. A null or empty product list leaves
     * productList unchanged and returns an empty list.
     */
    fun getSkuIdsFromQuestion(info: QuestionInfo): List<String> {
        val products = ArrayList<String>()
        if (!info.productList.isNullOrEmpty()) {
            this.productList.clear()
            this.productList.addAll(info.productList!!)
            for (product in info.productList!!) {
                if (!product.skuId.isNullOrBlank()) {
                    products.add(product.skuId!!)
                }
            }
        }
        return products
    }

    /**
     * Same as getSkuIdsFromQuestion but takes the list directly. An empty input leaves productList
     * unchanged.
     */
    fun getSkuIdsFromProducts(info: List<RelatedProductInfo>): List<String> {
        val skuList = ArrayList<String>()
        if (info.isNotEmpty()) {
            productList.clear()
            productList.addAll(info)
            for (product in info) {
                if (!product.skuId.isNullOrBlank()) {
                    skuList.add(product.skuId!!)
                }
            }
        }
        return skuList
    }

    /**
     * Appends without checking for duplicates. It can run before initTopicAdapter because the
     * notify call is guarded.
     */
    fun loadTopics(info: QuestionInfo) {
        if (!info.topicList.isNullOrEmpty()) {
            topics.addAll(info.topicList!!)
            if (this::topicAdapter.isInitialized) {
                topicAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * initTopicAdapter must have run first, because topicAdapter is read here without a guard.
     */
    fun bindTopic(binding: ActivityDiscussBinding, topic: SubjectItem) {
        topics.add(topic)
        if (topics.isNotEmpty()) {
            binding.topicLayout.visibility = View.VISIBLE
            topicAdapter.notifyDataSetChanged()
        } else {
            binding.topicLayout.visibility = View.GONE
        }
    }

    /**
     * The adapter gets this view model. Call this before bindTopic.
     */
    fun initTopicAdapter(context: Context, binding: ActivityDiscussBinding) {
        val inflater = LayoutInflater.from(context)
        topicAdapter = TopicTagAdapter(inflater, this)
        binding.topicTags.setAdapter(topicAdapter)
    }

    /**
     * Does nothing for an item that already has an uploadUrl, such as a remote image restored from
     * cache.
     */
    private suspend fun uploadCropImage(imgUrl: String, softwareType: Int, localMedia: LocalMedia) {
        if (localMedia.uploadUrl.isNullOrEmpty()) {
            // Path choice matches buildCommentPicInfos: the compressed file, then androidQToPath,
            // then path. A content URI is swapped for realPath.
            var path =
                if (localMedia.isCompressed) localMedia.compressPath
                else if (TextUtils.isEmpty(localMedia.androidQToPath)) localMedia.path
                else localMedia.androidQToPath
            if (MimeType.isContent(path)) {
                path = localMedia.realPath
            }

            showLog("开始上传文件")
            NetRequestHelper.request(SoftCropApi::class.java) { api ->
                api.uploadCropImage(imgUrl, softwareType, path)
            }
                .onSuccess { result ->
                    val results = softCropResults.value ?: HashMap()
                    // The map is written back to the LiveData, which notifies observers even
                    // though it is the same map object.
                    results[softwareType] = result
                    softCropResults.value = results
                }
                .onFail { message -> totastInfo.value = message }
                .onError { e -> e.printStackTrace() }
                .process()
            showLog("结束上传文件")
        }
    }

    /**
     * Runs on viewModelScope with the Main dispatcher, so it is cancelled when the view model is
     * cleared.
     */
    fun identifyPicture(softwareType: Int, localMedia: LocalMedia) {
        launchCoroutine {
            val imgUrl = ApiConstants.BASE_URL + "/api/v1/csg.tianti.mobile.identifypicture"
            uploadCropImage(imgUrl, softwareType, localMedia)
        }
    }

    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            block()
        }
    }

    /**
     * Uploads picAdapter.data and then creates the answer. The upload blocks an io thread for up
     * to 60 seconds, and results arrive on the main thread.
     */
    fun publishAnswer(
        questionId: String, answerContent: String, quoteId: String, pkProductList: String,
        equipId: String, equipmentIsNewCreat: String, publishScene: String, tianTiSpuId: String,
        tianTiScores: String, skuId: String, videoFileId: String = "", quoteType: String,
        options: String
    ) {
        // Cleared first so that a failure left over from an earlier publish does not fail this
        // upload.
        uploadError = ""
        // The adapter's list is used by reference. uploadListener writes uploadUrl onto these same
        // items, and createAnswerAfterUpload compares its count with the uploaded ones.
        val pics = picAdapter.data
        compositeDisposable.add(
            Flowable.create<BaseResult<List<LocalMedia>>>(
                { emitter -> uploadMediaList(pics, emitter) },
                BackpressureStrategy.BUFFER
            )
                .flatMap { uploadResult ->
                    createAnswerAfterUpload(
                        pics, questionId, answerContent, quoteId, equipmentIsNewCreat, equipId,
                        pkProductList, publishScene, tianTiSpuId, tianTiScores, skuId, videoFileId,
                        quoteType, options, uploadResult
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onPublishResult(it) }, { onPublishError(it) })
        )
    }

    /**
     * Passes fileId on as the videoFileId, which createVideoAnswerAfterUpload puts into the video
     * info.
     */
    fun publishVideoAnswer(
        fileId: String, questionId: String, answerContent: String, quoteId: String,
        pkProductList: String, equipId: String, equipmentIsNewCreat: String, publishScene: String,
        tianTiSpuId: String, tianTiScores: String, skuId: String, quoteType: String,
        options: String
    ) {
        publishAnswerWithImages(
            questionId, answerContent, quoteId, pkProductList, equipId, equipmentIsNewCreat,
            publishScene, tianTiSpuId, tianTiScores, skuId, fileId, quoteType, options
        )
    }

    /**
     * Same flow as publishAnswer, but it uploads selectedMedia and builds the answer through
     * createVideoAnswerAfterUpload.
     */
    private fun publishAnswerWithImages(
        questionId: String, answerContent: String, quoteId: String, pkProductList: String,
        equipId: String, equipmentIsNewCreat: String, publishScene: String, tianTiSpuId: String,
        tianTiScores: String, skuId: String, videoFileId: String = "", quoteType: String,
        options: String
    ) {
        uploadError = ""
        compositeDisposable.add(
            Flowable.create<BaseResult<List<LocalMedia>>>(
                { emitter -> uploadMediaSelection(emitter) },
                BackpressureStrategy.BUFFER
            )
                .flatMap { uploadResult ->
                    createVideoAnswerAfterUpload(
                        videoFileId, questionId, answerContent, quoteId, equipmentIsNewCreat, equipId,
                        pkProductList, publishScene, tianTiSpuId, tianTiScores, skuId, quoteType,
                        options, uploadResult
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onVideoPublishResult(it) }, { onVideoPublishError(it) })
        )
    }

    /**
     * Uploads every item in parallel and then emits exactly one BaseResult. An empty list skips
     * the upload and emits errcode "0" with that empty list.
     */
    private fun uploadMediaList(
        localMediaList: List<LocalMedia>,
        emitter: FlowableEmitter<BaseResult<List<LocalMedia>>>
    ) {
        if (localMediaList.isNotEmpty()) {
            LocalMediaHelper.prepare(localMediaList)
            LogUtils.printHighlight("-------------------------------------开始上传文件-------------------------------------")
            // Each UploadTask gets this latch, sized to the number of items, together with its own
            // index and the shared uploadListener.
            val latch = CountDownLatch(localMediaList.size)
            val executor = Executors.newCachedThreadPool()
            for (position in localMediaList.indices) {
                val localMedia = localMediaList[position]
                executor.execute(UploadTask(localMedia, position, latch, uploadListener))
            }
            // wait up to 60 seconds for all upload tasks to finish
            try {
                // On timeout, uploadError is set and the method goes on to emit a failure.
                // Unfinished tasks are not cancelled.
                if (!latch.await(60L, TimeUnit.SECONDS)) {
                    uploadError = "上传图片超时！"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.print("倒计时过程中异常中断")
            }
            LogUtils.print("图片或者视频上传结束")
            try {
                // shutdown stops new tasks from being accepted but lets the running uploads
                // finish.
                executor.shutdown()
            } catch (e: Exception) {
            }
        }
        try {
            // Nothing is emitted after the subscriber has cancelled.
            if (!emitter.isCancelled) {
                if (!TextUtils.isEmpty(uploadError)) {
                    // The data on success is the input list itself, whose items now carry the
                    // uploadUrl values written by uploadListener.
                    emitter.onNext(BaseResult("-1", uploadError, ArrayList<LocalMedia>()))
                } else {
                    emitter.onNext(BaseResult("0", "", localMediaList))
                }
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // This fallback emits no onComplete.
            if (!emitter.isCancelled) {
                emitter.onNext(BaseResult("-1", "发送失败！", ArrayList<LocalMedia>()))
            }
        }
    }

    private fun uploadMediaSelection(emitter: FlowableEmitter<BaseResult<List<LocalMedia>>>) {
        uploadMediaList(selectedMedia, emitter)
    }

    /**
     * Turns the upload result into the answer request. Any exception thrown here reaches
     * onPublishError through the Rx chain.
     */
    private fun createAnswerAfterUpload(
        localMediaList: List<LocalMedia>, questionId: String, answerContent: String, quoteId: String,
        equipmentIsNewCreat: String, equipId: String, pkProductList: String, publishScene: String,
        tianTiSpuId: String, tianTiScores: String, skuId: String, videoFileId: String,
        quoteType: String, options: String, upResult: BaseResult<List<LocalMedia>>
    ): Flowable<BaseResult<AnswerPostBean>> {
        LogUtils.print("上传图片 结果转换为 提交数据格式")
        // A failed upload arrives as errcode "-1" and is thrown at the end with uploadError, or
        // with the generic message if that is empty.
        if ("0" == upResult.errcode) {
            val imageList = ArrayList<Map<String, Any>>()
            var failed = false
            // Only items with a non-empty uploadUrl become image maps of picSrc, width, height and
            // pic. An empty result gives imageList "[]".
            if (upResult.data != null && upResult.data.isNotEmpty()) {
                var uploadedUrls: MutableList<String>? = null
                for (media in upResult.data) {
                    if (uploadedUrls == null) {
                        uploadedUrls = ArrayList()
                    }
                    if (!StringUtils.isEmpty(media.uploadUrl)) {
                        uploadedUrls.add(media.uploadUrl)
                        val map = HashMap<String, Any>()
                        map["picSrc"] = media.uploadUrl
                        map["width"] = media.width
                        map["height"] = media.height
                        map["pic"] = media.fileName
                        imageList.add(map)
                    }
                }
                // Fails when fewer items were uploaded than were sent. For example, 2 of 3
                // uploaded fails. A successful result carries an empty errmsg, so the generic
                // message is thrown.
                if (uploadedUrls == null || uploadedUrls.isEmpty() || uploadedUrls.size < localMediaList.size) {
                    failed = true
                }
                if (!failed && uploadedUrls != null) {
                    uploadedUrls.joinToString(",")
                }
            }
            if (failed) {
                if (!TextUtils.isEmpty(upResult.errmsg)) {
                    throw Throwable(upResult.errmsg)
                }
                throw Throwable("上传图片失败！")
            }
            // Products are read when the request is built, so changes made during the upload are
            // included.
            val productsJson = buildProductsJson()
            return createAnswer(
                questionId, answerContent, quoteId, GsonUtil.toJson(imageList), equipmentIsNewCreat,
                equipId, pkProductList, productsJson, publishScene, tianTiSpuId, tianTiScores, skuId,
                videoFileId, quoteType, options
            )
        }
        // Reached for any errcode other than "0".
        if (!TextUtils.isEmpty(upResult.errmsg)) {
            throw Throwable(upResult.errmsg)
        }
        throw Throwable("上传图片失败！")
    }

    /**
     * Unlike the picture path, there is no check that every item was uploaded. An empty result
     * still publishes, with videoInfo serialised as "{}".
     */
    private fun createVideoAnswerAfterUpload(
        videoFileId: String, questionId: String, answerContent: String, quoteId: String,
        equipmentIsNewCreat: String, equipId: String, pkProductList: String, publishScene: String,
        tianTiSpuId: String, tianTiScores: String, skuId: String, quoteType: String,
        options: String, upResult: BaseResult<List<LocalMedia>>
    ): Flowable<BaseResult<AnswerPostBean>> {
        LogUtils.print("上传图片 结果转换为 提交数据格式" + GsonUtil.toJson(upResult))
        if ("0" == upResult.errcode) {
            var uploadedUrls: MutableList<String>? = null
            val videoInfo = HashMap<String, Any>()
            if (upResult.data != null && upResult.data.isNotEmpty()) {
                for (media in upResult.data) {
                    if (uploadedUrls == null) {
                        uploadedUrls = ArrayList()
                    }
                    // Each uploaded item overwrites the same keys, so the last uploaded item
                    // supplies the thumb and its size.
                    if (!StringUtils.isEmpty(media.uploadUrl)) {
                        uploadedUrls.add(media.uploadUrl)
                        videoInfo["thumb"] = media.uploadUrl
                        videoInfo["thumbWidth"] = media.width
                        videoInfo["thumbHeight"] = media.height
                        videoInfo["videoFileId"] = videoFileId
                    }
                }
            }
            // The picture list is sent as "" and the video details go in the videoInfo slot.
            return createAnswer(
                questionId, answerContent, quoteId, "", equipmentIsNewCreat, equipId, pkProductList,
                buildProductsJson(), publishScene, tianTiSpuId, tianTiScores, skuId,
                GsonUtil.toJson(videoInfo), quoteType, options
            )
        }
        if (!TextUtils.isEmpty(upResult.errmsg)) {
            throw Throwable(upResult.errmsg)
        }
        throw Throwable("上传图片失败！")
    }

    /**
     * The draft text is read from answerDraft at this moment, and a null draft is sent as "".
     */
    private fun createAnswer(
        questionId: String, answerContent: String, quoteId: String, imageList: String = "",
        equipmentIsNewCreat: String, equipId: String, pkProductList: String, productList: String = "",
        publishScene: String, tianTiSpuId: String, tianTiScores: String, skuId: String,
        videoInfo: String = "", quoteType: String, options: String
    ): Flowable<BaseResult<AnswerPostBean>> {
        val data = DiscussCreateData(
            answerContent, quoteId, imageList, productList, equipmentIsNewCreat, equipId,
            pkProductList, publishScene, tianTiSpuId, tianTiScores, skuId, videoInfo, quoteType,
            options, answerDraft.value ?: ""
        )
        showLog("提交回答数据为" + GsonUtil.toJson(data))
        // postValue is used because this runs inside flatMap on an io thread, where setting value
        // would throw.
        publishResult.postValue(GsonUtil.toJson(data))
        return iRequest.createDiscuss(data)
    }

    /**
     * Builds QuestionCreateData with empty defaults for the optional parts and returns the
     * create-question request.
     */
    private fun createQuestion(
        questionContent: String, subId: String, imageList: String = "", productList: String = "",
        topicInfo: String = "", inviterSid: String = "", inviteRankSource: String = ""
    ): Flowable<BaseResult<AskPostBean>> {
        val data = QuestionCreateData(
            questionContent, subId, imageList, productList, topicInfo, inviterSid, inviteRankSource
        )
        showLog("提交问答数据为" + GsonUtil.toJson(data))
        return iRequest.createQuestion(data)
    }

    /**
     * A non-zero errcode puts its message both into publishError and into the toast.
     */
    private fun onPublishResult(result: BaseResult<AnswerPostBean>) {
        LogUtils.print("发布成功 数据返回：" + result)
        showProgress.value = false
        if (result.errcode == "0") {
            answerResult.value = result.data
        } else {
            publishError.value = result.errmsg
            totastInfo.value = result.errmsg
        }
    }

    /**
     * Resets submitting and shows the error text, or a generic message when it has none. fail also
     * hides the progress indicator.
     */
    private fun onPublishError(e: Throwable) {
        submitting.value = false
        if (!TextUtils.isEmpty(e.message)) {
            LogUtils.print(e.message!!)
            fail(e.message)
        } else {
            fail("发送失败")
        }
        LogUtils.printHighlight("发送异常打印 \n<----->" + e.message + "<----->")
    }

    /**
     * Same handling as onPublishResult, but a success also clears selectedMedia. After a failure
     * the selection is kept for a retry.
     */
    private fun onVideoPublishResult(result: BaseResult<AnswerPostBean>) {
        LogUtils.print("发布成功 数据返回：" + result)
        showProgress.value = false
        if (result.errcode == "0") {
            answerResult.value = result.data
            selectedMedia.clear()
        } else {
            publishError.value = result.errmsg
            totastInfo.value = result.errmsg
        }
    }

    /**
     * Same handling as onPublishError, for the video publish chain.
     */
    private fun onVideoPublishError(e: Throwable) {
        submitting.value = false
        if (!TextUtils.isEmpty(e.message)) {
            LogUtils.print(e.message!!)
            fail(e.message)
        } else {
            fail("发送失败")
        }
        LogUtils.printHighlight("发送异常打印 \n<----->" + e.message + "<----->")
    }
}
