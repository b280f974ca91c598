/*
 * Drives a report or feedback screen: it loads the selectable type list into LiveData, and on
 * publish it gathers the media from the callback, uploads it, and posts the form as JSON. Publish
 * compresses the media unless it is a single video. It then uploads each item on its own pool
 * thread and waits on a latch for up to 60 seconds. Last, it builds the picture field from the
 * upload URLs before posting to the given api. The upload threads record the first error in
 * publishResultInfo, which publish reads once waiting ends. The callback and activity must be set
 * before publish, since both are used without null checks.
 */
package com.obtavel.android.renew.news.ui.report;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.yalantis.ucrop.util.MimeType;
import com.obtavel.android.api.ApiConfig;
import com.obtavel.android.common.ImageCompressor;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.lookAround.bean.UploadImageInfo;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.GMVVMViewModel;
import com.obtavel.android.util.net.gson.GsonUtil;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import com.obtavel.android.lookaround.service.BaseService;

import com.obtavel.android.mvvm.core.ResultConsumer;
import com.obtavel.android.mvvm.core.ResultMapper;

public class ReportViewMode extends GMVVMViewModel<ReportRequest> {

    ///api/v1/csg.interact.report.report
    public static final String REPORT_POST = ApiConfig.baseUrl + "/api/v1/csg.interact.report.report";

    ///api/v1/csg.interact.feedback.saveinfo
    public static final String FEEDBACK_POST = ApiConfig.baseUrl + "/api/v1/csg.interact.feedback.saveinfo";

    public MutableLiveData<Boolean> submitButtonEnable = new MutableLiveData<Boolean>(false);

    /**
     * Filled by getReportTypeList or getFeedbackTypeList with a fresh list, so observers see
     * whichever list loaded last.
     */
    public MutableLiveData<ArrayList<ReportTypeListModel>> reportTypeList = new MutableLiveData<>();


    /**
     * 文件列表
     */
    private List<File> files;

    /**
     * Supplies the media list both to publish and to each upload runnable, which look it up again
     * rather than keeping a copy.
     */
    private CallBack callBack;

    /**
     * 发布笔记接口返回message
     */
    private String publishResultInfo = "";

    /**
     * Held so publish can close the screen one second after a successful submit.
     */
    private Activity activity;


    public interface CallBack {
        void uploadSuccess(boolean isUploadSuccess);

        List<LocalMedia> getLocalMedia();
    }


    /**
     * Pairs media with compressed files by index, and only when both lists have the same size;
     * otherwise the media list is returned unchanged. For example, 3 media with 2 files changes
     * nothing, but the 2 files are still stored. A video, or a file path starting with http, gets
     * compressed false and a null compress path; any other item points at its file. On Android Q
     * the same value is copied to androidQToPath, so a video gets null there too.
     */
    private List<LocalMedia> handleCompressCallBack(List<LocalMedia> list, List<File> compressFiles) {
        if (list == null || compressFiles == null) {
            return null;
        }
        // Stored before the size check so destroy can delete these files whatever happens below.
        this.files = compressFiles;

        boolean android_Q = SdkVersionUtils.checkedAndroid_Q();
        int size = list.size();
        if (compressFiles.size() == size) {
            for (int i = 0; i < size; i++) {
                File file = compressFiles.get(i);
                if (file == null) {
                    continue;
                }
                String path = file.getAbsolutePath();
                LocalMedia media = list.get(i);
                boolean http = PictureMimeType.isHasHttp(path);
                boolean flag = !TextUtils.isEmpty(path) && http;
                boolean isHasVideo = PictureMimeType.isHasVideo(media.getMimeType());
                media.setCompressed(isHasVideo || flag ? false : true);
                media.setCompressPath(isHasVideo || flag ? null : path);
                if (android_Q) {
                    media.setAndroidQToPath(media.getCompressPath());
                }
            }
        }
        return list;
    }

