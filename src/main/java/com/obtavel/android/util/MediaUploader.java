/*
 * Uploads a video file through VideoUploader and turns the server's JSON answer into a
 * VideoUploadEvent on the default EventBus. A missing file, a network failure and an unusable
 * answer each end in an event carrying a failure message instead of an address.
 */
package com.obtavel.android.util;

import androidx.annotation.NonNull;

import com.obtavel.android.lookaround.service.BaseService;
import com.obtavel.android.post.upload.VideoUploader;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import upload.VideoUploadEvent;

/**
 * Uploads a picked video to the editors' video upload address (BaseService.UPLOAD_VIDEO_URL) in
 * the background, and posts the answer on EventBus as a VideoUploadEvent: the video's address
 * when the server answers errcode "0", else its error message.
 */
public class MediaUploader {

    private static final String FAILED = "视频上传失败！";
    private static final MediaUploader INSTANCE = new MediaUploader();

    public static MediaUploader getInstance() {
        return INSTANCE;
    }

    public void upload(String path, String fileName, String extra) {
        File file = new File(path);
        // A path that is not an existing file fails at once, without a request.
        if (!file.isFile()) {
            EventBus.getDefault().post(new VideoUploadEvent(null, FAILED));
            return;
        }
        VideoUploader.upload(BaseService.UPLOAD_VIDEO_URL, null, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                EventBus.getDefault().post(new VideoUploadEvent(null, FAILED));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A missing body becomes "", which the JSON parse in toEvent rejects, so it
                // reports FAILED.
                EventBus.getDefault().post(toEvent(response.body() == null ? "" : response.body().string()));
            }
        }, file);
    }

    /**
     * Success needs errcode "0" (optString also accepts a numeric 0) and a non-empty
     * data.videoUrl: {"errcode":"0","data":{"videoUrl":"v.mp4"}} yields v.mp4, while
     * {"errcode":"1","errmsg":"too big"} yields the message "too big"; with no errmsg it falls
     * back to FAILED.
     */
    static VideoUploadEvent toEvent(String answer) {
        try {
            JSONObject json = new JSONObject(answer);
            JSONObject data = json.optJSONObject("data");
            if ("0".equals(json.optString("errcode")) && data != null && !data.optString("videoUrl").isEmpty()) {
                return new VideoUploadEvent(data.optString("videoUrl"), null);
            }
            String message = json.optString("errmsg");
            return new VideoUploadEvent(null, message.isEmpty() ? FAILED : message);
        } catch (Exception e) {
            return new VideoUploadEvent(null, FAILED);
        }
    }
}
