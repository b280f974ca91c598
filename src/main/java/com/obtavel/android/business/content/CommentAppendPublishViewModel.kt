/*
 * Drives a screen for appending a follow-up to an existing review. loadReviewInfo records the
 * review id and the next-page URL and fetches score and product info, and restoreDraft can then
 * refill text and images from a stored draft with the same review id. publish validates the text,
 * then in one coroutine uploads every image still lacking an upload URL and posts the text with
 * the uploaded URLs. Outcomes are reported through the inherited info, code and extra LiveData.
 * The image list lives in the adapter, so initAdapter must run before any method that reads
 * selectedMedia, and confirming the exit dialog saves a draft that a later successful post
 * removes.
 */
package com.obtavel.android.business.content

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.adapter.SwiptRecyclerViewAdapterV2
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.yalantis.ucrop.util.MimeType
import com.obtavel.android.business.product.pcalendar.CommentPublishEvent
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.ImageCompressor
import com.obtavel.android.editor.vm.EditorMediaHelper
import com.obtavel.android.login.stat.MmkvStore
import com.obtavel.android.lookAround.dialog.TipDialogListener
import com.obtavel.android.lookAround.dialog.TipDialogV2
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.util.nettools.ApiRequester
import com.obtavel.android.util.nettools.BaseBVMViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.File

class CommentAppendPublishViewModel : BaseBVMViewModel() {

    /**
     * Set by loadReviewInfo; restoreDraft discards a draft whose stored reviewId differs from it,
     * and publish passes it to postCommentAppend.
     */
    private var reviewId: String = ""

    /**
     * Also set by loadReviewInfo; when not blank, a successful post places it in extra together
     * with a 1500 ms delay.
     */
    private var nextPageUrl: String = ""

    private val isSubmitting = MutableLiveData(false)

    /**
     * True when there is something to publish (non-blank trimmed text or at least one image), as
     * computed by updateEmptyState; publish rejects the click while it is false.
     */
    private val isContentEmpty = MutableLiveData(false)

    // 是否可以发布，点击发布时置为 false，发布失败时恢复为 true
    val canPublish = MutableLiveData(true)

    /**
     * GONE once the picker returns a non-empty list, VISIBLE when it returns null or an empty one.
     */
    val mediaVisibility = MutableLiveData(View.VISIBLE)

    val progressCount = MutableLiveData(0)

    val content = MutableLiveData("")

    val contentMaxLength = MutableLiveData(1000)

    /**
     * Passed to the adapter as its selection limit in initAdapter.
     */
    val imageMaxCount = MutableLiveData(9)

    val submitting: MutableLiveData<Boolean>
        get() = isSubmitting

    val contentEmpty: MutableLiveData<Boolean>
        get() = isContentEmpty

    /**
     * Reads the adapter's list on each access, so it throws until initAdapter has assigned the
     * lateinit adapter.
     */
    private val selectedMedia: List<LocalMedia>
        get() = adapter.data

    var productInfo = MutableLiveData<CommentProductInfo>()

    var scoreInfo = MutableLiveData<ScoreInfoResult>()

    lateinit var adapter: SwiptRecyclerViewAdapterV2

    // 移除缓存
    private fun removeDraftCache() {
        MmkvStore.remove("commentAppendInputCache")
    }

    // 缓存信息
    private fun cacheDraft(context: Context) {
        // save draft cache
        ImageCompressor.compress(this.selectedMedia)
        // Each image becomes a CommentPicInfo; a missing width or height is first measured from
        // the best local file: compressPath if compressed, else androidQToPath if not empty, else
        // path, with content URIs swapped for realPath.
        val imgList =
            selectedMedia.map {
                if (it.width == 0 || it.height == 0) {
                    val path = if (it.isCompressed) {
                        it.compressPath
                    } else if (!TextUtils.isEmpty(it.androidQToPath)) {
                        it.androidQToPath
                    } else {
                        it.path
                    }
                    val availablePath = if (MimeType.isContent(path)) it.realPath else path
                    ImageCompressor.measure(availablePath) { width, height ->
                        it.width = width.toInt()
                        it.height = height.toInt()
                    }
                }

                val uploadUrl = it.uploadUrl

                // 已上传的图片缓存网络地址，否则缓存本地压缩路径
                if (!uploadUrl.isNullOrBlank() && (uploadUrl.startsWith("http://") || uploadUrl.startsWith("https://"))) {
                    CommentPicInfo(
                        uploadUrl,
                        it.uploadFileName ?: "",
                        it.height,
                        it.width,
                    )
                } else {
                    CommentPicInfo(
                        it.compressPath,
                        it.fileName ?: "",
                        it.height,
                        it.width,
                    )
                }
            }

        // Saved as one JSON object keyed by imgList, content and reviewId, the same keys
        // restoreDraft reads back.
        val draft = hashMapOf(
            "imgList" to imgList,
            "content" to content.value.orEmpty(),
            "reviewId" to reviewId,
        )
        MmkvStore.putValue("commentAppendInputCache", GsonUtil.toJson(draft))
    }