    @Override
    protected void destroy() {
        super.destroy();
        // Deletes each stored file by path; any exception ends the loop and is swallowed, so
        // teardown never throws.
        if (files != null) {
            try {
                for (int i = 0; i < files.size(); i++) {
                    FileUtils.deleteFile(files.get(i).toString());
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Posts to the main looper so it can be called from any thread, since LiveData setValue must
     * run on the main thread. Clearing compositeDisposable also cancels every other pending
     * request of this view model.
     */
    public void fail(String message) {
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
     * An errcode of "0" means success; other codes show errmsg as a toast, and network errors are
     * ignored, so reportTypeList keeps its old value.
     */
    public void getFeedbackTypeList() {
        compositeDisposable.add(observe(iRequest.getFeedbackTypeList()).subscribe(new ResultConsumer<BaseResult<List<ReportTypeListModel>>>() {
            @Override
            public void accept(BaseResult<List<ReportTypeListModel>> data) throws Throwable {
                ArrayList<ReportTypeListModel> list = new ArrayList<>();
                if (TextUtils.equals(data.getErrcode(), "0")) {   //成功
                    list.addAll(data.getData());
                    reportTypeList.setValue(list);
                } else {

                    totastInfo.setValue(data.getErrmsg());
                }
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable data) throws Throwable {
                // 忽略错误
            }
        }));
    }

    /**
     * Same handling as getFeedbackTypeList but for report types; both write to the same
     * reportTypeList.
     */
    public void getReportTypeList() {
        compositeDisposable.add(observe(iRequest.getReportTypeList()).subscribe(new ResultConsumer<BaseResult<List<ReportTypeListModel>>>() {
            @Override
            public void accept(BaseResult<List<ReportTypeListModel>> data) throws Throwable {
                ArrayList<ReportTypeListModel> list = new ArrayList<>();
                if (TextUtils.equals(data.getErrcode(), "0")) {   //成功
                    list.addAll(data.getData());
                    reportTypeList.setValue(list);
                } else {

                    totastInfo.setValue(data.getErrmsg());
                }
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable data) throws Throwable {
                // 忽略错误
            }
        }));
    }

    /**
     * 发布
     */
    public void publish(HashMap<String, String> t, String api) {
        // The spinner is shown here on the main thread and is hidden either by the success
        // consumer or by fail.
        showProgress.setValue(true);
        AppLogger.logger.info("================= 开始发布笔记 ===================");
        compositeDisposable.add(
                Flowable.create((FlowableEmitter<BaseResult<List<LocalMedia>>> emitter) -> {
                        List<LocalMedia> mediaList = callBack.getLocalMedia();

                        // Exactly one video skips compression; any other non-empty list, mixed
                        // ones included, is compressed first.
                        boolean onlyOneVideo = (mediaList != null && mediaList.size() == 1 && PictureMimeType.isHasVideo(mediaList.get(0).getMimeType()));
                        if (!onlyOneVideo && !mediaList.isEmpty()) {
                            // 压缩
                            ImageCompressor.compressor.compress(mediaList);
                        }
                        if (!mediaList.isEmpty()) {
                            AppLogger.logger.info("-------------------------------------开始上传文件-------------------------------------");
                            int total = mediaList.size();
                            // 1 创建一个锁存器，指定多线程执行的数量。
                            final CountDownLatch latch = new CountDownLatch(total);

                            // 2 创建线程池
                            ExecutorService pool = Executors.newCachedThreadPool();

                            // Each runnable gets the item's index so it can write the upload URL
                            // back into the same slot of the callback's list.
                            for (int i = 0; i < total; i++) {
                                LocalMedia media = mediaList.get(i);
                                pool.execute(new ImageLoadRunnable(media, i, latch));
                            }

                            try {
                                // 3 主动等待-阻塞等待，直到锁存器的计数为0，再继续执行（最多60秒）
                                int time = 60;
                                // The boolean result of await is not checked, so after 60 seconds
                                // publish goes on with whatever URLs were set by then.
                                latch.await(time, TimeUnit.SECONDS);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.i("Editor", "图片或者视频上传 多线程协调 执行完毕 主动结束等待 ");

                            }

                            Log.i("Editor", "图片或者视频上传结束");
                            // 4 关闭线程池
                            try {
                                // Shutdown stops new tasks but lets uploads still running finish
                                // in the background.
                                pool.shutdown();
                            } catch (Exception e) {
                            }
                        }
                        try {
                            if (!emitter.isCancelled()) {
                                // Any recorded upload error turns the whole batch into errcode
                                // "-1" with that message and an empty list, which the flatMap
                                // below turns into a failure.
                                if (!TextUtils.isEmpty(publishResultInfo)) {
                                    emitter.onNext(new BaseResult<List<LocalMedia>>("-1", publishResultInfo, new ArrayList<LocalMedia>()));
                                } else {
                                    emitter.onNext(new BaseResult<List<LocalMedia>>("0", "", mediaList));
                                }
                                emitter.onComplete();
                            }
                        } catch (Exception e) {
                            if (!emitter.isCancelled()) {
                                emitter.onNext(new BaseResult<List<LocalMedia>>("-1", "发送失败！", new ArrayList<LocalMedia>()));
                            }
                        }
                }, BackpressureStrategy.BUFFER).flatMap(new ResultMapper<BaseResult<List<LocalMedia>>, Flowable<BaseResult<Object>>>() {
                    @Override
                    public Flowable<BaseResult<Object>> apply(BaseResult<List<LocalMedia>> listBaseResult) throws Throwable {
                        JSONArray array = new JSONArray();
                        // A failed batch is rethrown as a Throwable carrying errmsg, or a default
                        // message when errmsg is empty, so it reaches the error consumer and fail.
                        if (listBaseResult == null || !"0".equals(listBaseResult.getErrcode())) {
                            if (listBaseResult != null && !TextUtils.isEmpty(listBaseResult.getErrmsg()))
                                throw new Throwable(listBaseResult.getErrmsg());
                            else throw new Throwable("上传图片失败！");
                        } else {
                            List<LocalMedia> data = listBaseResult.getData();
                            if (!data.isEmpty()) {

                                int videoCount = 0;

                                // Only images with an upload URL are added. For REPORT_POST each
                                // entry is an object with pictureUrl, width and height; for
                                // FEEDBACK_POST it is the bare URL string.
                                for (LocalMedia localMedia : data) {
                                    boolean isVideo = PictureMimeType.isHasVideo(localMedia.getMimeType());
                                    if (!isVideo) {

                                        if (!StringUtil.isEmpty(localMedia.getUploadUrl())) {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("pictureUrl", localMedia.getUploadUrl());
                                            jsonObject.put("width", localMedia.getWidth());
                                            jsonObject.put("height", localMedia.getHeight());
                                            if (TextUtils.equals(api, REPORT_POST)) {
                                                array.put(jsonObject);
                                            } else if (TextUtils.equals(api, FEEDBACK_POST)) {
                                                array.put(localMedia.getUploadUrl());
                                            }

                                        }

                                    } else {
                                        videoCount++;
                                    }

                                }

                                // Any video, or any image left without a URL, leaves out the
                                // picture field, but the form is still submitted. For example, 3
                                // images with 2 URLs gives array length 2 < 3, so imgList is not
                                // set.
                                boolean isSpecial = videoCount > 0 || array.length() < data.size();
                                if (!isSpecial) {
                                    if (TextUtils.equals(api, REPORT_POST)) {
                                        t.put("imgList", array.toString());
                                    } else if (TextUtils.equals(api, FEEDBACK_POST)) {
                                        t.put("picStr", array.toString());
                                    }
                                }
                            }
                            // The post is chained here, so its response reaches the success
                            // consumer on the main thread.
                            return submit(t, api);
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer<BaseResult<Object>>() {
                            @Override
                            public void accept(BaseResult<Object> objectBaseResult) throws Throwable {
                                showLog("report result is " + GsonUtil.parser.toJson(objectBaseResult));
                                showProgress.setValue(false);
                                // On success the server's errmsg is shown and the activity
                                // finishes after 1000 ms; the Handler binds to the main looper
                                // because this consumer runs there.
                                if ("0".equals(objectBaseResult.getErrcode())) {
                                    totastInfo.setValue(objectBaseResult.getErrmsg());
                                    new Handler().postDelayed(() -> {
                                        activity.finish();
                                    }, 1000);
                                } else {
                                    totastInfo.setValue(objectBaseResult.getErrmsg());
                                }

                            }
                        }, new ResultConsumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Uses the throwable's message when there is one; otherwise it
                                // shows a default text.
                                if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                                    AppLogger.logger.error(throwable.getMessage());
                                    fail(throwable.getMessage());
                                } else{
                                    fail("发送失败");
                                }
                                AppLogger.logger.info("发送失败 \n<----->" + throwable.getMessage() + "<----->");
                            }
                        }

                ));
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnListener(ReportViewMode.CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Copies every map entry into a JSON object and posts it as application/json to api. If a put
     * throws, the error is logged and the body holds only the entries added before it.
     */
    public Flowable<BaseResult<Object>> submit(HashMap<String, String> t, String api) {
        JSONObject jsonObject = new JSONObject();
        try {
            Iterator<Map.Entry<String, String>> iterator = t.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                jsonObject.put(entry.getKey(), entry.getValue());
            }

            AppLogger.logger.info("反馈 提交数据 " + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logger.info("发布数据前问题 -- " + e.getMessage());
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return iRequest.postInfo(api, body);

    }


    /**
     * Builds a multipart form with the file as an octet-stream part named "file" plus a "tips"
     * field of "1". It runs the request synchronously on the calling upload thread. IO failures
     * are thrown to the runnable, which records them as an error.
     */
    public BaseResult<UploadImageInfo> upoadWatermarkImageResult(String path) throws IOException {
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));

        builder.addFormDataPart("tips", "1");

        MultipartBody multipartBody = builder.build();
        return (BaseResult<UploadImageInfo>) this.iRequest.uploadImage(BaseService.UPLOAD_IMAGE_URL, multipartBody).execute().body();


    }

    /**
     * Uploads one media item on a pool thread and always counts the shared latch down, so publish
     * stops waiting once every item has finished.
     */
    class ImageLoadRunnable implements Runnable {

        private CountDownLatch latch;
        private LocalMedia media;
        private int position;

        public ImageLoadRunnable(LocalMedia media, int position, CountDownLatch latch) {
            this.latch = latch;
            this.media = media;
            this.position = position;
        }

        /**
         * Keeps only the first error message, so later failures in the same batch do not replace
         * it.
         */
        private void onError(String msg) {
            AppLogger.logger.error("upload image error:" + msg);
            if (TextUtils.isEmpty(publishResultInfo)) {
                publishResultInfo = msg;
            }
        }

        @Override
        public void run() {
            // Items that already have an upload URL are skipped, so a repeated publish uploads
            // only the rest. The source is the compress path when compressed, else androidQToPath,
            // else the original path.
            if (TextUtils.isEmpty(media.getUploadUrl())) {
                String imageUrl = media.isCompressed() ? media.getCompressPath()
                        : TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
                // A content URI cannot be opened as a File, so the real file path is used instead.
                if (MimeType.isContent(imageUrl)) {
                    imageUrl = media.getRealPath();
                }
                AppLogger.logger.error("---------- imageUrl " + imageUrl);


                BaseResult<UploadImageInfo> baseResult = null;
                try {
                    baseResult = upoadWatermarkImageResult(imageUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("上传图片失败，请检查网络！");
                }


                if (baseResult != null) {
                    if ("0".equals(baseResult.getErrcode())) {
                        // The URL is written into the list that getLocalMedia returns now, at the
                        // same index; the size check guards against that list having shrunk.
                        if (baseResult.getData() != null && callBack.getLocalMedia().size() > position) {
                            LocalMedia bean = callBack.getLocalMedia().get(position);
                            bean.setUploadUrl(baseResult.getData().getFileUrl());
                        }
                    } else {
                        onError(baseResult.getErrmsg());
                    }
                } else {
                    onError("图片上传失败！");
                }


            }
            // Runs after success and after every failure path, so the latch reaches zero once all
            // items are done.
            latch.countDown();
        }
    }
}
