/*
 * Uploads one picked image or video and publishes the server's reply through LiveData. uploadMedia
 * shows progress and builds a Flowable on the IO scheduler. That Flowable starts an UploadTask on
 * a new thread pool and blocks on a latch until the task finishes or 60 seconds pass. The task
 * chooses a file path, sends a blocking multipart request and, on success, stores the reply in a
 * shared field. The Flowable reads that field after the latch, emits it or an error, and the
 * main-thread subscriber sets the LiveData to the info or to null.
 */
package com.obtavel.android.business.product.equip;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.util.MimeType;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.lookAround.bean.UploadImageInfo;
import com.obtavel.android.manager.DeviceInfoManager;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.util.net.gson.GsonUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.obtavel.android.base.upload.UploadApi;
import com.obtavel.android.lookaround.service.BaseService;

import com.obtavel.android.mvvm.core.ResultConsumer;

/**
 * <pre>
 * @description: 图片上传模型
 */
public class UploadImageModel extends MVVMViewModel<UploadApi> {
    /**
     * Receives the file URL from each successful upload, written on the worker thread.
     */
    private String fileUrl = "";
    /**
     * Written by UploadTask and read by the Flowable after the latch. It is reset to null at the
     * start of each upload, so an earlier success is not reported again.
     */
    private UploadImageInfo uploadResult = null;

    /**
     * Holds the uploaded info on success, or null on any failure, so observers must handle null.
     */
    public MutableLiveData<UploadImageInfo> uploadResultLiveData = new MutableLiveData<>();


    public UploadImageModel() {
    }

    public void uploadMedia(LocalMedia media) {
        // Uses setValue, so uploadMedia must be called on the main thread. The IO side later hides
        // the progress with postValue.
        showProgress.setValue(true);
        Flowable.create(new FlowableOnSubscribe<UploadImageInfo>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<UploadImageInfo> emitter) throws Throwable {
                uploadResult = null;
                // Count of one, released by UploadTask.run once its work is done, whether the
                // upload succeeded or not.
                CountDownLatch latch = new CountDownLatch(1);
                // Each call makes its own pool, and the shutdown below lets that pool's thread end
                // once the task is done.
                ExecutorService executorService = Executors.newCachedThreadPool();

                executorService.execute(new UploadTask(media, latch));
                try {
                    // Returns after countDown or after 60 seconds. The result is ignored, so a
                    // timeout just goes on with whatever uploadResult holds at that moment.
                    latch.await(60, TimeUnit.SECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("Edit", "图片或者视频上传结束");
                try {
                    // Nothing is emitted once the subscriber has been disposed.
                    if (!emitter.isCancelled()) {
                        if (uploadResult != null) {
                            emitter.onNext(uploadResult);
                        } else {
                            // A null result covers these cases: the media already had an upload
                            // URL so nothing was sent, the request threw, errcode was not "0", or
                            // the wait timed out.
                            emitter.onError(new Throwable("图片上传结果为空！！！"));
                        }
                        emitter.onComplete();
                    }
                    showProgress.postValue(false);
                } catch (Exception e) {
                    if (!emitter.isCancelled()) {
                        emitter.onError(e);
                        showProgress.postValue(false);
                    }
                }
                try {
                    executorService.shutdown();
                } catch (Exception e) {
                    showProgress.postValue(false);
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ResultConsumer<UploadImageInfo>() {
                    @Override
                    public void accept(UploadImageInfo info) throws Throwable {
                        AppLogger.INSTANCE.log("图片上传结果为 " + GsonUtil.INSTANCE.toJson(info));
                        uploadResultLiveData.setValue(info);
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        AppLogger.INSTANCE.log("图片上传失败 " + throwable.getMessage());
                        // A failure is published as null rather than as an error object.
                        uploadResultLiveData.setValue(null);
                    }
                });
    }


    class UploadTask implements Runnable {
        private LocalMedia media;
        private CountDownLatch latch;

        public UploadTask(LocalMedia media, CountDownLatch latch) {
            this.latch = latch;
            this.media = media;
        }

        @Override
        public void run() {
            // Only media without an upload URL is sent. Otherwise the task just releases the latch
            // and leaves the result null.
            if (TextUtils.isEmpty(media.getUploadUrl())) {
                String filePath = "";
                // Path priority is the compressed path first, then the original path when
                // AndroidQToPath is empty, and otherwise AndroidQToPath.
                if (media.isCompressed()) {
                    filePath = media.getCompressPath();
                } else if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                    filePath = media.getPath();
                } else {
                    filePath = media.getAndroidQToPath();
                }

                // A content-scheme path is swapped for the real path, because the upload builds a
                // java.io.File from it.
                if (MimeType.isContent(filePath)) {
                    filePath = media.getRealPath();
                }
                BaseResult<UploadImageInfo> baseResult = null;
                try {
                    baseResult = upoadWatermarkImageResult(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Success needs a non-null reply whose errcode is exactly the string "0".
                if (null!= baseResult && "0".equals(baseResult.getErrcode())) {
                    UploadImageInfo uploadImageInfo = baseResult.getData();
                    fileUrl = uploadImageInfo.getFileUrl();
                    fileUrl = uploadImageInfo.getFileUrl();
                    uploadResult = uploadImageInfo;

                }
            }
            // Sits outside the upload branch, so the waiting thread is released both after a
            // skipped upload and after a failed one.
            latch.countDown();
        }
    }


    /**
     * Blocks the calling thread until the response arrives, so it must not run on the main thread.
     * Here it runs inside UploadTask.
     */
    public BaseResult<UploadImageInfo> upoadWatermarkImageResult(String imagePath) throws IOException {
        File file = new File(imagePath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        builder.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        builder.addFormDataPart("tips", "1");
        builder.addFormDataPart("v", DeviceInfoManager.getInstance().versionName);
        MultipartBody requestBody = builder.build();
        // The cast is unchecked, and the body can be null. UploadTask's null check handles both a
        // null body and a failed call.
        return (BaseResult<UploadImageInfo>) iRequest.uploadFile(BaseService.UPLOAD_IMAGE_URL, requestBody).execute().body();
    }

    public void fail(String errMessage) {
        // Posts to the main looper so that setValue is allowed from any calling thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                totastInfo.setValue(errMessage);
                showProgress.setValue(false);
                // Clears the subscriptions held in compositeDisposable along with showing the
                // message.
                compositeDisposable.clear();

            }
        });
    }

}