    // 调用服务完成点评追评
    private suspend fun postCommentAppend(skuId: String) {
        showLog("发布点评追评信息 开始")
        // Only images with an http or https upload URL are sent; their sizes are filled the same
        // way as in cacheDraft.
        val imgList =
            selectedMedia.filter {
                !it.uploadUrl.isNullOrBlank() && (it.uploadUrl.startsWith("http://") || it.uploadUrl.startsWith("https://"))
            }.map {
                if (it.width == 0 || it.height == 0) {
                    val path = if (it.isCompressed) {
                        it.compressPath
                    } else if (!TextUtils.isEmpty(it.androidQToPath)) {
                        it.androidQToPath
                    } else {
                        it.path
                    }
                    val availablePath = if (MimeType.isContent(path)) it.realPath else path
                    ImageCompressor.measure(availablePath) { width, height ->
                        it.width = width.toInt()
                        it.height = height.toInt()
                    }
                }
                CommentPicInfo(
                    it.uploadUrl,
                    it.uploadFileName ?: "",
                    it.height,
                    it.width,
                )
            }

        // Any image that failed to upload aborts the post: with 3 selected and 2 uploaded, 2 != 3,
        // so a failure toast is shown and canPublish is turned back on.
        if (selectedMedia.isNotEmpty() && selectedMedia.size != imgList.size) {
            showLog("有图片未上传成功哦！！")
            canPublish.value = true
            info.value = hashMapOf(
                "toastType" to 1,
                "content" to "发布失败",
            )
            return
        }

        // 提交追评内容及已上传的图片
        ApiRequester.request(CommentResponse::class.java) {
            it.appendComment(
                skuId,
                content.value.orEmpty(),
                GsonUtil.toJson(imgList),
            )
        }
            .onSuccess {
                showLog("发布点评追评信息 完成$it")
                // After success the draft is dropped and an event carrying the response JSON plus
                // reviewId is posted on the default EventBus.
                removeDraftCache()
                EventBus.getDefault()
                    .post(
                        CommentPublishEvent(
                            "comment_publish_success",
                            JSONObject(GsonUtil.toJson(it)).apply {
                                put("reviewId", reviewId)
                            }.toString(),
                        ),
                    )
                info.value = hashMapOf(
                    "toastType" to 3,
                    "content" to "发布成功",
                )
                // code 2 marks success; toastType 3 is the success toast, 1 the failure toast and
                // 2 the validation toast used by publish.
                code.value = 2
                if (!nextPageUrl.isNullOrBlank()) {
                    extra.value = hashMapOf(
                        "delay" to 1500L,
                        "nextPageUrl" to nextPageUrl,
                    )
                }
            }
            .onFail { code, msg ->
                showLog("发布点评追评信息 失败1 $code -- $msg")
                // The server message is shown only for a positive code and a non-blank message;
                // otherwise a generic failure text is shown.
                if (code > 0 && !msg.isNullOrBlank()) {
                    info.value = hashMapOf(
                        "toastType" to 1,
                        "content" to msg,
                    )
                } else {
                    info.value = hashMapOf(
                        "toastType" to 1,
                        "content" to "发布失败",
                    )
                }
                canPublish.value = true
            }
            .onError { code, msg ->
                showLog("发布点评追评信息 失败2 $code -- $msg")
                info.value = hashMapOf(
                    "toastType" to 1,
                    "content" to "发布失败",
                )
                canPublish.value = true
            }.process()
        showLog("发布点评追评信息 结束")
    }

