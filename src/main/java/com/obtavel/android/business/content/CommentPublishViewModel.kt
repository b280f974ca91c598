/*
 * Backs a screen for publishing a product comment: LiveData fields feed the UI, and an image
 * adapter holds the selected media. On exit the images, score and text are cached as JSON, and
 * restoreDraft reloads them only for a matching spuId. Publishing compresses the images, uploads
 * each one that lacks an upload URL, and then posts the comment only when every image has an
 * http(s) URL. initAdapter must run before any method that touches the adapter. loadProductInfo
 * stores the skuId that postComment later sends.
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
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.ImageCompressor
import com.obtavel.android.editor.vm.EditorMediaHelper
import com.obtavel.android.login.stat.MmkvStore
import com.obtavel.android.lookAround.dialog.TipDialogListener
import com.obtavel.android.lookAround.dialog.TipDialogV2
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.util.nettools.ApiRequester
import com.obtavel.android.util.nettools.BaseBVMViewModel
import org.json.JSONObject
import kotlin.jvm.internal.Ref

class CommentPublishViewModel : BaseBVMViewModel() {
    val loading = MutableLiveData(false)
    val hasMedia = MutableLiveData(true)
    val publishEnabled = MutableLiveData(true)
    val visibility = MutableLiveData(View.VISIBLE)
    val wordCount = MutableLiveData(0)
    val contentText = MutableLiveData("")
    val contentMax = MutableLiveData(1000)
    val imageMax = MutableLiveData(9)
    /**
     * Set by toggleViewSelected to 1 when the view becomes selected and 0 when it becomes
     * unselected.
     */
    var selectedFlag = 0
    /**
     * Not set until initAdapter runs; reading it earlier, through adapterMedia, restoreDraft,
     * onMediaSelected or publishing, throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SwiptRecyclerViewAdapterV2
    var productInfo = MutableLiveData<CommentProductInfo>()
    var scoreInfo = MutableLiveData(CommentScoreInfo(5, ""))
    var scoreList = MutableLiveData<List<CommentScoreInfo>>()
    internal var skuId = ""
    internal var nextPageUrl = ""


    /**
     * Re-reads adapter.data on every access, so each use sees the list as it is at that moment.
     */
    private val adapterMedia: List<LocalMedia> get() = adapter.data

    internal fun clearDraft() {
        MmkvStore.remove("commentInputCache")
    }

    fun toggleViewSelected(view: View) {
        // The flag comes from the state before the flip: an unselected view yields 1 and then
        // becomes selected.
        selectedFlag = if (!view.isSelected) {
            1
        } else {
            0
        }
        view.isSelected = !view.isSelected
        view.invalidate()
    }

    fun onExitClick(view: View) {
        val ctx = view.context
        // Other context types, such as a wrapped context, show no dialog.
        if (ctx is CommentPublishActivity) {
            showExitDialog(ctx)
        }
    }

    fun initAdapter(context: Context) {
        adapter = SwiptRecyclerViewAdapterV2(context)
        // imageMax starts at 9, so the !! holds unless something stores null into it.
        adapter.setSelectMax(imageMax.value!!)
        EditorMediaHelper.reset()
    }

    // Restores the cached draft when it belongs to the same product, otherwise drops it
    fun restoreDraft(spuId: String) {
        val raw = MmkvStore.getString("commentInputCache")
        if (raw.isNullOrBlank()) return
        try {
            val json = JSONObject(raw)
            // A cache saved for another product is deleted. Both sides can be empty, because
            // saveDraft writes "" when productInfo was never loaded.
            if (spuId != json.optString("spuId")) {
                clearDraft()
                return
            }
            val imageArray = json.optJSONArray("imgList")
            if (imageArray != null && imageArray.length() > 0) {
                val mediaList = mutableListOf<LocalMedia>()
                for (index in 0 until imageArray.length()) {
                    // An entry that Gson maps to null is skipped; the rest of the list is still
                    // restored.
                    val item = GsonUtil.fromJson(imageArray.get(index).toString(), CommentPicInfo::class.java) ?: continue
                    val media = LocalMedia().apply {
                        // An http(s) URL marks an image that was already uploaded, so it goes into
                        // uploadUrl and uploadImageList skips it. Any other value is a local file,
                        // restored as an already compressed path.
                        if (item.fileUrl.startsWith("http://") || item.fileUrl.startsWith("https://")) {
                            uploadFileName = item.fileName
                            uploadUrl = item.fileUrl
                        } else {
                            fileName = item.fileName
                            compressPath = item.fileUrl
                            isCompressed = true
                        }
                        path = item.fileUrl
                        width = item.width
                        height = item.height
                    }
                    mediaList.add(media)
                }
                // The adapter list is replaced only when the cached array has entries; otherwise
                // the current images stay.
                adapter.setAllList(mediaList)
            }
            // optInt returns 0 for a missing score, which is ignored. A score is applied only if
            // scoreList already holds a matching entry, so restoring before scoreList loads keeps
            // the default of 5.
            val score = json.optInt("score")
            if (score > 0) {
                scoreList.value?.find { it.score == score }?.let {
                    scoreInfo.value = it
                }
            }
            // optString yields "" when content is absent, which clears any text already typed.
            contentText.value = json.optString("content")
        } catch (_: Exception) {
        }
    }

    fun loadProductInfo(skuId: String, nextPageUrl: String) {
        // Kept for postComment, which sends this skuId; nextPageUrl is only stored here.
        this.skuId = skuId
        this.nextPageUrl = nextPageUrl
        launchOnUI {
            showLog("获取产品信息 开始")
            ApiRequester.request(CommentResponse::class.java) { ProductInfoFetcher(skuId)(it) }
                .onSuccess { ProductInfoApplier(this@CommentPublishViewModel)(it) }
                .onFail { code, msg -> ProductInfoFailLogger(this@CommentPublishViewModel).invokeWithError(code, msg) }
                .onError { code, msg -> ProductInfoErrorLogger(this@CommentPublishViewModel).invokeWithError(code, msg) }
                .process()
            showLog("获取产品信息 结束")
        }
    }


    fun onMediaSelected(result: List<LocalMedia>?) {
        // A null or empty pick only shows the add view again; the adapter and hasMedia stay
        // unchanged.
        if (!result.isNullOrEmpty()) {
            AppLogger.log("选中文件信息为：${GsonUtil.toJson(result)}")
            visibility.value = View.GONE
            adapter.setAllList(result)
            hasMedia.value = true
        } else {
            visibility.value = View.VISIBLE
        }
    }

    fun onPublishClick(view: View) {
        showLog("点击发布点评")
        val textValue = contentText.value
        // Length is checked only for non-blank text. With contentMax 1000, a 1001-character text
        // raises a type-2 toast and returns before the double-click guard. Blank text goes on to
        // publish.
        if (!textValue.isNullOrBlank()) {
            val wordCount = contentText.value!!.length
            if (wordCount > contentMax.value!!) {
                info.value = hashMapOf(
                    "toastType" to 2,
                    "content" to "内容最多只能输入 ${contentMax.value} 字"
                )
                return
            }
        }

        // The double-click guard runs after validation, so an over-long text warns on every tap.
        if (DoubleUtils.isFastDoubleClick(view.id)) return
        // The button is re-enabled in this file only when an image lacks an upload URL.
        publishEnabled.value = false
        setLoading(true)
        // Compression is requested on the current list before the coroutine starts uploading.
        ImageCompressor.compress(adapterMedia)
        launchOnUI {
            // Upload finishes before posting, so postComment can check each image's uploadUrl;
            // loading clears after both.
            uploadImageList(adapterMedia)
            postComment(skuId)
            setLoading(false)
        }
        // This runs on every click that passes the checks, whatever the outcome of the publish.
        val ctx = view.context
        if (ctx is CommentPublishActivity) {
            ctx.saveSubmitFuncEvent()
        }
    }

    fun openMediaPicker(activity: AppCompatActivity, selectedCount: Int) {
        val type = PictureMimeType.ofImage()
        // Remaining slots are 9 minus those already chosen; with 3 selected the picker allows 6.
        // Request code 1 identifies the result.
        EditorMediaHelper.setup(activity, type, 9 - selectedCount)
        ARouter.getInstance()
            .build("/multi/media")
            .withInt("chooseMode", type)
            .navigation(activity, 1)
    }

    fun showExitDialog(activity: CommentPublishActivity) {
        TipDialogV2.Builder(activity)
            .setOkText("退出")
            .setCancelText("取消")
            .setTitle("是否退出当前发布？")
            .setListener(object : TipDialogListener {
                override fun dialogCancel() {
                }

                // Cancel does nothing; OK caches the draft before setting code to 0.
                override fun dialogOk() {
                    saveDraft(activity)
                    code.value = 0
                }
            })
            .build()
            .show()
    }

    private suspend fun postComment(skuId: String) {
        showLog("发布点评信息 开始")
        val picList = mutableListOf<CommentPicInfo>().apply {
            adapterMedia.forEach {
                val url = it.uploadUrl
                // Only images with an http(s) upload URL go into the request. Missing dimensions
                // are measured first.
                if (!url.isNullOrBlank() && (url.startsWith("http://") || url.startsWith("https://"))) {
                    if (it.width == 0 || it.height == 0) {
                        compressAndMeasure(it)
                    }
                    add(CommentPicInfo(it.uploadUrl, it.uploadFileName ?: "", it.height, it.width))
                }
            }
        }
        // Every selected image must have been uploaded before the comment is sent
        if (adapterMedia.isNotEmpty() && adapterMedia.size != picList.size) {
            showLog("有图片未上传成功哦！！")
            publishEnabled.value = true
            info.value = hashMapOf(
                "toastType" to 1,
                "content" to "发布失败"
            )
            return
        }
        // The request gets a fresh ArrayList copy of the collected pictures.
        ApiRequester.request(CommentResponse::class.java) { PostCommentRequest(contentText.value ?: "", this@CommentPublishViewModel, ArrayList(picList))(it) }
            .onSuccess { PostCommentSucceeded(this)(it) }
            .onFail { code, msg -> PostCommentFailedWithToast(this).invokeWithError(code, msg) }
            .onError { code, msg -> PostCommentFailedSimple(this).invokeWithError(code, msg) }
            .process()
        showLog("发布点评信息 结束")
    }

    private fun compressAndMeasure(it: LocalMedia) {
        // The source path is compressPath if compressed; otherwise androidQToPath when non-empty,
        // else path. A content URI is replaced by realPath. saveDraft and uploadImageList repeat
        // this choice.
        var compressPath = if (it.isCompressed) {
            it.compressPath
        } else {
            if (TextUtils.isEmpty(it.androidQToPath)) it.path else it.androidQToPath
        }
        if (MimeType.isContent(compressPath)) {
            compressPath = it.realPath
        }
        // The callback writes the measured size back onto the same LocalMedia.
        ImageCompressor.measure(compressPath) { width, height ->
            it.width = width
            it.height = height
        }
    }

    // Caches images, score and text so the draft can be restored later
    private fun saveDraft(context: Context) {
        // Images are compressed and any without a size are measured, so the cached entries carry
        // dimensions.
        ImageCompressor.compress(adapterMedia)
        val data = mutableListOf<CommentPicInfo>().apply {
            adapterMedia.forEach {
                if (it.width == 0 || it.height == 0) {
                    var compressPath = if (it.isCompressed) {
                        it.compressPath
                    } else {
                        if (TextUtils.isEmpty(it.androidQToPath)) it.path else it.androidQToPath
                    }
                    if (MimeType.isContent(compressPath)) {
                        compressPath = it.realPath
                    }
                    ImageCompressor.measure(compressPath) { width, height ->
                        it.width = width
                        it.height = height
                    }
                }
                // Uploaded images are cached by remote URL, and others by compressPath.
                // restoreDraft tells them apart by the http(s) prefix.
                val uploadUrl = it.uploadUrl
                if (!uploadUrl.isNullOrBlank() && (uploadUrl.startsWith("http://") || uploadUrl.startsWith("https://"))) {
                    add(CommentPicInfo(uploadUrl, it.uploadFileName ?: "", it.height, it.width))
                    return@forEach
                }
                add(CommentPicInfo(it.compressPath, it.fileName ?: "", it.height, it.width))
            }
        }

        // The keys match those read in restoreDraft. A missing score is stored as 0, which
        // restoreDraft ignores.
        val cache = hashMapOf<String, Any?>()
        cache["imgList"] = data//图片
        cache["score"] = scoreInfo.value?.score ?: 0//评分
        cache["content"] = contentText.value ?: ""//点评内容
        cache["spuId"] = productInfo.value?.spuId ?: ""
        MmkvStore.putValue("commentInputCache", GsonUtil.toJson(cache))
    }


    // Uploads every image that has no upload URL yet
    private suspend fun uploadImageList(files: List<LocalMedia>?) {
        showLog("上传文件开始")
        // For a null or empty list, only the start line is logged; no timing is reported.
        if (files.isNullOrEmpty()) return
        val start = System.currentTimeMillis()
        files.forEachIndexed { index, file ->
            if (TextUtils.isEmpty(file.uploadUrl)) {
                var compressPath = if (file.isCompressed) {
                    file.compressPath
                } else {
                    if (TextUtils.isEmpty(file.androidQToPath)) file.path else file.androidQToPath
                }
                if (MimeType.isContent(compressPath)) {
                    compressPath = file.realPath
                }
                showLog("开始第${index}次上传文件")
                // The chosen path is passed to UploadImageRequest inside a Ref.ObjectRef holder.
                val path = Ref.ObjectRef<String>().apply { element = compressPath }
                ApiRequester.request(CommentResponse::class.java) { UploadImageRequest(path)(it) }
                    .onSuccess { UploadSuccessHandler(this, file)(it) }
                    .onFail { code, msg -> UploadRetryFailureHandler(this).createAndInvoke(code, msg) }
                    .onError { code, msg -> UploadFailureHandler(this).createAndInvoke(code, msg) }
                    .process()
                showLog("结束第${index}次上传文件")
            }
        }
        // Elapsed time in milliseconds for the whole loop.
        showLog("耗时  ${System.currentTimeMillis() - start}")
        // Logs each image's uploadUrl, including those still empty or null after a failed upload.
        showLog("上传文件结束 ${GsonUtil.toJson(files.map { it.uploadUrl }.toList())}")
    }

}
