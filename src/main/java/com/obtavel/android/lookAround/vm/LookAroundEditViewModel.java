/*
 * Drives a post editor that collects text, photos or a video and a list of goods, then uploads the
 * media and publishes the post. A bit set of flags records whether text and media are present; it
 * drives the submit button's enabled state and colour, and the submit click checks it. Publishing
 * runs on an RxJava io thread in this order: read the host's media list through MediaEditCallback,
 * compress images with Luban, upload each item on its own pool thread, and wait on a
 * CountDownLatch. It then joins the image URLs, builds the goods JSON and posts the content,
 * handling the reply on the main thread. Upload tasks share state with the rest of the class: they
 * write image URLs back into the host's media and store a finished video in uploadedVideo, which
 * submitPost reads. They report failures through showError, which clears compositeDisposable.
 * setEditCallback must be called before publish, which reads the callback without a null check.
 */
package com.obtavel.android.lookAround.vm;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.yalantis.ucrop.util.MimeType;
import com.obtavel.android.MAppliction;
import com.obtavel.android.lookAround.bean.LookAroundProductItem;
import com.obtavel.android.lookAround.bean.UploadImageInfo;
import com.obtavel.android.lookAround.bean.UploadVideoInfo;
import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.lookaround.service.BaseService;
import com.obtavel.android.lookaround.service.ContentBodyService;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.video.videocompressor.VideoCompressor;
import com.obtavel.android.video.videocompressor.VideoController;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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
import org.json.JSONObject;

public class LookAroundEditViewModel extends MVVMViewModel<ContentBodyService> {
    /**
     * Bit values for stateFlags: content is 1, media is 2, and ALL_FLAGS is their union, 3.
     */
    public static int CONTENT_FLAG = 1;
    public static int MEDIA_FLAG = 1 << 1;
    public static int ALL_FLAGS = CONTENT_FLAG | MEDIA_FLAG;

    /**
     * Goods attached to the post. It starts as an empty list, so publish then builds an empty
     * goods array, which submitPost turns into null.
     */
    public MutableLiveData<List<LookAroundProductItem>> productItems = new MutableLiveData<>(new ArrayList<LookAroundProductItem>());

    /**
     * Supplies the media list to publish, and is read again by ImageUploadTask to write each
     * uploaded URL back by index.
     */
    private MediaEditCallback editCallback;

    /**
     * Cleared at the start of each publish and filled by VideoUploadTask. submitPost reads it for
     * the video fields, and the success handler checks it to decide whether contentId is set.
     */
    private UploadVideoInfo uploadedVideo;

    public MutableLiveData<Boolean> loading = new MutableLiveData<Boolean>(false);
    public MutableLiveData<LocalMedia> selectedMedia = new MutableLiveData<>();

    public MutableLiveData<String> contentId = new MutableLiveData<>();

    /**
     * Any non-zero value enables the button, but onSubmitClick needs both CONTENT_FLAG and
     * MEDIA_FLAG.
     */
    public int stateFlags = 0;

    /**
     * Starts at -1, which matches neither 0 nor 1, so the first updateButtonState call always
     * writes both LiveData values.
     */
    private int lastButtonState = -1;

    public MutableLiveData<String> contentText = new MutableLiveData<>();
    public MutableLiveData<String> actionText = new MutableLiveData<>("宝贝");
    public MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>(false);

    public MutableLiveData<String> buttonColor = new MutableLiveData<>("#f4f4f4");

    /**
     * The file list from the latest applyCompressResults call; destroy passes each entry's path to
     * clearDirectory.
     */
    private List<File> compressedFiles;


    public LookAroundEditViewModel() {
    }

    /**
     * Reduces the flags to 0 or 1 and writes LiveData only when that value changes. For example,
     * going from flags 1 to 3 keeps state 1 and writes nothing. setValue requires the main thread,
     * so addFlag and removeFlag must be called there.
     */
    private void updateButtonState() {
        int state = stateFlags > 0 ? 1 : 0;
        if (state == lastButtonState) {
            return;
        }
        lastButtonState = state;
        buttonEnabled.setValue(state == 1);
        buttonColor.setValue(state == 1 ? "#0888F5" : "#f4f4f4");
    }