    // 上传照片
    private suspend fun uploadImageList(files: List<LocalMedia>) {
        showLog("上传文件开始")
        if (files.isNullOrEmpty()) {
            return
        }
        val timeStart = System.currentTimeMillis()
        // Uploads run one after another; items that already have an uploadUrl, such as restored or
        // earlier uploaded images, are skipped, so a retry only sends the rest.
        files.forEachIndexed { i, media ->
            if (TextUtils.isEmpty(media.uploadUrl)) {
                val path =
                    if (media.isCompressed) {
                        media.compressPath
                    } else if (!TextUtils.isEmpty(media.androidQToPath)) {
                        media.androidQToPath
                    } else {
                        media.path
                    }
                val availablePath = if (MimeType.isContent(path)) media.realPath else path
                showLog("开始第${i}次上传文件")
                ApiRequester.request(CommentResponse::class.java) {
                    val imageFile: File = File(availablePath)
                    // Form body with the file as a part named file of type
                    // application/octet-stream and a tips field set to 1.
                    val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    builder.addFormDataPart(
                        "file",
                        imageFile.name,
                        imageFile.asRequestBody("application/octet-stream".toMediaTypeOrNull()),
                    )
                    builder.addFormDataPart("tips", "1")
                    it.uploadImage(
                        builder.build(),
                    )
                }
                    .onSuccess {
                        showLog("上传文件完成$it")
                        // On success the returned URL and name are written onto the LocalMedia
                        // itself; failures are only logged, leaving uploadUrl empty so
                        // postCommentAppend detects the shortfall.
                        if (null != it) {
                            it.fileUrl.let { filePath ->
                                media.uploadUrl = filePath
                            }
                            it.fileName.let { fileName ->
                                media.uploadFileName = fileName
                            }
                        }
                    }
                    .onFail { code, msg ->
                        showLog("上传失败1 $code -- $msg")
                    }
                    .onError { code, msg ->
                        showLog("上传失败2 $code -- $msg")
                    }.process()
                showLog("结束第${i}次上传文件")
            }
        }

        showLog("耗时  ${System.currentTimeMillis() - timeStart}")
        showLog("上传文件结束 ${GsonUtil.toJson(files.map { "\n" + it.uploadUrl }.toList())}")
    }

    // 更新空状态(无内容且无图片)
    fun updateEmptyState() {
        // Whitespace-only text counts as no text because of the trim, so spaces alone with no
        // image leave this false.
        isContentEmpty.value = !content.value?.trim().isNullOrBlank() || selectedMedia.isNotEmpty()
    }

    // 退出
    fun onExitClick(view: View) {
        (view.context as? CommentAppendPublishActivity)?.let { activity ->
            showExitDialog(activity)
        }
    }

    // 初始化图片上传列表
    fun initAdapter(context: Context) {
        adapter = SwiptRecyclerViewAdapterV2(context)
        // The limit comes from imageMaxCount, 9 by default.
        adapter.setSelectMax(imageMaxCount.value!!)
        EditorMediaHelper.reset()
    }

    // 加载缓存
    fun restoreDraft() {
        val saved = MmkvStore.getString("commentAppendInputCache")
        if (saved.isNullOrBlank()) return
        try {
            val draft = JSONObject(saved)
            // A draft written for a different review is deleted rather than restored; this needs
            // reviewId to have been set by loadReviewInfo first.
            if (reviewId != (draft.optString("reviewId"))) {
                removeDraftCache()
                return
            }
            val imgArr = draft.optJSONArray("imgList")
            if (null != imgArr && imgArr.length() > 0) {
                adapter.setAllList(
                    mutableListOf<LocalMedia>().apply {
                        for (i in 0 until imgArr.length()) {
                            val item: CommentPicInfo? =
                                GsonUtil.fromJson(
                                    imgArr.get(i).toString(),
                                    CommentPicInfo::class.java,
                                )
                            if (null != item) {
                                val media = LocalMedia()
                                // Entries with an http or https address become already-uploaded
                                // media, so uploadImageList skips them; other entries are treated
                                // as compressed local files.
                                if (item.fileUrl.startsWith("http://") || item.fileUrl.startsWith("https://")) {
                                    media.uploadFileName = item.fileName
                                    media.uploadUrl = item.fileUrl
                                } else {
                                    media.fileName = item.fileName
                                    media.compressPath = item.fileUrl
                                    media.isCompressed = true
                                }
                                // path gets the stored address in both cases, whether it is a URL
                                // or a local compressed path.
                                media.path = item.fileUrl
                                media.width = item.width
                                media.height = item.height
                                add(media)
                            }
                        }
                    },
                )
            }
            // Content is restored only after the images; any parse failure jumps to the catch and
            // leaves the current state as it was.
            content.value = draft.optString("content")
        } catch (e: Exception) {
            // 缓存内容无法解析时忽略
        }
    }

