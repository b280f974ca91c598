package com.obtavel.android.lookaround.service;

import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.util.net.ApiClient;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片上传: sends one image file to BaseService.UPLOAD_IMAGE_URL, the same multipart form the
 * editors send ("file" and "tips"), and answers synchronously.
 */
public class ImageUploader {

    public static BaseResult<String> upload(String imagePath) throws IOException {
        File file = new File(imagePath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        builder.addFormDataPart("tips", "1");
        return ApiClient.getGsonClient().create(BaseService.class)
                .uploadImageFile(BaseService.UPLOAD_IMAGE_URL, builder.build()).execute().body();
    }
}
