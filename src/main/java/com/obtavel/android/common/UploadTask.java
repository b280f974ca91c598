/*
 * Uploads one picked media file as a multipart form on whatever thread runs it, and reports the
 * outcome to the callback by the media's list position. The caller shares one latch among a post's
 * tasks, sized to their count, and waits on it. Each run counts the latch down once, even when the
 * media is skipped or the upload throws.
 */
package com.obtavel.android.common;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.obtavel.android.lookAround.bean.UploadImageInfo;
import com.obtavel.android.mvvm.core.BaseResult;
import com.yalantis.ucrop.util.MimeType;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Uploads one picked picture on a worker thread and counts the latch down when done, so that a
 * post waits for all its pictures. Media that already has an upload URL is not sent again.
 */
public class UploadTask implements Runnable {

    private final LocalMedia media;
    private final int index;
    private final CountDownLatch latch;
    private final UploadCallback callback;
    /** Send the picked file itself, not its compressed copy. */
    private final boolean original;

    public UploadTask(LocalMedia media, int index, CountDownLatch latch, UploadCallback callback) {
        this(media, index, latch, callback, false);
    }

    public UploadTask(LocalMedia media, int index, CountDownLatch latch, UploadCallback callback, boolean original) {
        this.media = media;
        this.index = index;
        this.latch = latch;
        this.callback = callback;
        this.original = original;
    }

    @Override
    public void run() {
        try {
            if (TextUtils.isEmpty(media.getUploadUrl())) {
                upload();
            }
        } catch (Exception e) {
            // Any exception from reading the file or making the call is reported as a failure. A
            // null exception message becomes the text "null".
            callback.onUploadFail(String.valueOf(e.getMessage()), index);
        } finally {
            latch.countDown();
        }
    }

    private void upload() throws Exception {
        String path;
        // The compressed copy wins unless original is set. Otherwise the Android Q cache copy is
        // used, then the picked path. A path still in content-URI form falls back to the real
        // path.
        if (media.isCompressed() && !original) {
            path = media.getCompressPath();
        } else {
            path = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
        }
        if (MimeType.isContent(path)) {
            path = media.getRealPath();
        }
        File file = new File(path);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .addFormDataPart("tips", "1")
                .build();
        Call<BaseResult<UploadImageInfo>> call = callback.createCall(body);
        if (call == null) {
            callback.onUploadFail("上传图片失败", index);
            return;
        }
        // execute() is synchronous, so run must not be called on the main thread.
        Response<BaseResult<UploadImageInfo>> response = call.execute();
        BaseResult<UploadImageInfo> result = response.body();
        // Success needs errcode "0" and non-null data. A missing body, as a non-2xx response
        // gives, reports the fixed failure message; otherwise the server's errmsg is reported.
        if (result != null && "0".equals(result.getErrcode()) && result.getData() != null) {
            callback.onUploadSuccess(result.getData(), index);
        } else {
            callback.onUploadFail(result == null ? "上传图片失败" : result.getErrmsg(), index);
        }
    }
}
