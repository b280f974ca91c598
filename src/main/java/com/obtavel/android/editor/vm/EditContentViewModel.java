/*
 * The view model behind a note editor. It holds the title, body, topic, community and
 * related-product state in LiveData and checks the input. To publish, it compresses images with
 * Luban unless the post is a single video, then uploads every media file in parallel and waits up
 * to 60 seconds for them. After that it posts one JSON request that carries the uploaded URLs, the
 * video info, the topic and community ids and the goods JSON. Upload tasks write back through the
 * shared uploadVideoInfo field and through PublishCallback's media list. setPublishCallback must
 * therefore be called before publishing. A successful publish ends in joinCommunity and
 * onDataReady(true).
 */
package com.obtavel.android.editor.vm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.yalantis.ucrop.util.MimeType;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.editor.EditorEvent;
import com.obtavel.android.stat.comment.ContentPublishEvents;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.common.JoinUtil;
import com.obtavel.android.common.MediaPublishHelper;
import com.obtavel.android.csg.data.StarInfoParser;
import com.obtavel.android.csg.network.EditApi;
import com.obtavel.android.editor.subject.FlagUtils;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.editor.bean.PublishDataBean;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.editor.bean.StarInfo;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.data.holder.TypedLabel;
import com.obtavel.android.lookAround.bean.UploadImageInfo;
import com.obtavel.android.lookAround.bean.UploadVideoInfo;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.lookaround.service.BaseService;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.converter.JsonParser;
import com.obtavel.android.video.videocompressor.VideoCompressor;
import com.obtavel.android.widget.HeaderView;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * iRequest, compositeDisposable, observe, totastInfo, showProgress, openTime and finish are not
 * declared here, so they come from MVVMViewModel or its ancestors.
 */
public class EditContentViewModel extends MVVMViewModel<EditApi> {

