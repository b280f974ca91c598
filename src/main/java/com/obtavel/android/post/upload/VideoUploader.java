package com.obtavel.android.post.upload;

import com.obtavel.android.post.progress.ProgressListener;

import java.io.File;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts a video file as a multipart form ("file") to the upload URL, reporting the bytes written
 * to the progress listener and the answer to the callback.
 */
public class VideoUploader {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void upload(String url, ProgressListener listener, Callback callback, File file) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(url).post(new ProgressRequestBody(body, listener)).build();
        CLIENT.newCall(request).enqueue(callback);
    }
}
