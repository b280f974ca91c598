/*
 * Drives a note-editing screen. It holds the title, body text, chosen subject, related products
 * and edit status flags as LiveData, checks the input, uploads the selected media and then posts
 * the note. When the user taps post, publish takes one of two paths. A single video is handed to
 * MediaUploader. Images are compressed and uploaded in parallel, then a signed JSON request is
 * built with buildPublishRequest. Every server reply goes through handleUploadResult, and failures
 * reach fail on the main thread. The media comes from a MediaProvider that must be set before
 * publishing, and the fields errorMessage, isPendingPost and uploadedVideo are shared across these
 * steps.
 */
package com.obtavel.android.editor.vm;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.util.MimeType;
import com.obtavel.android.MAppliction;
import com.obtavel.android.api.ApiUrls;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.common.ImageCompressor;
import com.obtavel.android.common.JoinUtil;
import com.obtavel.android.editor.bean.PublishDataBean;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.editor.bean.StarInfo;
import com.obtavel.android.editor.bean.SubjectCheck;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.editor.request.ISubjectEditRequest;
import com.obtavel.android.editor.subject.FlagUtils;
import com.obtavel.android.lookAround.bean.UploadImageInfo;
import com.obtavel.android.lookAround.bean.UploadVideoInfo;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.MediaUploader;
import com.obtavel.android.util.ClickUtil;
import com.obtavel.android.util.net.gson.GsonUtil;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.widget.HeaderView;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

import com.obtavel.android.lookaround.service.BaseService;

/**
 * The request interface type parameter is what the inherited iRequest field exposes; every network
 * call here (publish, image upload, subject check) goes through it.
 */
public class EditSubjectViewModel extends MVVMViewModel<ISubjectEditRequest> {

    /**
     * The status values are distinct powers of two, so addStatus and removeStatus can combine and
     * clear them as bits in statusFlags.
     */
    public static int STATUS_DRAFT = 1;
    public static int STATUS_EDITED = 2;
    public static int STATUS_UPLOADING = 4;
    public static int STATUS_READY = 16;
    public static int STATUS_PENDING = 32;
    
    /**
     * In the shown code, the title limit is only shown to the UI through titleMaxLength; only the
     * content limit is enforced, by validateContent.
     */
    public final int maxSubjectLength = 30;
    public final int maxContentLength = 1000;
    public final int minMediaCount = 1;

    //==================UI 绑定==================
    public MutableLiveData<String> pageNameData = new MutableLiveData<>("");

    public MutableLiveData<String> contentTip = new MutableLiveData<>();

    public MutableLiveData<String> subtitleText = new MutableLiveData<>();

    public MutableLiveData<Integer> selectedCount = new MutableLiveData<>(0);

    public MutableLiveData<String> contentText = new MutableLiveData<>();

    public MutableLiveData<String> titleText = new MutableLiveData<>();

    /**
     * Holds the title limit as text, "30", so a layout can bind it directly.
     */
    public MutableLiveData<String> titleMaxLength = new MutableLiveData<>("" + maxSubjectLength);

    public MutableLiveData<Integer> uploadCount = new MutableLiveData<>(0);

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public MutableLiveData<RelatedProductInfo> selectedProduct = new MutableLiveData<>();

    /**
     * Starts as a non-null empty list so clearSelection can clear its value without a null check.
     */
    public MutableLiveData<List<String>> imageUrls = new MutableLiveData<>(new ArrayList<>());

    /**
     * 关联的商品列表
     */
    public List<RelatedProductInfo> relatedProducts = new ArrayList<>();
    /**
     * 当前标签
     */
    public MutableLiveData<SubjectItem> selectedSubject = new MutableLiveData<>();

    /**
     * 当前选择的图片
     */
    public MutableLiveData<LocalMedia> currentMedia = new MutableLiveData<>();

    public MutableLiveData<List<StarInfo>> starList = new MutableLiveData<>();

    public MutableLiveData<List<SubjectItem>> subjectList = new MutableLiveData<>();

    public MutableLiveData<List<SubjectItem>> subjectSearchResults = new MutableLiveData<>();

    public MutableLiveData<Long> lastSaveTime = new MutableLiveData<>();
    /**
     * 数据是否保存可用
     */
    public MutableLiveData<Boolean> saveEnabled = new MutableLiveData<>();
    /**
     * 合法性检查
     */
    public MutableLiveData<SubjectCheck> subjectCheck = new MutableLiveData<>();