    /**
     * Runs the video compression on a new pool thread, but task.get() blocks the caller until it
     * finishes, so the method is synchronous for its caller, here the io thread of
     * compressSelectedMedia.
     */
    private LocalMedia compressVideo(LocalMedia source) {
        final LocalMedia original = source;
        FutureTask<LocalMedia> task = new FutureTask<LocalMedia>(new Callable<LocalMedia>() {
            @Override
            public LocalMedia call() throws Exception {
                // The output name is the cache directory string with the current time in
                // milliseconds and ".mp4" joined directly onto it.
                String compressPath = getCompressDir() + System.currentTimeMillis() + ".mp4";
                Boolean res = VideoCompressor.compressVideo(
                        original.getRealPath(),
                        compressPath,
                        new VideoController.CompressProgressListener() {
                            @Override
                            public void onProgress(float percent) {
                            }
                        }
                );
                // A false result still marks the media compressed, but points its compress path at
                // the original file, so later uploads send the uncompressed video.
                if (res) {
                    original.setCompressPath(compressPath);
                } else {
                    original.setCompressPath(original.getRealPath());
                }
                // Only this path sets the compressed flag; the exception handlers below set the
                // path back to the real path but leave the flag as it was.
                original.setCompressed(true);
                return original;
            }
        });

        ExecutorService pool = Executors.newCachedThreadPool();
        pool.execute(task);

        try {
            source = task.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            source.setCompressPath(source.getRealPath());
        } catch (InterruptedException e) {
            e.printStackTrace();
            source.setCompressPath(source.getRealPath());
        }
        return source;
    }

    private String getCompressDir() {
        return ImageFileUtils.getCachePath(MAppliction.getInstance(), "compressvideo");
    }

    public void setEditCallback(MediaEditCallback editCallback) {
        this.editCallback = editCallback;
    }


    /**
     * Matches compressed files to media by position and changes the given list in place, returning
     * that same instance. It does nothing unless both lists have the same length.
     */
    private List<LocalMedia> applyCompressResults(List<LocalMedia> mediaList, List<File> compressed) {
        if (mediaList == null || compressed == null) {
            return null;
        }
        List<LocalMedia> result = mediaList;

        // Stored before the length check, so destroy cleans up these files even when they were not
        // applied.
        compressedFiles = compressed;

        final boolean isAndroidQ = SdkVersionUtils.checkedAndroid_Q();

        int size = mediaList.size();
        if (compressed.size() == size) {
            for (int i = 0; i < size; ++i) {
                File file = compressed.get(i);
                // A null entry means no compressed file was made for that position, so that media
                // keeps its current paths and flag.
                if (file == null) {
                    continue;
                }
                String path = file.getAbsolutePath();
                LocalMedia media = mediaList.get(i);
                boolean http = PictureMimeType.isHasHttp(path);
                boolean flag = !TextUtils.isEmpty(path) && http;
                boolean isHasVideo = PictureMimeType.isHasVideo(media.getMimeType());
                // A video, or a path starting with http, gets compressed=false and a null compress
                // path; a local image gets compressed=true and the file path. For example, [image,
                // video] with [/cache/a.jpg, /cache/b] gives the image /cache/a.jpg, while the
                // video's compress path is cleared, so VideoUploadTask then falls back to
                // getPath().
                media.setCompressed(!isHasVideo && !flag);
                media.setCompressPath(isHasVideo || flag ? null : path);
                // On Android Q and later the compress path is also copied into androidQToPath,
                // which ImageUploadTask reads when an image is not compressed.
                if (isAndroidQ) {
                    media.setAndroidQToPath(media.getCompressPath());
                }
            }
        }

        return result;
    }