    /**
     * Supplies the selected media and receives onDataReady. The publish pipeline dereferences it
     * without a null check, so it must be set before publishNote runs. joinCommunity does check
     * for null.
     */
    private PublishCallback publishCallback;
    private Activity activity;
    /**
     * onSubmitClick sets this to true after checking the input. publishNote clears it just before
     * starting the pipeline and returns early while it is false, so calling publishNote directly
     * without onSubmitClick does nothing.
     */
    private boolean submitting;
    public HeaderView.ClickListener headerListener = new HeaderView.ClickListener() {
        @Override
        public void onBackClick() {

        }

        @Override
        public void onFunctionClick() {

        }
    };
    /**
     * Matches the initial titleLimitText value of "35".
     */
    public final int maxTitleLength = 35;
    /**
     * checkContent enforces this limit against String.length(), so the count is in UTF-16 units
     * and not in visible characters.
     */
    public final int maxContentLength = 1000;
    /*****
     * Model层数据声明
     *****/
    public MutableLiveData<String> pageTitle = new MutableLiveData<>("首页底导航加号");
    /**
     * The draft text passed in by the screen; nothing in this class reads it.
     */
    public MutableLiveData<String> draftContent = new MutableLiveData<>();
    /**
     * The fallback community. joinCommunity and buildPublishRequest use it when the chosen topic
     * has no communityId of its own.
     */
    public MutableLiveData<String> defaultCommunityId = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedStatus = new MutableLiveData<>(0);
    /**
     * The video compression in flight. compressVideo creates it, and it is nulled only after get()
     * returns normally.
     */
    public FutureTask compressTask;
    /**
     * Remembered by attachCompressedFiles so that destroy can delete the compressed outputs.
     */
    private List<File> compressedFiles;
    /**
     * trackPublishSuccess subtracts this from the current time. If it was never set, unboxing the
     * null throws, the exception is swallowed and no event is sent.
     */
    public MutableLiveData<Long> startTime = new MutableLiveData<>();
    /**
     * 编辑的正文内容
     */
    public MutableLiveData<String> contentText = new MutableLiveData<>();
    /**
     * 编辑的标题
     */
    public MutableLiveData<String> titleText = new MutableLiveData<>();
    /**
     * 可输入文字剩余数量
     */
    public MutableLiveData<String> titleLimitText = new MutableLiveData<>("35");
    /**
     * 展示图片的索引
     */
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);
    /**
     * 关联商品操作
     */
    public MutableLiveData<Boolean> openProductPicker = new MutableLiveData<>();
    public MutableLiveData<RelatedProductInfo> selectedProduct = new MutableLiveData<>();
    /**
     * Starts as an empty list so that clearSelection can clear it without a null check.
     */
    public MutableLiveData<List<String>> pictureUrls = new MutableLiveData<>(new ArrayList<>());
    /**
     * List order sets each product's 1-based "sort" value in buildGoodsJson. onActionClick stops
     * adding once the size equals maxProductCount.
     */
    public List<RelatedProductInfo> relatedProducts = new ArrayList<>();
    /**
     * 内容样式的展示控制（正文编辑内容区域、关联商品等）
     */
    public MutableLiveData<Integer> contentVisibility = new MutableLiveData<>(0);
    /**
     * onCloseClick hides it again and shows the content area.
     */
    public MutableLiveData<Integer> pickerVisibility = new MutableLiveData<>(View.GONE);
    @Deprecated
    public MutableLiveData<StarInfo> starInfo = new MutableLiveData<>();

    public MutableLiveData<Integer> defaultVisibility = new MutableLiveData<>(View.GONE);
    //话题
    public MutableLiveData<SubjectItem> subject = new MutableLiveData<>();
    // the chosen topic's name, and whether one is chosen (the submit button's colour)
    public androidx.lifecycle.LiveData<String> hint = androidx.lifecycle.Transformations.map(subject, item -> item == null ? null : item.getName());
    /**
     * Derived from subject, so it updates whenever a topic is set or cleared.
     */
    public androidx.lifecycle.LiveData<Boolean> topicSelected = androidx.lifecycle.Transformations.map(subject, item -> item != null);

    public MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();
    public MutableLiveData<CommunityItem> community = new MutableLiveData<>();
    /**
     * compressVideoAsync posts the compressed LocalMedia here on the main thread.
     */
    public MutableLiveData<LocalMedia> compressedMedia = new MutableLiveData<>();
    /**
     * create() fills this from the hot-topic response and falls back to
     * StarInfoParser.getStarInfos() when the response has none.
     */
    public MutableLiveData<List<StarInfo>> starList = new MutableLiveData<>();
    /**
     * Left null when the hot-topic request fails or cannot be parsed.
     */
    public MutableLiveData<List<SubjectItem>> hotSubjectList = new MutableLiveData<>();

    // 用于控制面板显示
    public MutableLiveData<Boolean> panelVisible = new MutableLiveData<>();
    /**
     * onActionClick compares relatedProducts.size() against this with ==.
     */
    public int maxProductCount = 6;
    /**
     * A bitmask of the FLAG_* values below. panelVisible is true whenever any bit is set.
     */
    public int flags = 0;
    /**
     * -1 means nothing has been posted yet, so the first updatePanelState always posts. After that
     * it holds 1 for visible and 0 for hidden.
     */
    private int lastFlagState = -1;

    /**
     * The flags are the single bits 1, 2, 4, 16 and 32, so they combine with | and are removed
     * with & ~. For example, title plus subject gives 33.
     */
    public static int FLAG_TITLE = 1;
    public static int FLAG_CONTENT = 2;
    public static int FLAG_MEDIA = 4;
    public static int FLAG_PRODUCT = 1 << 4;
    public static int FLAG_SUBJECT = 1 << 5;


    /**
     * Runs VideoCompressor on a fresh cached pool and blocks the calling thread in get() until it
     * finishes, so it must run off the main thread, as compressVideoAsync arranges. The returned
     * media's compressPath is either the new mp4 or, after any failure, the original real path.
     */
    private LocalMedia compressVideo(LocalMedia media) {

        // Resets the log counter and raises the flag that makes publishNote return early until
        // compression ends.
        compressProgress = 0;
        compressing = true;

        compressTask = new FutureTask(new Callable<LocalMedia>() {

            // Ignores the reported fraction and only logs a counter that goes up once per
            // callback.
            private void onProgress(float progress) {
                AppLog.AppLogger.log("compress video progress is " + compressProgress++);
                compressing = true;
            }


            @Override
            public LocalMedia call() throws Exception {
                // The name joins the cache directory string and the current milliseconds, so two
                // compressions get different files unless they start in the same millisecond.
                String outputPath = getCompressDir() + System.currentTimeMillis() + ".mp4";
                Boolean compressed = VideoCompressor.compressVideo(
                        media.getRealPath(),
                        outputPath,
                        progress -> onProgress(progress)
                );

                // When the compressor reports false, the upload falls back to the untouched source
                // file.
                if (compressed) {
                    media.setCompressPath(outputPath);
                } else {
                    media.setCompressPath(media.getRealPath());
                }
                // Set even on fallback, so later steps treat compressPath as final whichever
                // branch was taken.
                media.setCompressed(true);
                media.setVideoCompressing(165);
                AppLog.AppLogger.log("compress video progress over ");
                compressing = false;
                return media;
            }
        });


        ExecutorService cachedExecutor = Executors.newCachedThreadPool();
        cachedExecutor.execute(compressTask);
        LocalMedia result = media;
        try {
            try {
                // A normal return replaces result with the compressed media. The catch branches
                // keep the original media object and point it back at its real path.
                result = (LocalMedia) compressTask.get();
                compressTask = null;
            } catch (ExecutionException e) {
                e.printStackTrace();
                AppLog.AppLogger.log("压缩视频 异常1 " + e.getMessage());
                result.setCompressPath(media.getRealPath());
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            AppLog.AppLogger.log("压缩视频 异常2 " + e.getMessage());
            result.setCompressPath(media.getRealPath());
        }
        // Cleared on every path, including failures where call() never reached its own reset.
        compressing = false;
        return result;
    }


    /**
     * Serializes a PublishDataBean with two lists, filled by addProductToBean according to isJd().
     * For example, three products get sort values 1, 2 and 3 in list order, however they split
     * between the lists. With no products, two empty lists are serialized.
     */
    private String buildGoodsJson() {
        PublishDataBean bean = new PublishDataBean(new ArrayList<HashMap<String, Object>>(), new ArrayList<HashMap<String, Object>>());
        if (!relatedProducts.isEmpty()) {
            for (int i = 0; i < relatedProducts.size(); i++) {
                addProductToBean(i + 1, relatedProducts.get(i), bean);
            }
        }
        return JsonParser.ItemJsonUtil.toJson(bean);
    }

    /**
     * A subdirectory named "compressvideo" under the app's cache path, used for compressVideo
     * output.
     */
    private String getCompressDir() {
        return ImageFileUtils.getCachePath(MAppliction.getInstance(), "compressvideo");
    }


    /**
     * 将压缩成功的文件与media进行绑定
     */
    private List<LocalMedia> attachCompressedFiles(List<LocalMedia> images, List<File> files) {
        // Pairs compressed files with media by position, so files.get(i) belongs to images.get(i).
        // Null lists give null, and the caller then passes that on as its media list.
        if (null == images || null == files) {
            return null;
        }
        // Stored before the size check, so destroy deletes these files even when they are not
        // attached.
        this.compressedFiles = files;
        // On Android Q and above, compressPath is copied into androidQToPath. For videos that copy
        // is null, so ImageUploadTask falls back to getPath().
        boolean eqTargetSdkVersion = SdkVersionUtils.checkedAndroid_Q();
        int imageSize = images.size();
        // When the counts differ, no media is changed but the list is still returned. publishNote
        // only calls this when they match.
        if (files.size() == imageSize) {
            for (int i = 0; i < imageSize; i++) {
                File file = files.get(i);
                // A null entry means Luban produced no file, so that media keeps its original path
                // and compressed flag.
                if (null != file) {
                    String path = file.getAbsolutePath();
                    LocalMedia image = images.get(i);

                    boolean http = PictureMimeType.isHasHttp(path);
                    boolean flag = !TextUtils.isEmpty(path) && http;
                    boolean isHasVideo = PictureMimeType.isHasVideo(image.getMimeType());
                    // Videos and http paths are marked not compressed with a null compressPath.
                    // Any other file is marked compressed with its absolute path. For example, a
                    // jpeg whose output is /cache/a.jpg gets compressed=true and
                    // compressPath=/cache/a.jpg.
                    image.setCompressed(isHasVideo || flag ? false : true);
                    image.setCompressPath(isHasVideo || flag ? null : path);
                    if (eqTargetSdkVersion) {
                        image.setAndroidQToPath(image.getCompressPath());
                    }
                }
            }
        }
        return images;
    }

    /**
     * 处理发送请求后的处理
     */
    private void handlePublishResponse(View v, String response) throws Throwable {
        // Parses the publish reply. errcode 0 with a "data" object stores contentId, joins the
        // community, reports success and calls onPublishFinished. Any other reply toasts errmsg. A
        // blank reply only toasts "发送失败" and reports nothing. A reply that is not JSON makes the
        // JSONObject constructor throw.
        Map<String, String> map;
        if (!StringUtils.isBlank(response)) {
            JSONObject obj = new JSONObject(response);
            // optInt gives 0 when errcode is missing, so a reply without it counts as success.
            int errcode = obj.optInt("errcode");
            String errmsg = obj.optString("errmsg");
            if (errcode == 0) {
                if (obj.has("data")) {
                    JSONObject data = obj.getJSONObject("data");
                    if (data.has("contentId")) {
                        // Kept unchanged when the key is absent, so it can still hold 0 or an
                        // earlier post's id.
                        contentId = data.optInt("contentId");
                    }
                    // joinCommunity hides the progress indicator and fires onDataReady(true) on
                    // every outcome.
                    joinCommunity();
                    map = ContentPublishEvents.buildContentPublishParams("发笔记", pageTitle.getValue(), "发布成功", "");
                    MediaPublishHelper.instance.onPublishFinished(activity);
                } else {
                    map = ContentPublishEvents.buildContentPublishParams("发笔记", pageTitle.getValue(), "", errmsg);
                    // showToast also hides progress and clears compositeDisposable.
                    showToast(errmsg);
                }
            } else {
                map = ContentPublishEvents.buildContentPublishParams("发笔记", pageTitle.getValue(), "", errmsg);
                showToast(errmsg);
            }
            // Sent for both success and failure, but only when the reply was not blank.
            ContentPublishEvents.reportContentPublish(v.getContext(), map);
        } else {
            showToast("发送失败");
        }
    }

    /**
     * Uploads one image unless it already has an uploadUrl. The returned file name is written to
     * the media at the same index in publishCallback's list, not to the task's own media object.
     * The latch is counted down at the end so that publishNote's await can return before its
     * 60-second limit.
     */
    class ImageUploadTask implements Runnable {
        private LocalMedia media;
        private int index;
        private CountDownLatch latch;


        public ImageUploadTask(LocalMedia media, int index, CountDownLatch latch) {
            this.latch = latch;
            this.media = media;
            this.index = index;
        }

        private void logError(String msg) {
            AppLog.AppLogger.print("upload image error:" + msg);
        }

        @Override
        public void run() {

            // Media already uploaded in an earlier attempt skip the request and only count down.
            if (TextUtils.isEmpty(media.getUploadUrl())) {
                final String path;
                // A compressed image uploads its compressPath. Otherwise androidQToPath is used
                // when set, and getPath() when it is not.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    path = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
                }
                String pathFinal = path;
                // Paths that MimeType.isContent matches are replaced with getRealPath(), because
                // uploadImageFile wraps the path in a java.io.File.
                if (MimeType.isContent(pathFinal)) {
                    pathFinal = media.getRealPath();
                }

                BaseResult<String> result = null;
                try {
                    // Exceptions are caught here, so a failed request leaves result null and is
                    // logged as "图片上传失败".
                    result = uploadImageFile(pathFinal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result != null) {
                    // errcode is compared as the string "0".
                    if ("0".equals(result.getErrcode())) {
                        UploadImageInfo imageInfo = JSON.parseObject(result.getData(), UploadImageInfo.class);
                        if (imageInfo != null) {
                            // Checks the index because the callback's list may be shorter than the
                            // list this task was built from.
                            if (publishCallback.getSelectedMedia().size() > index) {
                                LocalMedia media1 = publishCallback.getSelectedMedia().get(index);
                                media1.setUploadUrl(imageInfo.getFileName());
                            }
                        }
                    } else {
                        logError(result.getErrmsg());
                    }
                } else {
                    logError("图片上传失败");
                }
            }
            latch.countDown();

        }
    }

    /**
     * Uploads the video and stores the server's answer in the shared uploadVideoInfo field, which
     * the flatMap and buildPublishRequest read after the latch. With several videos, the last task
     * to finish wins. Media that already carry an uploadUrl get an UploadVideoInfo rebuilt from
     * their own fields instead.
     */
    class VideoUploadTask implements Runnable {
        private LocalMedia media;
        private CountDownLatch latch;

        public VideoUploadTask(LocalMedia media, CountDownLatch latch) {
            this.latch = latch;
            this.media = media;
        }

        private void logError(String msg) {
            AppLog.AppLogger.print("upload video error:" + msg);
        }


        @Override
        public void run() {
            if (TextUtils.isEmpty(media.getUploadUrl())) {
                try {
                    // Prefers the compressed file and falls back to getPath() when compressVideo
                    // has not set one.
                    String path = media.getCompressPath();
                    if (TextUtils.isEmpty(path)) {
                        path = media.getPath();
                    }
                    String pathFinal = path;
                    if (MimeType.isContent(pathFinal)) {
                        pathFinal = media.getRealPath();
                    }

                    // Returns null for an empty path, which is logged as failure 4.
                    BaseResult<UploadVideoInfo> result = uploadVideoFile(pathFinal);

                    AppLog.AppLogger.print("上传视频返回结果：： " + JsonParser.ItemJsonUtil.toJson(result));

                    if (null != result) {
                        if (null != result.getData()) {
                            AppLog.AppLogger.print("===============上传视频result:  " +
                                    result.getData().getImgJpgUrl() +
                                    "  \n  " +
                                    result.getData().getImgUrl() +
                                    " \n  " +
                                    result.getData().getVideoUrl());
                        } else {
                            AppLog.AppLogger.print("===============上传视频result: UploadVideoInfo == null ");
                        }

                        try {
                            if ("0".equals(result.getErrcode())) {
                                if (result.getData() != null) {
                                    // Only this branch assigns the field. publishNote resets it to
                                    // null before each run, so any failure here leaves it null,
                                    // and the flatMap then rejects the post.
                                    uploadVideoInfo = result.getData();
                                } else {
                                    logError("视频上传失败2");
                                }
                            } else {
                                logError("视频上传失败1");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            logError("视频上传失败3");
                        }

                    } else {
                        logError("视频上传失败4");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    logError("视频上传失败5");
                }


            } else {
                // Only the cover, URL, width and height are filled, so buildPublishRequest gets
                // whatever defaults UploadVideoInfo has for draftId and the jpg cover.
                uploadVideoInfo = new UploadVideoInfo();
                uploadVideoInfo.setImgUrl(media.getVideoPic());
                uploadVideoInfo.setVideoUrl(media.getUploadUrl());
                uploadVideoInfo.setHeight(String.valueOf(media.getHeight()));
                uploadVideoInfo.setWidth(String.valueOf(media.getWidth()));
            }
            // Reached after both branches, because the upload branch catches Exception around all
            // of its work.
            latch.countDown();
        }
    }

    /**
     * True while compressVideo runs. publishNote returns early while it is set.
     */
    private boolean compressing;
    /**
     * Only feeds the progress log, one increment per compressor callback.
     */
    private int compressProgress = 0;
    /**
     * Rejects a null or empty title with a toast. Length is not checked here.
     */
    private boolean checkTitle() {
        String title = titleText.getValue();
        if (TextUtils.isEmpty(title)) {
            totastInfo.setValue("标题不能为空");
            return false;
        }

        return true;
    }

    /**
     * 加入核心圈
     */
    private void joinCommunity() {
        // Uses the topic's communityId when it is non-empty and defaultCommunityId otherwise. With
        // no id, it hides progress and calls onDataReady(true) at once. Otherwise it sends a join
        // request, and every result (data, empty data or error) also ends with hidden progress and
        // onDataReady(true).
        String communityId = null;
        if (subject.getValue() != null && !TextUtils.isEmpty(subject.getValue().getCommunityId())) {
            communityId = subject.getValue().getCommunityId();
        } else {
            communityId = defaultCommunityId.getValue();
        }
        if (TextUtils.isEmpty(communityId)) {
            showProgress.setValue(false);
            if (publishCallback != null)
                publishCallback.onDataReady(true);
            return;
        }
        String URL = ApiConstants.CHECK_COMMUNITY_JOIN_URL;
        // Added to compositeDisposable, so a later showToast call, which clears that container,
        // cancels this request.
        compositeDisposable.add(observe(iRequest.submitWithLogin(URL, UserInfoStore.getLoginToken(), UserInfoStore.getUserId(), communityId))
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> stringBaseResult) throws Throwable {
                        Log.i("haoran", "accept: "+stringBaseResult);
                        String data = stringBaseResult.getData();
                        if (!TextUtils.isEmpty(data)) {
                            // If data is not valid JSON, the constructor throws inside accept.
                            // RxJava then routes the error to the error consumer below, which
                            // still calls onDataReady(true).
                            JSONObject json = new JSONObject(data);
                            // optInt gives 0 for a missing joinStatus, so the tips are then shown
                            // if present.
                            if (json.optInt("joinStatus") == 0) {
                                if (!TextUtils.isEmpty(json.optString("tips"))) {
                                    totastInfo.setValue(json.optString("tips"));
                                }
                            }
                            showProgress.setValue(false);

                            if (publishCallback != null)
                                publishCallback.onDataReady(true);
                        } else {
                            showProgress.setValue(false);
                            if (publishCallback != null)
                                publishCallback.onDataReady(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                        showProgress.setValue(false);

                        if (publishCallback != null)
                            publishCallback.onDataReady(true);
                    }
                }));
    }

    /**
     * Rejects a null or empty body, and any body longer than maxContentLength. For example, 1001
     * characters give the toast "内容最多只能输入1000个字".
     */
    private boolean checkContent() {
        String content = contentText.getValue();
        if (TextUtils.isEmpty(content)) {
            totastInfo.setValue("内容不能为空");
            return false;
        }

        if (content != null && content.length() > maxContentLength) {
            totastInfo.setValue("内容最多只能输入" + maxContentLength + "个字");
            return false;
        }
        return true;
    }

    /**
     * runOnUiThread
     */
    public void showToast(String message) {
        // Posting to the main looper lets background code call this, because LiveData.setValue
        // needs the main thread. Clearing compositeDisposable disposes every subscription held
        // there, including an in-flight publish or community join.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                totastInfo.setValue(message);
                showProgress.setValue(false);
                compositeDisposable.clear();
            }
        });

    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Runs compressVideo on the io scheduler and posts the result to compressedMedia on the main
     * thread. A null media does nothing. compressVideo catches its own compression failures, so
     * the error consumer sees only other exceptions.
     */
    public void compressVideoAsync(LocalMedia media) {
        if (media != null) {
            compositeDisposable.add(io.reactivex.rxjava3.core.Flowable.create(new FlowableOnSubscribe<LocalMedia>() {
                        @Override
                        public void subscribe(FlowableEmitter<LocalMedia> e) throws Exception {
                            try {
                                if (!e.isCancelled()) {
                                    e.onNext(compressVideo(media));
                                    e.onComplete();
                                }
                            } catch (Exception exception) {
                                AppLog.AppLogger.log("压缩视频 异常3 " + exception.getMessage());
                                if (!e.isCancelled()) {
                                    e.onError(exception);
                                }
                            }
                        }
                    }, BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<LocalMedia>() {
                        @Override
                        public void accept(LocalMedia compressPath) throws Exception {
                            compressedMedia.setValue(compressPath);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            AppLog.AppLogger.log("压缩视频 异常4 " + throwable.getMessage());
                        }
                    }));
        }
    }

    /**
     * Clearing FLAG_PRODUCT hides the panel only if no other flag bit remains set.
     */
    public void onCloseClick(View view) {
        contentVisibility.setValue(View.VISIBLE);
        pickerVisibility.setValue(View.GONE);
        clearFlag(FLAG_PRODUCT);
    }

    /**
     * The throttle drops rapid repeated taps. submitting must be set before publishNote runs,
     * because publishNote returns early without it.
     */
    public void onSubmitClick(View view) {
        if (!ClickThrottle.isIntervalElapsed()) return;
        if (!checkTitle() || !checkContent()) {
            return;
        }
        submitting = true;
        showProgress.setValue(true);
        EditorEvent.sendEditorPageFunction(view.getContext(), "发笔记");
        publishNote(view);
    }

    public void publishNote(View view) {
        // This only logs. The return below is what actually stops publishing while compression
        // runs.
        if (compressing) {
            Log.d("zhou", "=================== 视频正在压缩，视频压缩完成后会自动上传 ===================");
        }
        // Checks the title and body again, because publishNote can be reached without
        // onSubmitClick.
        if (!StringUtils.isNotBlank(titleText.getValue())) {
            totastInfo.setValue("标题不能为空");
            return;
        }
        if (!StringUtils.isNotBlank(contentText.getValue())) {
            totastInfo.setValue("内容不能为空");
            return;
        }
        // Returns with submitting unchanged, so the request stays pending while compressing is
        // true.
        if (compressing || !submitting) {
            return;
        }

        // An incomplete session hides progress, logs out and opens the login route. submitting
        // stays true.
        if (UserInfoStore.isSessionIncomplete()) {
            showProgress.setValue(false);
            LoginHelper.logout();
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/activity").navigation();

            return;
        }
        // Clearing submitting makes further direct calls return early until onSubmitClick sets it
        // again. Resetting uploadVideoInfo keeps a previous run's video from counting as this
        // run's upload.
        submitting = false;
        uploadVideoInfo = null;
        Log.d("zhou", "================= 开始发布笔记 ===================");
        // On the io scheduler the pipeline first prepares, compresses and uploads the media and
        // emits the list. The flatMap then checks the uploads and builds the request. The reply is
        // handled on the main thread.
        compositeDisposable.add(io.reactivex.rxjava3.core.Flowable.create(new FlowableOnSubscribe<List<LocalMedia>>() {
            @Override
            public void subscribe(FlowableEmitter<List<LocalMedia>> e) throws Exception {

                // publishCallback is dereferenced without a null check, so setPublishCallback must
                // have been called.
                List<LocalMedia> medias = publishCallback.getSelectedMedia();
                //单独发送视频的不进行压缩
                boolean isSingleVideo = medias != null && medias.size() == 1 && PictureMimeType.isHasVideo(medias.get(0).getMimeType());
                if (!isSingleVideo) {
                    medias = MediaPublishHelper.instance.prepareMedia(activity, medias);
                    if (!medias.isEmpty()) {
                        // Luban's synchronous get() is used. The listener callbacks are left empty
                        // because get() returns the list directly. Quality is 85, and
                        // ignoreBy(1080) sets Luban's size threshold below which files are not
                        // compressed.
                        List<LocalMedia> compressed = Luban.with(MAppliction.getInstance())
                                .loadMediaData(medias)
                                .isCamera(false)
                                .setCompressQuality(85)
                                .setFocusAlpha(false)
                                .ignoreBy(1080)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                        // 压缩开始前调用，可以在方法内启动 loading UI
                                    }

                                    @Override
                                    public void onSuccess(List<LocalMedia> list) {
                                        // 压缩成功后调用，返回压缩后的图片数据
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // 当压缩过程出现问题时调用
                                        e.printStackTrace();
                                    }
                                })
                                .get();
                        // Luban answers with the media; their compressed files, null where none was made.
                        List<File> compressFiles = new ArrayList<>();
                        // Builds a File list parallel to the compressed media, with null wherever
                        // Luban set no compressPath.
                        for (LocalMedia item : compressed) {
                            compressFiles.add(item.getCompressPath() == null ? null : new File(item.getCompressPath()));
                        }
                        // Attaches only when the counts match. Otherwise every media keeps its
                        // original path and compressed state.
                        if (compressFiles != null && compressFiles.size() > 0
                                && compressFiles.size() == medias.size()) {
                            medias = attachCompressedFiles(medias, compressFiles);
                        }
                    }
                }

                // With no media, nothing is uploaded, and the flatMap publishes a text-only post
                // with pictures set to null.
                if (!medias.isEmpty()) {
                    AppLog.AppLogger.log("-------------------------------------开始上传文件-------------------------------------");
                    // One count per media, so the wait ends when every task has counted down or
                    // the timeout expires.
                    CountDownLatch countDownLatch = new CountDownLatch(medias.size());
                    ExecutorService cachedExecutor = Executors.newCachedThreadPool();
                    // The index i is passed so that ImageUploadTask writes each URL back to the
                    // same position in the callback's list.
                    for (int i = 0; i < medias.size(); i++) {
                        LocalMedia media = medias.get(i);
                        if (PictureMimeType.isHasVideo(media.getMimeType())) {
                            cachedExecutor.execute(new VideoUploadTask(media, countDownLatch));
                        } else {
                            cachedExecutor.execute(new ImageUploadTask(media, i, countDownLatch));
                        }
                    }
                    try {
                        // The boolean result of await is ignored. After 60 seconds the pipeline
                        // goes on with whatever finished, and unfinished uploads look like
                        // failures to the flatMap.
                        countDownLatch.await(60, TimeUnit.SECONDS);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        Log.i("Editor", "图片或者视频上传 多线程协调 执行完毕 主动结束等待 ");
                    }
                    Log.i("Editor", "图片或者视频上传结束");
                    try {
                        // shutdown lets running uploads finish and only refuses new tasks.
                        cachedExecutor.shutdown();
                    } catch (Exception e1) {

                    }
                }
                try {
                    if (!e.isCancelled()) {
                        e.onNext(medias);
                        e.onComplete();
                    }
                } catch (Exception exception) {
                    if (!e.isCancelled()) {
                        e.onError(exception);
                    }
                }
            }
        }, BackpressureStrategy.BUFFER).flatMap(new io.reactivex.rxjava3.functions.Function<List<LocalMedia>, io.reactivex.rxjava3.core.Flowable<String>>() {
            @Override
            public io.reactivex.rxjava3.core.Flowable<String> apply(List<LocalMedia> localMedias) throws Throwable {
                // If any media is a video, the post fails only when uploadVideoInfo is null, and
                // pictures stays null. Otherwise every image needs an uploadUrl: three images with
                // two URLs give 2 < 3 and fail. A failure emits a plain string that
                // handlePublishResponse cannot parse, which ends in the error consumer.
                boolean fail = false;

                String pictures = null;
                if (null != localMedias && !localMedias.isEmpty()) {
                    List<String> imageList = null;
                    int videoCount = 0;
                    for (LocalMedia localMedia : localMedias) {
                        if (!PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                            if (null == imageList) {
                                imageList = new ArrayList<>();
                            }
                            if (!StringUtils.isBlank(localMedia.getUploadUrl())) {
                                imageList.add(localMedia.getUploadUrl());
                            }
                        } else {
                            ++videoCount;
                        }
                    }

                    if (videoCount > 0) {
                        fail = null == uploadVideoInfo;
                    } else {
                        fail = null == imageList || imageList.isEmpty() || imageList.size() < localMedias.size();
                        if (!fail) {
                            // Joins the URLs with commas. For example, ["a.jpg", "b.jpg"] becomes
                            // "a.jpg,b.jpg".
                            pictures = JoinUtil.INSTANCE.join(imageList, ",");
                        }
                    }
                    if (fail) {
                        return io.reactivex.rxjava3.core.Flowable.just("one more file upload failed!!!");
                    }
                }

                // Built even without products, giving two empty lists.
                String goodsJson = buildGoodsJson();
                return buildPublishRequest(pictures, goodsJson);
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        // If this throws, for example on the failure string, RxJava's lambda
                        // subscriber cancels and passes the exception to the error consumer below.
                        handlePublishResponse(view, s);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        // Shows "发送失败", which also hides progress and clears subscriptions, and
                        // still calls onPublishFinished.
                        Throwable t = (Throwable) o;
                        t.printStackTrace();
                        showToast("发送失败");
                        AppLog.AppLogger.log("发送失败 \n<----->" + t.getMessage() + "<----->");
                        MediaPublishHelper.instance.onPublishFinished(activity);
                    }
                }));
    }

    /**
     * AND with the complement removes only the given bits. For example, flags 49 (1+16+32) cleared
     * with FLAG_PRODUCT give 33.
     */
    public void clearFlag(int flag) {
        flags = flags & (~flag);
        updatePanelState();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must be called before publishNote, whose background step calls getSelectedMedia.
     */
    public void setPublishCallback(PublishCallback publishCallback) {
        this.publishCallback = publishCallback;
    }

    /**
     * Sends the time since startTime, in milliseconds, along with the contentId stored by
     * handlePublishResponse. Any exception, such as an unset startTime, is swallowed and no event
     * is sent.
     */
    public void trackPublishSuccess() {
        try {
            long endTime = System.currentTimeMillis();
            long suration = endTime - startTime.getValue();
            Map<String, String> stringStringMap = EditorEvent.buildEditorPageViewParams("笔记发布成功页", pageTitle.getValue(), contentId + "", suration);
            EditorEvent.sendEditorPageView(MAppliction.getInstance(), stringStringMap);
        } catch (Exception e) {

        }
    }

    /***
     * 发布笔记 提交数据
     ***
     * userId(String)：用户Id
     * loginToken(String)：用户id对应的token值
     * videoUrl(String)：视频地址
     * videoGif(String)：视频动图地址
     * videoJpg(String)：视频封面地址
     * videoGifWidth(String)：视频宽度
     * videoGifHeight(String)：视频高度
     * subjectName(String)：话题名称
     * communityId(String)：核心圈Id
     * draftId(String)：草稿Id
     * pictures(String)：图片列表，以逗号分隔
     * goods(String)：商品数据
     */
    public io.reactivex.rxjava3.core.Flowable<String> buildPublishRequest(String url, String goodsJson) {

        // url is the comma-joined picture list. The video fields stay null unless a
        // VideoUploadTask stored uploadVideoInfo.
        String draftId = null;
        String videoUrl = null;
        String videoGif = null;
        String videoJpg = null;
        String videoGifWidth = null;
        String videoGifHeight = null;
        if (null != uploadVideoInfo) {
            draftId = uploadVideoInfo.getDraftId();
            videoUrl = uploadVideoInfo.getVideoUrl();
            videoGif = uploadVideoInfo.getImgUrl();
            videoGifWidth = uploadVideoInfo.getWidth();
            videoGifHeight = uploadVideoInfo.getHeight();
            videoJpg = uploadVideoInfo.getImgJpgUrl();
        }

        // org.json's put with a null value removes the key, so every null field below is left out
        // of the body rather than sent as null.
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("loginToken", UserInfoStore.getSsid());
            requestJson.put("userId", UserInfoStore.getUserId());
            // An empty picture string becomes null, so text-only and video posts carry no
            // "pictures" key.
            requestJson.put("pictures", TextUtils.isEmpty(url) ? null : url);
            requestJson.put("draftId", draftId);
            requestJson.put("videoUrl", videoUrl);
            requestJson.put("videoGif", videoGif);
            requestJson.put("videoJpg", videoJpg);
            requestJson.put("videoGifWidth", videoGifWidth);
            requestJson.put("videoGifHeight", videoGifHeight);
            requestJson.put("content", contentText.getValue());


            // Chosen the same way as in joinCommunity: the topic's id first, then the default.
            String communityId = null;
            if (subject.getValue() != null && !TextUtils.isEmpty(subject.getValue().getCommunityId())) {
                communityId = subject.getValue().getCommunityId();
            } else {
                communityId = defaultCommunityId.getValue();
            }

            requestJson.put("contentTitle", titleText.getValue());

            requestJson.put("subjectId", subject.getValue() != null ? subject.getValue().getId() : null);
            requestJson.put("subjectName", subject.getValue() != null ? subject.getValue().getName() != null ? subject.getValue().getName() : null : null);
            requestJson.put("communityId", TextUtils.isEmpty(communityId) ? null : communityId);

            showLog("多个商品接口数据提交 " + goodsJson);

            // Stored as a string, so the goods data goes as escaped JSON text inside the body, not
            // as a nested object.
            requestJson.put("goods", goodsJson);

            // 日志中不输出登录凭证
            JSONObject logJson = new JSONObject(requestJson.toString());
            logJson.remove("loginToken");
            AppLog.AppLogger.log("发笔记 提交数据 " + logJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.AppLogger.log("发布数据前问题 -- " + e.getMessage());
        }

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                requestJson.toString()
        );

        // A Flowable returned to the flatMap, which subscribes to it.
        return iRequest.submitData(ApiConstants.PUBLIC_SAVE_V3_URL, requestBody);
    }

    /**
     * Sends a multipart form with the file plus userId, loginToken, the app version code "v" and
     * sa="and". execute() runs the call synchronously on the calling thread. An empty path returns
     * null before any request is made.
     */
    public BaseResult<UploadVideoInfo> uploadVideoFile(String path) throws IOException {

        AppLog.AppLogger.log("上传视频地址：： " + path);
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File videoFile = new File(path);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        builder.addFormDataPart("file", videoFile.getName(), RequestBody.create(
                MediaType.parse("application/octet-stream"), videoFile
        ));
        builder.addFormDataPart("userId", UserInfoStore.getUserId());
        builder.addFormDataPart("loginToken", UserInfoStore.getSsid());
        builder.addFormDataPart("v", DeviceInfo.getInstance().appVersionCode);
        builder.addFormDataPart("sa", "and");

        MultipartBody multipartBody = builder.build();

        return (BaseResult) iRequest.uploadVideoFile(BaseService.UPLOAD_VIDEO_URL, multipartBody).execute().body();
    }

    public BaseResult<String> uploadImageFile(String path) throws IOException {

        // Unlike the video upload, there is no empty-path check and no user fields; only
        // "tips"="1" is added.
        File imageFile = new File(path);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        builder.addFormDataPart("file", imageFile.getName(), RequestBody.create(
                MediaType.parse("application/octet-stream"), imageFile
        ));
        builder.addFormDataPart("tips", "1");

        MultipartBody multipartBody = builder.build();

        return (BaseResult) iRequest.uploadImageFile(BaseService.UPLOAD_IMAGE_URL, multipartBody).execute().body();
    }

    @Override
    protected void create() {
        // Fetches hot topics with userId and loginToken in the query string, once when the view
        // model is created.
        observe(iRequest.fetchList(ApiConstants.HOT_TOPIC_URL + "?userId=" + UserInfoStore.getUserId() + "&loginToken=" + UserInfoStore.getSsid()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        Map<String, List> parsedData = StarInfoParser.parseHotSubjects(s);
                        if (parsedData != null) {
                            // The parser returns a raw Map<String, List>, so these lists are cast
                            // without checks.
                            List<StarInfo> stars = parsedData.containsKey("starInfo") ?
                                    parsedData.get("starInfo") : null;
                            // A missing or empty star list falls back to the default stars. Hot
                            // subjects have no fallback and may be null.
                            if (stars == null || stars.size() == 0) {
                                stars = StarInfoParser.getStarInfos();
                            }
                            List<SubjectItem> hotSubjects = parsedData.containsKey("hotSubject") ?
                                    parsedData.get("hotSubject") : null;

                            starList.setValue(stars);
                            hotSubjectList.setValue(hotSubjects);
                        } else {
                            // 解析失败时使用默认数据
                            starList.setValue(StarInfoParser.getStarInfos());
                            hotSubjectList.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // 异常时使用默认数据
                        starList.setValue(StarInfoParser.getStarInfos());
                        hotSubjectList.setValue(null);
                    }
                });
    }

    /**
     * back_main tracks the publish, posts a TypedLabel(0, "NEWS_KEY") event and finishes.
     * continue_send tracks the publish, opens the "/csg/edit/before" route and finishes. Both
     * product buttons show a toast at the limit, and otherwise ask the view to open the picker.
     */
    public void onActionClick(View view) {
        int id = view.getId();
        if (id == R.id.back_main) {
            trackPublishSuccess();
            org.greenrobot.eventbus.EventBus.getDefault().post(new TypedLabel(0, "NEWS_KEY", null));
            finish();
        } else if (id == R.id.continue_send) {
            trackPublishSuccess();
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/csg/edit/before").navigation();
            finish();
        } else if (id == R.id.add_goods || id == R.id.ll_add_product) {
            if (relatedProducts.size() == maxProductCount) {
                totastInfo.setValue("最多只能关联" + maxProductCount + "个商品");
                return;
            } else {
                openProductPicker.setValue(true);
                return;
            }
        }
    }

    @Override
    protected void destroy() {
        // Runs the base teardown first, then passes each stored compressed-file path to
        // ImageFileUtils.clearDirectory, ignoring any error.
        super.destroy();
        try {
            if(compressedFiles!=null){
                for (int i = 0; i < compressedFiles.size(); i++) {
                    if (compressedFiles.get(i) != null) {
                        ImageFileUtils.clearDirectory(compressedFiles.get(i).toString());
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void pause() {
        // Reports the time since openTime on every pause. Exceptions are swallowed.
        try {
            long endTime = System.currentTimeMillis();
            long suration = endTime - openTime;
            Map<String, String> stringStringMap = EditorEvent.buildEditorPageViewParams("帖子编辑器", pageTitle.getValue(), null, suration);
            EditorEvent.sendEditorPageView(MAppliction.getInstance(), stringStringMap);
        } catch (Exception e) {

        }
    }

    /**
     * 添加标志位的方法
     * @param flag 要添加的标志位
     */
    public void addFlag(int flag) {
        // 如果标志位已经存在，则不进行操作
        if (FlagUtils.hasFlag(flags, flag)) return;
        
        // 通过按位或操作添加标志位
        flags = flags | flag;
        // 更新面板状态
        updatePanelState();
    }

    /**
     * Posts only when visibility changes. For example, going from 0 to 2 posts true once, and then
     * adding 4 posts nothing.
     */
    private void updatePanelState() {
        boolean visible =  flags > 0;
        if (lastFlagState != (visible ? 1 : 0)) {
            lastFlagState = visible ? 1 : 0;
            panelVisible.setValue(visible);
        }
    }

    /**
     * The picture list is cleared in place without setValue, so its observers are not notified.
     */
    public void clearSelection() {
        relatedProducts.clear();
        pictureUrls.getValue().clear();
        uploadVideoInfo = null;
    }

    /**
     * Written by VideoUploadTask on pool threads and read after the latch by the flatMap and
     * buildPublishRequest. publishNote and clearSelection reset it to null.
     */
    private UploadVideoInfo uploadVideoInfo;

    /**
     * getSelectedMedia is called from the publish pipeline's io thread and from upload tasks.
     * onDataReady is called only with true, from joinCommunity.
     */
    public interface PublishCallback {
        List<LocalMedia> getSelectedMedia();

        // 数据就绪回调方法
        void onDataReady(boolean success);
    }

    /**
     * Set from the publish reply's "contentId" and sent by trackPublishSuccess.
     */
    private int contentId;

    /**
     * Strips a fullwidth or ordinary yuan sign and parses the rest as an int. For example, "￥ 99"
     * becomes 99. Null, "" and "--" give 0, and so does any text that is not an integer, such as
     * "¥12.50", through the NumberFormatException catch.
     */
    public int parsePrice(String priceStr) {
        int result = 0;
        try {
            if (!"".equals(priceStr) && priceStr != null && !"--".equals(priceStr)) {
                if (priceStr.contains("￥")) {
                    String s = priceStr.replace("￥", "").trim();
                    result = Integer.valueOf(s);
                } else if (priceStr.contains("¥")) {
                    String s = priceStr.replace("¥", "").trim();
                    result = Integer.valueOf(s);
                } else {
                    result = Integer.valueOf(priceStr);
                }
                return result;
            }
            return 0;
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            return 0;
        }
    }


    /**
     * isJd() equal to 1 goes to the "jd" list with productId as "link", skuId as "jdId" and the
     * raw price. Anything else goes to the "zol" list, with productId, spuId and skuId parsed
     * through parsePrice, so non-numeric ids become 0. "id" is always 0.
     */
    private void addProductToBean(int startSort, RelatedProductInfo productInfo, PublishDataBean dataBean) {

        HashMap<String, Object> products = new HashMap<>();

        if (productInfo.isJd() == 1) {
            // 京东商品
            products.put("link",productInfo.getProductId());
            products.put("name", productInfo.getSkuName());
            products.put("price",productInfo.getPrice());
            products.put("pic", productInfo.getSkuPic());
            products.put("id", 0);
            products.put("score", productInfo.getScoreValue());
            products.put("jdId", productInfo.getSkuId());
            products.put("sort", startSort);

            dataBean.getJd().add(products);

        } else {
            // 非京东商品
            products.put("productId",parsePrice(productInfo.getProductId()));
            products.put("spuId",parsePrice(productInfo.getSpuId()));
            products.put("skuId",parsePrice(productInfo.getSkuId()));
            products.put("id", 0);
            products.put("score", productInfo.getScoreValue());
            products.put("price", productInfo.getPrice());
            products.put("name", productInfo.getSkuName());
            products.put("pic", productInfo.getSkuPic());
            products.put("sort", startSort);

            dataBean.getZol().add(products);
        }
    }

    /**
     * Uses the same mapping as addProductToBean, but into JSON arrays. It reuses existing "jd" and
     * "zol" arrays, or creates them when they are missing or unreadable. Unlike addProductToBean,
     * it runs the price through parsePrice in both branches.
     */
    private void fillProductJson(int startSort, RelatedProductInfo productInfo, JSONObject jsonObject) throws JSONException {

        JSONObject productJson = new JSONObject();

        JSONArray jdArray = null;

        try {
            if (jsonObject.has("jd")) {
                jdArray = jsonObject.getJSONArray("jd");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (null == jdArray) {
            jdArray = new JSONArray();
        }


        JSONArray zolArray = null;
        try {
            if (jsonObject.has("zol")) {
                zolArray = jsonObject.getJSONArray("zol");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (null == zolArray) {
            zolArray = new JSONArray();
        }


        if (productInfo.isJd() == 1) {
            // 京东商品
            productJson.put("link",productInfo.getProductId());
            productJson.put("name", productInfo.getSkuName());
            productJson.put("price",parsePrice(productInfo.getPrice()));
            productJson.put("pic", productInfo.getSkuPic());
            productJson.put("id", 0);
            productJson.put("score", productInfo.getScoreValue());
            productJson.put("jdId", productInfo.getSkuId());
            productJson.put("sort", startSort);

            jdArray.put(productJson);

        } else {
            // 非京东商品
            productJson.put("productId",parsePrice(productInfo.getProductId()));
            productJson.put("spuId",parsePrice(productInfo.getSpuId()));
            productJson.put("skuId",parsePrice(productInfo.getSkuId()));
            productJson.put("id", 0);
            productJson.put("score", productInfo.getScoreValue());
            productJson.put("price", parsePrice(productInfo.getPrice()));
            productJson.put("name", productInfo.getSkuName());
            productJson.put("pic", productInfo.getSkuPic());
            productJson.put("sort", startSort);

            zolArray.put(productJson);
        }
        // Both keys are written back on every call, so afterwards the object always holds both
        // arrays, even when one is empty.
        jsonObject.put("jd", jdArray);
        jsonObject.put("zol", zolArray);
    }
}