    /**
     * Every file listed here is deleted in destroy; deletion errors are swallowed.
     */
    private List<File> tempFiles;

    public int maxImageCount = 6;
    public FutureTask pendingTask;

    private Activity activity;

    /**
     * Source of the selected media. publish and every ImageUploadTask call it, so it must be set
     * through setMediaProvider before post is tapped.
     */
    private MediaProvider mediaProvider;

    /**
     * 本次编辑状态
     */
    public int statusFlags = 0;

    /**
     * Starts at -1, which matches neither 0 nor 1, so the first setSaveStatus call always pushes a
     * value to saveEnabled.
     */
    private int lastSaveStatus = -1;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void create() {

    }

    @Override
    protected void pause() {

        // Reports how long the page was open, measured from the inherited openTime; any analytics
        // exception is swallowed so pausing is never interrupted.
        try {
            long time = System.currentTimeMillis() - openTime;
            AnalyticsTracker.reportPageDuration(MAppliction.getInstance(), getPageName(), pageNameData.getValue(), time);
        } catch (Exception e) {

        }
    }

    @Override
    protected void destroy() {
        super.destroy();

        // Runs after super.destroy; each temp file is removed by its path string.
        try {
            if (tempFiles != null) {
                for (int k = 0; k < tempFiles.size(); k++) {
                    com.obtavel.android.util.FileUtils.deleteFile(tempFiles.get(k).toString());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 验证标题
     */
    private boolean validateTitle() {

        String tempTitle = titleText.getValue();
        // Rejects only null or empty titles; a title of spaces passes here and is caught later by
        // the trimmed check in buildPublishRequest.
        if (TextUtils.isEmpty(tempTitle)) {
            totastInfo.setValue("标题不能为空");
            return false;
        }
        return true;
    }


    /**
     * 验证内容
     */
    private boolean validateContent() {
        String tempContent = contentText.getValue();
        // Empty content is allowed. Only length is checked: 1000 characters pass and 1001 fail,
        // with a toast.
        if (TextUtils.isEmpty(tempContent)) {
            return true;
        } else {
            if (tempContent.length() > maxContentLength) {
                totastInfo.setValue("内容最多只能输入" + maxContentLength + "个字");
                return false;
            }
        }
        return true;
    }

    @org.jetbrains.annotations.NotNull
    private String getPageName() {
        return "";
    }

    public void post(View view) {

        // ClickUtil throttles repeated taps; a rejected tap does nothing.
        if (!ClickUtil.canClick()) return;
        if (validateTitle()) {
            if (validateContent()) {
                // publish returns early unless this flag is set, so a post has to go through these
                // checks first.
                isPendingPost = true;
                AnalyticsTracker.trackClick(view.getContext(), getPageName(), pageNameData.getValue(), "");

                publish(view);
            }

        }

    }

    private boolean isCompressing;
    private boolean isPendingPost;
    private String errorMessage = "";

    /**
     * Can be called again after compression finishes. It only proceeds while isPendingPost is
     * true, and clears the flag once it commits to publishing.
     */
    public void publish(View view) {
        if (isCompressing) {
            Log.d("zhou", "=================== 视频正在压缩，视频压缩完成后会自动上传 ===================");
        }
        // Rechecks the title because publish is public and can be reached without going through
        // post.
        if (!StringUtil.isNotEmpty(titleText.getValue())) {
            totastInfo.setValue("标题不能为空");
            return;
        }

        // Returning here leaves isPendingPost set, so a later call can still publish once
        // compression is over.
        if (isCompressing) return;

        if (!isPendingPost) return;

        // An expired login logs the user out and opens the login route; isPendingPost stays true.
        if (UserManager.needLogin()) {
            LoginHelper.logout();
            ARouter.getInstance().build("/login/activity").navigation();
            return;
        }

        // Resets the per-attempt state: upload tasks write errorMessage, and the image path checks
        // uploadedVideo.
        isPendingPost = false;
        errorMessage = "";
        uploadedVideo = null;

        Log.d("zhou", "================= 开始发布笔记 ===================");
        showProgress.setValue(true);

        List<LocalMedia> mediaList = mediaProvider.getLocalMedia();

        // Video mode applies only when exactly one item is selected and it is a video. Several
        // items, a single image or a null list all take the image path.
        if (mediaList != null && mediaList.size() == 1 && PictureMimeType.isHasVideo(mediaList.get(0).getMimeType())) {
            isImageMode = false;
            for (int selectedImageIndex = 0; selectedImageIndex < mediaList.size(); selectedImageIndex++) {

                final LocalMedia media = mediaList.get(selectedImageIndex);

                if (PictureMimeType.isHasVideo(media.getMimeType())) {

                    String videoPath = media.getPath();

                    // Content URIs are swapped for the real file path before the upload. Upload
                    // exceptions are only printed, so the progress indicator is left to later
                    // callbacks.
                    if (MimeType.isContent(videoPath)) {
                        videoPath = media.getRealPath();
                    }

                    try {
                        MediaUploader.getInstance().upload(videoPath, media.getFileName(), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        } else {
            // The image path runs compression, upload and the publish request on an io thread, and
            // delivers results on the main thread.
            isImageMode = true;
            // 开启发送
            compositeDisposable.add(Flowable
                    .create(new FlowableOnSubscribe<BaseResult<List<LocalMedia>>>() {
                        @Override
                        public void subscribe(FlowableEmitter<BaseResult<List<LocalMedia>>> emitter) throws Exception {

                            // The list is read again inside the subscription, so compression and
                            // uploads run on the io thread. Compression happens first so each task
                            // can use the compressed path.
                            List<LocalMedia> mediaList = mediaProvider.getLocalMedia();
                            ImageCompressor.INSTANCE.compress(mediaList);
                            if (!mediaList.isEmpty()) {
                                AppLogger.INSTANCE.debug("-------------------------------------开始上传文件-------------------------------------");
                                // 计数器
                                CountDownLatch latch = new CountDownLatch(mediaList.size());
                                // 图片处理
                                ExecutorService executorService = Executors.newCachedThreadPool();
                                for (int selectedImageIndex = 0; selectedImageIndex < mediaList.size(); selectedImageIndex++) {
                                    final LocalMedia media = mediaList.get(selectedImageIndex);
                                    executorService.execute(new ImageUploadTask(view.getContext(), media, selectedImageIndex, latch));
                                }

                                try {
                                    // Waits at most 60 seconds; on timeout only the message is
                                    // recorded. Tasks still running go on writing URLs until they
                                    // finish.
                                    if (!latch.await(60, TimeUnit.SECONDS)) {
                                        errorMessage = "上传图片超时！";
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppLogger.INSTANCE.info("倒计时过程中异常中断");
                                }

                                AppLogger.INSTANCE.info("");
                                try {
                                    // shutdown accepts no new tasks but does not interrupt uploads
                                    // already running.
                                    executorService.shutdown();
                                } catch (Exception e) {

                                }
                            }

                            try {
                                // A non-empty errorMessage from any task turns the whole batch
                                // into a -1 result. Otherwise a 0 result carries the list whose
                                // upload URLs the tasks filled in.
                                if (!emitter.isCancelled()) {
                                    if (!TextUtils.isEmpty(errorMessage)) {
                                        emitter.onNext(new BaseResult<List<LocalMedia>>("-1", errorMessage, new ArrayList<>()));
                                    } else {
                                        emitter.onNext(new BaseResult<List<LocalMedia>>("0", "", mediaList));
                                    }
                                    emitter.onComplete();
                                }
                            } catch (Exception e) {
                                // If emitting throws, a -1 result with an empty list is sent
                                // instead.
                                if (!emitter.isCancelled()) {
                                    emitter.onNext(new BaseResult<List<LocalMedia>>("-1", "", new ArrayList<>()));
                                }
                            }
                        }
                    }, BackpressureStrategy.BUFFER)
                    .flatMap(new Function<BaseResult<List<LocalMedia>>, Flowable<String>>() {

                        @Override
                        public Flowable<String> apply(BaseResult<List<LocalMedia>> it) throws Throwable {
                            AppLogger.INSTANCE.info("上传图片 结果转换为 提交数据格式");
                            if (it != null && "0".equals(it.getErrcode())) {
                                List<Map<String, Object>> result = new ArrayList<>();
                                String imagesUrls = null;
                                boolean errorStatus = false;
                                if (it.getData() != null && !it.getData().isEmpty()) {

                                    int videoCount = 0;
                                    List<String> uploadUrls = null;
                                    for (LocalMedia media : it.getData()) {
                                        if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                            videoCount++;
                                        } else {
                                            if (uploadUrls == null) {
                                                uploadUrls = new ArrayList<>();
                                            }
                                            if (!StringUtil.isEmpty(media.getUploadUrl())) {
                                                uploadUrls.add(media.getUploadUrl());
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("", media.getUploadUrl());
                                                map.put("width", media.getWidth());
                                                map.put("height", media.getHeight());
                                                map.put("", media.getFileName());
                                                result.add(map);
                                            }
                                        }
                                    }

                                    // A list containing a video needs uploadedVideo to be set. For
                                    // images, every item must have a URL: with 3 images and 2
                                    // URLs, 2 < 3 marks an error.
                                    if (videoCount > 0) {
                                        if (uploadedVideo == null) {
                                            errorStatus = true;
                                        }
                                    } else {
                                        // mediaList here is the list read at the start of publish,
                                        // not the one inside the subscription.
                                        if (uploadUrls == null || uploadUrls.isEmpty() || uploadUrls.size() < mediaList.size()) {
                                            errorStatus = true;
                                        }
                                        if (!errorStatus) {
                                            imagesUrls = JoinUtil.INSTANCE.join(uploadUrls, "");
                                        }
                                    }

                                }


                                // The result's own message is preferred over the generic
                                // upload-failure text.
                                if (errorStatus) {
                                    if (!TextUtils.isEmpty(it.getErrmsg())) {
                                        throw new Throwable(it.getErrmsg());
                                    }
                                    throw new Throwable("上传图片失败！");
                                }

                                String productJson = buildProductJson();

                                // The returned Flowable replaces the upload result, so the success
                                // consumer receives the server's reply string.
                                return buildPublishRequest(imagesUrls, productJson, GsonUtil.INSTANCE.toJson(result));

                            } else if (it == null || TextUtils.isEmpty(it.getErrmsg())) {
                                throw new Throwable("上传图片失败！");
                            }
                            throw new Throwable(it.getErrmsg());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> onUploadSuccess(view, s), new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Hides progress and shows the message through fail. The picture cache
                            // is cleared only when isImageMode is false.
                            showProgress.setValue(false);
                            if (throwable == null || TextUtils.isEmpty(throwable.getMessage())) {
                                fail("");
                            } else {
                                AppLogger.INSTANCE.info(throwable.getMessage());
                                fail(throwable.getMessage());
                            }
                            AppLogger.INSTANCE.debug("发送异常打印 \n<----->" + throwable.getMessage() + "<----->");
                            if (isImageMode) {
                                return;
                            }
                            showLog("cache clear :: 异常后清理缓存");
                            com.luck.picture.lib.tools.PictureFileUtils.deleteAllCacheDirFile(activity);
                        }
                    }));
        }
    }

    /**
     * Success callback of the image pipeline on the main thread; s is the raw publish response.
     */
    private void onUploadSuccess(View view, String s) throws Throwable {
        AppLogger.INSTANCE.info("上传图片 成功！准备提交数据");
        handleUploadResult(s, view.getContext());
    }

    /**
     * Stores the video file id so buildPublishRequest adds videoFileId. The images JSON is empty,
     * so the images field is written as null. Errors only hide the progress indicator and show no
     * toast.
     */
    public void submitVideo(final Context context, String id) {
        videoFileId = id;
        final String productJson = buildProductJson();
        compositeDisposable.add(observe(buildPublishRequest("", productJson, ""))
                .subscribe(new Consumer<String>() {

                    @Override
                    public void accept(String s) throws Throwable {
                        showProgress.setValue(false);
                        handleUploadResult(s, context);
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable e) throws Throwable {
                        e.printStackTrace();
                        showProgress.setValue(false);
                    }

                }));
    }

    /**
     * Cleared at the start of each publish; the image path treats a list with a video as failed
     * while this is null.
     */
    private UploadVideoInfo uploadedVideo;

    /**
     * Hides progress first, so every branch ends with the indicator gone. A JSONException is only
     * printed, with no toast.
     */
    private void handleUploadResult(String result, Context context) {
        showLog("result is --- " + result + " ---");
        showProgress.setValue(false);
        if (!StringUtil.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                // optInt returns 0 when errcode is missing, so a reply without errcode counts as
                // success.
                int errcode = json.optInt("errcode");
                String errmsg = json.optString("errmsg");
                if (errcode == 0) {
                    // A success needs a data object; for example, {"errcode":0,"data":{}} finishes
                    // the page without navigating.
                    if (json.has("data")) {
                        JSONObject data = json.getJSONObject("data");
                        if (data.has("navigateUrl")) {
                            // A navigateUrl in the reply is handed to WebViewShouldUtil, using the
                            // stored activity, before the page finishes.
                            String navigateUrl = data.optString("navigateUrl");
                            WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(getActivity());
                            webViewShouldUtil.handleUrl(navigateUrl);
                        }
                        finish();
                        showLog("");
                    } else {
                        fail(errmsg);
                    }
                } else {
                    fail(errmsg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fail("");
        }

    }

    /**
     * Posts to the main looper, so worker threads can call it. Clearing compositeDisposable
     * cancels every subscription this view model added there.
     */
    public void fail(final String s) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                totastInfo.setValue(s);
                showProgress.setValue(false);
                compositeDisposable.clear();
            }
        });
    }

    /**
     * One task per selected item, run on the publish executor. It writes the upload result into
     * the provider's item at index and records failures in the shared errorMessage.
     */
    class ImageUploadTask implements Runnable {

        private LocalMedia media;
        private CountDownLatch latch;
        private Context context;
        private int index;

        public ImageUploadTask(Context context, LocalMedia media, int index, CountDownLatch latch) {
            this.latch = latch;
            this.media = media;
            this.index = index;
            this.context = context;
        }

        @Override
        public void run() {
            // Items that already carry an upload URL are not uploaded again; they only count down
            // the latch.
            if (TextUtils.isEmpty(media.getUploadUrl())) {
                String imageToUploadUrl;
                // Path preference is the compressed path, then the Android Q copy path, then the
                // original path. A content URI is replaced by the real path.
                if (media.isCompressed()) {
                    imageToUploadUrl = media.getCompressPath();
                    AppLogger.INSTANCE.debug("图片已压缩，压缩地址=" + media.getCompressPath());
                } else {
                    if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                        imageToUploadUrl = media.getPath();
                    } else {
                        imageToUploadUrl = media.getAndroidQToPath();
                    }
                    AppLogger.INSTANCE.debug("" + imageToUploadUrl);
                }

                if (MimeType.isContent(imageToUploadUrl)) {
                    imageToUploadUrl = media.getRealPath();
                    AppLogger.INSTANCE.debug("图片为URI，转换出图片地址=" + imageToUploadUrl);
                }
                AppLogger.INSTANCE.debug("" + media.getMimeType() + "" + new File(imageToUploadUrl).length());
                File file = new File(imageToUploadUrl);
                // Files over 10 * 1024 * 1024 = 10,485,760 bytes are not uploaded and are recorded
                // as errors.
                if (file.length() > 10 * 1024 * 1024) {
                    reportUploadError("图片过大，请压缩后重传！");
                } else {
                    BaseResult<String> imageUrlResp = null;
                    try {
                        imageUrlResp = uploadFile(imageToUploadUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                        reportUploadError("");
                    }
                    if (imageUrlResp != null) {
                        if ("0".equals(imageUrlResp.getErrcode())) {
                            // The reply data is parsed as UploadImageInfo, and its file name
                            // becomes the item's upload URL. The size check guards against the
                            // provider's list having shrunk during the upload.
                            UploadImageInfo imageInfo = com.alibaba.fastjson.JSON.parseObject(imageUrlResp.getData(), UploadImageInfo.class);
                            if (imageInfo != null) {
                                if (mediaProvider.getLocalMedia().size() > index) {
                                    mediaProvider.getLocalMedia().get(index).setUploadUrl(imageInfo.getFileName());
                                }
                            }
                        } else {
                            reportUploadError(imageUrlResp.getErrmsg());
                        }
                    } else {
                        reportUploadError("图片上传失败！");
                    }
                }
            }
            // Counting down at the end of the run lets the publish thread stop waiting once every
            // task has finished.
            latch.countDown();
        }

        /**
         * Keeps only the first recorded error; later ones are only logged.
         */
        private void reportUploadError(String errorInfo) {
            AppLogger.INSTANCE.info("upload image error:" + errorInfo);
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = errorInfo;
            }
        }

        /**
         * Sends the file as a multipart form with a file part and tips=1. The call runs
         * synchronously on the executor thread and returns the parsed body, which may be null.
         */
        public BaseResult<String> uploadFile(String fileName) throws IOException {

            File file = new File(fileName);

            AppLogger.INSTANCE.debug("上传图片地址为：" + fileName + ",size = " + file.length());

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart("file", file.getName(), fileBody);
            builder.addFormDataPart("tips", "1");
            MultipartBody body = builder.build();

            return (BaseResult) iRequest.uploadImageFile(BaseService.UPLOAD_IMAGE_URL, body).execute().body();
        }
    }


    public void setMediaProvider(MediaProvider mediaProvider) {
        this.mediaProvider = mediaProvider;
    }

    /**
     * Set by publish; the image pipeline's error consumer reads it to decide whether to clear the
     * picture cache.
     */
    boolean isImageMode;

    private String videoFileId;

    private int pendingCount = 0;

    /**
     * Builds the signed JSON body for the publish call. The title and content are trimmed, and
     * empty content is left out. A blank title makes it return a Flowable of the error text
     * instead of a request. Exceptions while filling params are only logged, so whatever was
     * filled is still posted.
     */
    public Flowable<String> buildPublishRequest(String imagesUrls, String products, String imagesJson) {

        JSONObject params = new JSONObject();
        try {
            params.put("loginToken", com.obtavel.android.manager.UserManager.getLoginToken());
            params.put("userId", com.obtavel.android.manager.UserManager.getUserId());
            params.put("", com.obtavel.android.manager.DeviceInfoManager.getInstance().deviceId);
            params.put("appChannelNo", com.obtavel.android.manager.DeviceInfoManager.channelNo);
            params.put("", com.obtavel.android.manager.DeviceInfoManager.getInstance().getVersionName());
            params.put("", com.obtavel.android.manager.DeviceInfoManager.getInstance().getVersionCode());
            params.put("", "and");
            params.put("", String.valueOf(System.currentTimeMillis() / 1000));
            if (TextUtils.isEmpty(imagesJson)){
                params.put("", null);
            }else {
                params.put("", imagesJson);
            }
            if (!TextUtils.isEmpty(videoFileId)) {
                params.put("videoFileId", videoFileId);
            }

            // subjectId stays an empty string when no check result exists. Otherwise the id is
            // concatenated onto "" so it is sent as text.
            String subjectId = "";
            if (this.subjectCheck.getValue() != null) {
                subjectId = subjectId + this.subjectCheck.getValue().getSubjectId();
            }

            String titleText = this.titleText.getValue();
            if (titleText == null || TextUtils.isEmpty(titleText.trim())) {
                return Flowable.fromArray("标题不能为空");
            }
            params.put("subjectName", titleText.trim());

            String contentText = this.contentText.getValue();
            if (contentText != null && !TextUtils.isEmpty(contentText.trim())) {
                params.put("subjectDesc", contentText.trim());
            }
            params.put("subjectId", subjectId);

            // RequestSigner.sign receives params with every field already added. The log uses a
            // copy with loginToken removed.
            com.obtavel.android.network.sign.RequestSigner.sign(params);
            // 日志中不输出登录凭证
            JSONObject logParams = new JSONObject(params.toString());
            logParams.remove("loginToken");
            AppLogger.INSTANCE.debug("" + logParams.toString());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.INSTANCE.debug("发布数据前问题 -- " + e.getMessage());
        }


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());

        return iRequest.postInfo(ApiUrls.PUBLISH_SUBJECT, requestBody);

    }

    /**
     * @param flag 添加状态
     */
    public void addStatus(int flag) {
        // An already-set flag returns early, so saveEnabled is not touched.
        if (FlagUtils.hasFlag(statusFlags, flag)) {
            return;
        }

        statusFlags = statusFlags | flag;
        setSaveStatus();
    }

    /**
     * Clears the given bits; for example, flags 18 with STATUS_EDITED removed leave 16.
     */
    public void removeStatus(int flag) {
        int tempFlags = ~flag;
        statusFlags = tempFlags & statusFlags;
        setSaveStatus();
    }

    /**
     * Collapses the flags to 1 or 0 and emits only on a change. Going from 0 to 4 emits true;
     * going from 4 to 20 emits nothing.
     */
    private void setSaveStatus() {
        int newStatus = statusFlags > 0 ? 1 : 0;
        if (newStatus == lastSaveStatus) {
            return;
        }
        lastSaveStatus = newStatus;

        this.saveEnabled.setValue(newStatus == 1);
    }


    /**
     * Only a reply with errcode "0" updates subjectCheck; errors are ignored and leave the
     * previous value.
     */
    public void checkSubject(String content) {
        observe(iRequest.checkSubject(content))
                .subscribe(new Consumer<BaseResult<SubjectCheck>>() {

                    @Override
                    public void accept(BaseResult<SubjectCheck> it) throws Throwable {
                        if (it != null && "0".equals(it.getErrcode())) {
                            subjectCheck.setValue(it.getData());
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable t) throws Throwable {
                    }
                });
    }

    public HeaderView.ClickListener headerCallback = new HeaderView.ClickListener() {
        @Override
        public void onBackClick() {

        }

        @Override
        public void onFunctionClick() {

        }
    };


    /**
     * Clears the lists in place without calling setValue, so observers of imageUrls get no update
     * from this call.
     */
    public void clearSelection() {
        relatedProducts.clear();
        imageUrls.getValue().clear();
        uploadedVideo = null;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns 0 for null, "" or "--", and also when parsing fails. For example, "123" gives 123
     * and "abc" gives 0 through the caught NumberFormatException.
     */
    public int parseIntOrZero(String id) {
        try {
            if ("".equals(id) || id == null || "--".equals(id)) {
                return 0;
            } else if (id.contains("")) {
                return Integer.valueOf(id.replace("", "").trim());
            } else if (id.contains("")) {
                return Integer.valueOf(id.replace("", "").trim());
            } else {
                return Integer.valueOf(id);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * 添加流商品JSON
     */
    public String buildProductJson() {

        PublishDataBean publishDataBean = new PublishDataBean(new ArrayList<>(), new ArrayList<>());
        if (!relatedProducts.isEmpty()) {
            for (int i = 0; i < relatedProducts.size(); i++) {
                RelatedProductInfo productItem = relatedProducts.get(i);
                addProductToBean(i + 1, productItem, publishDataBean);
            }
        }
        return GsonUtil.INSTANCE.toJson(publishDataBean);
    }

    private void addProductToBean(int index, RelatedProductInfo productItemInfo, PublishDataBean publishDataBean) {

        HashMap<String, Object> item = new HashMap<>();
        // Products flagged 1 keep their ids as the given strings. Others have their ids converted
        // with parseIntOrZero, so bad ids become 0.
        if (productItemInfo.isJd() == 1) {
            item.put("link", productItemInfo.getProductId());
            item.put("name", productItemInfo.getSkuName());
            item.put("price", productItemInfo.getPrice());
            item.put("", productItemInfo.getSkuPic());
            item.put("", 0);
            item.put("score", productItemInfo.getScoreValue());
            item.put("", productItemInfo.getSkuId());
            item.put("sort", index);
            publishDataBean.getJd().add(item);
        } else {
            item.put("productId", parseIntOrZero(productItemInfo.getProductId()));
            item.put("", parseIntOrZero(productItemInfo.getSpuId()));
            item.put("", parseIntOrZero(productItemInfo.getSkuId()));
            item.put("", 0);
            item.put("score", productItemInfo.getScoreValue());
            item.put("price", productItemInfo.getPrice());
            item.put("name", productItemInfo.getSkuName());
            item.put("", productItemInfo.getSkuPic());
            item.put("sort", index);
            publishDataBean.getZol().add(item);
        }
    }


    /**
     * Implemented by the screen. getLocalMedia is called several times per publish, including from
     * worker threads. URLs that ImageUploadTask writes by index reach the request only if repeated
     * calls return the same items.
     */
    public interface MediaProvider {

        /**
         * 获取选中照片列表
         *
         * @return List<LocalMedia>
         */
        List<LocalMedia> getLocalMedia();

        void uploadSuccess(boolean videoMode);

    }

}