    /**
     * Builds the publish JSON and returns the request Flowable without subscribing to it. An empty
     * goods array is turned into null first.
     */
    public io.reactivex.rxjava3.core.Flowable<String> submitPost(String pictures, JSONArray goods) {
        if (null != goods && goods.length() == 0) {
            goods = null;
        }

        String videoId = null;
        String videoUrl = null;
        String videoGif = null;
        String videoGifWidth = null;
        String videoGifHeight = null;

        // When no video was uploaded, all five video fields stay null.
        if (uploadedVideo != null) {
            videoId = uploadedVideo.getDraftId();
            videoUrl = uploadedVideo.getVideoUrl();
            videoGif = uploadedVideo.getImgUrl();
            videoGifWidth = uploadedVideo.getWidth();
            videoGifHeight = uploadedVideo.getHeight();
        }

        // Android's JSONObject.put with a null value removes the key, so contentId and every null
        // field are left out of the body. Exceptions from put are swallowed, and the body is sent
        // with whatever was added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginToken", UserInfoStore.getSsid());
            jsonObject.put("userId", UserInfoStore.getUserId());
            jsonObject.put("contentId", null);
            jsonObject.put("content", contentText.getValue());
            // An empty or null picture string also becomes null, so the pictures key is omitted.
            jsonObject.put("pictures", TextUtils.isEmpty(pictures) ? null : pictures);
            jsonObject.put("videoId", videoId);
            jsonObject.put("videoUrl", videoUrl);
            jsonObject.put("videoGif", videoGif);
            jsonObject.put("videoGifWidth", videoGifWidth);
            jsonObject.put("videoGifHeight", videoGifHeight);
            jsonObject.put("goodsList", goods);
        } catch (Exception e) {
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return iRequest.postRequestBody(LookAroundUrls.publishSaveUrl, body);
    }

    /**
     * Uploads one video as multipart form data along with the user id and login token. It returns
     * null for an empty path; otherwise it runs the call with execute() on the calling thread, the
     * upload pool when called from VideoUploadTask.
     */
    public BaseResult<UploadVideoInfo> uploadVideo(String videoPath) throws IOException {
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }
        File file = new File(videoPath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        builder.addFormDataPart("userId", UserInfoStore.getUserId());
        builder.addFormDataPart("loginToken", UserInfoStore.getSsid());
        MultipartBody multipartBody = builder.build();

        return iRequest.uploadVideoFile(BaseService.UPLOAD_VIDEO_URL, multipartBody).execute().body();
    }