    // 获取点评追评详情信息
    fun loadReviewInfo(reviewId: String, nextPageUrl: String) {
        this.reviewId = reviewId
        this.nextPageUrl = nextPageUrl
        // Only fields of a non-null response are applied; failures are only logged.
        launchOnUI {
            showLog("获取点评信息 开始")
            ApiRequester.request(CommentResponse::class.java) {
                it.getReviewInfo(
                    reviewId,
                )
            }
                .onSuccess {
                    showLog("获取点评信息 完成$it")
                    if (it != null) {
                        scoreInfo.value = it.mainReviewInfo
                        productInfo.value = it.skuInfo
                    }
                }
                .onFail { code, msg ->
                    showLog("获取点评信息 失败1 $code -- $msg")
                }
                .onError { code, msg ->
                    showLog("获取点评信息 失败2 $code -- $msg")
                }.process()
            showLog("获取点评信息 结束")
        }
    }

    // 图片选择器
    fun onMediaSelected(list: List<LocalMedia>?) {
        if (!list.isNullOrEmpty()) {
            AppLogger.log("选中文件信息为：" + GsonUtil.toJson(list))
            mediaVisibility.value = View.GONE
            adapter.setAllList(list)
        } else {
            mediaVisibility.value = View.VISIBLE
        }
        updateEmptyState()
    }

    // 发布
    fun publish(view: View) {
        showLog("点击发布点评追评")
        // Repeated taps on the same view id within the DoubleUtils window are ignored.
        if (DoubleUtils.isFastDoubleClick(view.id)) {
            return
        }
        if (isContentEmpty.value == false) {
            info.value = hashMapOf(
                "toastType" to 2,
                "content" to "内容不能为空",
            )
            return
        }

        // Example: with the default limit of 1000, a 1001-character text stops here with a toast.
        if (!content.value.isNullOrBlank() && content.value!!.length > contentMaxLength.value!!) {
            info.value = hashMapOf(
                "toastType" to 2,
                "content" to "内容最多只能输入 ${contentMaxLength.value} 字",
            )
            return
        }

        // Disabled before the work starts; it is re-enabled only on the failure paths inside
        // postCommentAppend.
        canPublish.value = false

        setLoading(true)
        ImageCompressor.compress(this.selectedMedia)
        // Upload must finish before the post, since the post counts uploaded images; the loading
        // indicator is cleared whichever way the post ends.
        launchOnUI {
            uploadImageList(selectedMedia)
            postCommentAppend(reviewId)
            setLoading(false)
        }

        (view.context as? CommentAppendPublishActivity)?.saveSubmitFuncEvent()
    }

    fun openImagePicker(activity: AppCompatActivity, selectedCount: Int) {
        val mimeType = PictureMimeType.ofImage()
        // The picker may add up to 9 minus those already selected, e.g. 6 when 3 are chosen; the
        // result comes back with request code 1.
        EditorMediaHelper.setup(activity, mimeType, 9 - selectedCount)
        ARouter
            .getInstance()
            .build("/multi/media")
            .withInt("chooseMode", mimeType)
            .navigation(activity, 1)
    }

    fun showExitDialog(activity: CommentAppendPublishActivity) {
        TipDialogV2.Builder(activity)
            .setOkText("退出")
            .setCancelText("取消")
            .setTitle("是否退出当前发布？")
            .setListener(
                object : TipDialogListener {
                    override fun dialogOk() {
                        // 保存信息
                        cacheDraft(activity)

                        code.value = 0
                    }

                    override fun dialogCancel() {
                    }
                },
            )
            .build()
            .show()
    }
}