    /**
     * Uploads one image with the form field tips set to "1" and no user credentials. Unlike
     * uploadVideo it has no empty-path check, and it is called from ImageUploadTask on the upload
     * pool.
     */
    public BaseResult<String> uploadImage(String imagePath) throws IOException {
        File file = new File(imagePath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        builder.addFormDataPart("tips", "1");
        MultipartBody multipartBody = builder.build();

        return iRequest.uploadImageFile(BaseService.UPLOAD_IMAGE_URL, multipartBody).execute().body();
    }

    /**
     * After the base destroy, passes each non-null compressed file's path to
     * ImageFileUtils.clearDirectory and ignores any exception.
     */
    @Override
    protected void destroy() {
        super.destroy();
        if (compressedFiles != null) {
            try {
                for (int i = 0; i < compressedFiles.size(); ++i) {
                    if (compressedFiles.get(i) != null) {
                        ImageFileUtils.clearDirectory(compressedFiles.get(i).toString());
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns early when any bit of flag is already set, because hasFlag tests for overlap. For
     * example, with stateFlags 1, addFlag(ALL_FLAGS) gives 3 & 1 = 1, so it returns and MEDIA_FLAG
     * stays unset.
     */
    public void addFlag(int flag) {
        if (hasFlag(flag)) {
            return;
        }
        stateFlags |= flag;
        updateButtonState();
    }

    /**
     * Called from worker threads such as the upload tasks, so it posts to the main looper before
     * touching LiveData. Clearing compositeDisposable cancels a running publish chain. Every
     * failing task calls it, so several errors can be posted.
     */
    public void showError(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                totastInfo.setValue(message);
                loading.setValue(false);
                compositeDisposable.clear();
            }
        });
    }

    /**
     * Compresses one video on the io thread and publishes the result to selectedMedia on the main
     * thread. A null argument does nothing, and errors are dropped.
     */
    public void compressSelectedMedia(LocalMedia mediaToCompress) {
        if (mediaToCompress == null) {
            return;
        }
        final LocalMedia media = mediaToCompress;
        compositeDisposable.add(
                io.reactivex.rxjava3.core.Flowable.create(new FlowableOnSubscribe<LocalMedia>() {
                    @Override
                    public void subscribe(FlowableEmitter<LocalMedia> e) throws Exception {
                        try {
                            if (!e.isCancelled()) {
                                LocalMedia targetMedia = compressVideo(media);
                                e.onNext(targetMedia);
                                e.onComplete();
                            }
                        } catch (Exception ex) {
                            if (!e.isCancelled()) {
                                e.onError(ex);
                            }
                        }
                    }
                }, BackpressureStrategy.BUFFER)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<LocalMedia>() {
                            @Override
                            public void accept(LocalMedia media) throws Exception {
                                selectedMedia.setValue(media);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        })
        );
    }

    /**
     * True when flag shares at least one bit with stateFlags, so hasFlag(ALL_FLAGS) is true when
     * only one of the two is set.
     */
    public boolean hasFlag(int flag) {
        return (flag & stateFlags) != 0;
    }

    /**
     * Media is checked first, so with neither flag set the user sees the media prompt. loading is
     * set before publish starts its background work.
     */
    public void onSubmitClick(View view) {
        if (!hasFlag(MEDIA_FLAG)) {
            ToastUtils.showLongToastText(view.getContext(), "请选择图片/视频");
            return;
        }
        if (!hasFlag(CONTENT_FLAG)) {
            ToastUtils.showLongToastText(view.getContext(), "请输入您的分享内容");
            return;
        }
        loading.setValue(true);
        publish();
    }

    public void onHintClick(View view) {
        dialogVisible.setValue(true);
    }

    /**
     * Clears the given bits without checking first; updateButtonState still skips the LiveData
     * writes if the enabled state did not change.
     */
    public void removeFlag(int flag) {
        stateFlags &= ~flag;
        updateButtonState();
    }

    public void publish() {
        // Reset so that a video from an earlier attempt cannot end up in this post.
        uploadedVideo = null;
        compositeDisposable.add(
                io.reactivex.rxjava3.core.Flowable.create(new FlowableOnSubscribe<List<LocalMedia>>() {
                    @Override
                    public void subscribe(FlowableEmitter<List<LocalMedia>> e) throws Exception {
                        // This list is what gets emitted and joined into image URLs, while
                        // ImageUploadTask writes URLs into a fresh getMediaList() call. The URLs
                        // therefore reach the post only if the callback returns the same
                        // LocalMedia objects each time.
                        final List<LocalMedia> medias = editCallback.getMediaList();

                        // Luban answers with the media; their compressed files, null where none was made.
                        List<File> compressed = new ArrayList<>();
                        for (LocalMedia item : Luban.with(MAppliction.getInstance())
                                .loadMediaData(medias)
                                .isCamera(false)
                                .setCompressQuality(80)
                                .setFocusAlpha(false)
                                .ignoreBy(300)
                                .get()) {
                            // One entry per item Luban returns, null where it produced no compress
                            // path.
                            compressed.add(item.getCompressPath() == null ? null : new File(item.getCompressPath()));
                        }
                        final List<LocalMedia> applyCompressedMedia;
                        // When Luban returns a different number of items than there are media,
                        // compression is ignored and the original list is uploaded as it is.
                        if (compressed != null && compressed.size() > 0 && compressed.size() == medias.size()) {
                            applyCompressedMedia = applyCompressResults(medias, compressed);
                        } else {
                            applyCompressedMedia = medias;
                        }

                        // One count per media item; tasks count it down as they finish. With an
                        // empty list, await returns at once.
                        CountDownLatch latch = new CountDownLatch(applyCompressedMedia.size());

                        ExecutorService uploadPool = Executors.newCachedThreadPool();
                        for (int i = 0; i < applyCompressedMedia.size(); ++i) {
                            LocalMedia media = applyCompressedMedia.get(i);
                            // Each item starts its own task on a new cached pool, so all uploads
                            // run in parallel.
                            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                uploadPool.execute(new VideoUploadTask(media, latch));
                            } else {
                                uploadPool.execute(new ImageUploadTask(media, i, latch));
                            }
                        }

                        try {
                            // Waits at most 60 seconds. After a timeout the post is not
                            // submitted and an error is shown.
                            if (!latch.await(60, TimeUnit.SECONDS)) {
                                uploadPool.shutdown();
                                showError("发送失败");
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        Log.i("Edit", "图片或者视频上传结束");

                        // A failed upload calls showError, which clears compositeDisposable on the
                        // main thread; if that has run by now, this emitter is cancelled and
                        // nothing is posted.
                        try {
                            if (!e.isCancelled()) {
                                e.onNext(applyCompressedMedia);
                                e.onComplete();
                            }
                        } catch (Exception ex) {
                            if (!e.isCancelled()) {
                                e.onError(ex);
                            }
                        }
                        try {
                            uploadPool.shutdown();
                        } catch (Exception ex) {

                        }
                    }
                }, BackpressureStrategy.BUFFER)
                        .flatMap(new Function<List<LocalMedia>, io.reactivex.rxjava3.core.Flowable<String>>() {
                            @Override
                            public io.reactivex.rxjava3.core.Flowable<String> apply(List<LocalMedia> localMediaList) throws Throwable {
                                // Joins the upload URLs of non-video items in list order with
                                // commas, so URLs A and B give "A,B". It stays null when there are
                                // no images, which leaves pictures out of the request.
                                StringBuilder imageJoin = null;

                                for (LocalMedia media : localMediaList) {
                                    if (!PictureMimeType.isHasVideo(media.getMimeType())) {
                                        if (imageJoin == null) {
                                            imageJoin = new StringBuilder();
                                        }
                                        if (TextUtils.isEmpty(imageJoin)) {
                                            imageJoin.append(media.getUploadUrl());
                                        } else {
                                            imageJoin.append("," + media.getUploadUrl());
                                        }
                                    }
                                }

                                JSONArray goodsList;
                                // productItems starts as an empty list, so this branch is taken
                                // only if null was set on it.
                                if (productItems.getValue() == null) {
                                    goodsList = null;
                                } else {
                                    goodsList = new JSONArray();

                                    List<LookAroundProductItem> goods = productItems.getValue();
                                    for (int i = 0; i < goods.size(); i++) {
                                        LookAroundProductItem pItem = goods.get(i);
                                        JSONObject goodItem = new JSONObject();
                                        goodItem.put("goodsId", pItem.getId());
                                        goodItem.put("goodsPrice", pItem.getPrice());
                                        goodItem.put("goodsName", pItem.getName());
                                        goodItem.put("goodsPic", pItem.getPic_url());
                                        goodItem.put("subcateId", pItem.getSubcateId());
                                        goodItem.put("isJd", pItem.getIsJd());
                                        goodsList.put(goodItem);
                                    }
                                }

                                return submitPost(imageJoin != null ? imageJoin.toString() : null, goodsList);
                            }
                        })
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String response) throws Exception {
                                // On errcode 0 it reads data.contentId, stops loading, shows the
                                // server message and calls finish(). Any other code shows the
                                // server's errmsg through showError.
                                if (response == null) {
                                    showError("发送失败");
                                    return;
                                }
                                JSONObject jo = new JSONObject(response);
                                final int errcode = jo.optInt("errcode");
                                final String errmsg = jo.optString("errmsg");

                                if (errcode == 0) {
                                    final JSONObject rawResult = jo.optJSONObject("data");
                                    final String contentIdRes = rawResult.optString("contentId");

                                    loading.setValue(false);
                                    totastInfo.setValue(errmsg);

                                    // contentId is set only when this post carried no video.
                                    if (uploadedVideo == null) {
                                        contentId.setValue(contentIdRes);
                                    }
                                    finish();
                                } else {
                                    showError(errmsg);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showError("发送失败");
                            }
                        })
        );
    }

    /**
     * Uploads one image and writes the returned file URL into the host's media at the same index.
     * An item that already has an upload URL is skipped with only a countdown.
     */
    class ImageUploadTask implements Runnable {
        private LocalMedia media;
        private CountDownLatch latch;
        private int index;

        public ImageUploadTask(LocalMedia media, int index, CountDownLatch latch) {
            this.latch = latch;
            this.media = media;
            this.index = index;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(media.getUploadUrl())) {
                latch.countDown();
                return;
            }
            // Path order: compressed file, then androidQToPath if set, otherwise path. A content
            // URI is then replaced with the real path.
            String targetPath;
            if (media.isCompressed()) {
                targetPath = media.getCompressPath();
            } else if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                targetPath = media.getPath();
            } else {
                targetPath = media.getAndroidQToPath();
            }

            if (MimeType.isContent(targetPath)) {
                targetPath = media.getRealPath();
            }

            BaseResult<String> imageResult = null;
            try {
                imageResult = uploadImage(targetPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A failed upload or a non-"0" error code shows an error but still counts the latch
            // down, so the wait in publish is not held up.
            if (imageResult == null) {
                showError("图片上传失败");
            } else {
                if ("0".equals(imageResult.getErrcode())) {
                    UploadImageInfo info = JSON.parseObject(imageResult.getData(), UploadImageInfo.class);
                    if (info != null) {
                        // The bounds check skips the write if the host's list has shrunk below
                        // this index.
                        if (editCallback.getMediaList().size() > index) {
                            editCallback.getMediaList().get(index).setUploadUrl(info.getFileUrl());
                        }
                    }
                } else {
                    showError(imageResult.getErrmsg());
                }
            }
            latch.countDown();
        }
    }

    /**
     * Uploads a video, or reuses one that is already uploaded, and stores the result in the shared
     * uploadedVideo field. With several videos the task that finishes last sets the field.
     */
    class VideoUploadTask implements Runnable {
        private LocalMedia media;
        private CountDownLatch latch;

        public VideoUploadTask(LocalMedia media, CountDownLatch latch) {
            this.latch = latch;
            this.media = media;
        }

        @Override
        public void run() {
            if (TextUtils.isEmpty(media.getUploadUrl())) {
                String targetPath;

                try {
                    // Uses the compress path if set, otherwise the original path, and swaps a
                    // content URI for the real path.
                    targetPath = media.getCompressPath();
                    if (TextUtils.isEmpty(targetPath)) {
                        targetPath = media.getPath();
                    }
                    if (MimeType.isContent(targetPath)) {
                        targetPath = media.getRealPath();
                    }

                    BaseResult<UploadVideoInfo> result = uploadVideo(targetPath);
                    if (result != null) {
                        try{
                            // Error codes are compared as strings, so only "0" counts as success.
                            // This failure returns early, so the latch is counted down here.
                            if (!"0".equals(result.getErrcode())) {
                                showError("视频上传失败");
                                latch.countDown();
                                return;
                            }
                            if (result.getData() != null) {
                                uploadedVideo = result.getData();
                            } else {
                                showError("视频上传失败");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            showError("视频上传失败");
                        }
                    } else {
                        showError("视频上传失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError("视频上传失败");
                }
            } else {
                // An already uploaded video is rebuilt from the media's own fields; no draft id is
                // set, so submitPost sends no videoId.
                uploadedVideo = new UploadVideoInfo();
                uploadedVideo.setImgUrl(media.getVideoPic());
                uploadedVideo.setVideoUrl(media.getUploadUrl());
                uploadedVideo.setHeight(String.valueOf(media.getHeight()));
                uploadedVideo.setWidth(String.valueOf(media.getWidth()));
            }
            latch.countDown();
        }
    }


    /**
     * Implemented by the host screen; getMediaList is the only source of the media that publish
     * uploads.
     */
    public interface MediaEditCallback {
        List<LocalMedia> getMediaList();

        void onLoadingChanged(boolean loading);
    }
}
