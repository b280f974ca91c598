package com.obtavel.android.lookaround.service;

import com.obtavel.android.data.CommonParams;
import com.obtavel.android.lookAround.bean.UploadVideoInfo;
import com.obtavel.android.mvvm.core.BaseResult;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The uploads every look-around and editor request interface can make: a video or an image, sent
 * as a multipart body, answered synchronously.
 */
public interface BaseService {
    String UPLOAD_VIDEO_URL = CommonParams.sharedConfigA + "/api/v1/csg.guang.publish.uploadvideo";
    String UPLOAD_IMAGE_URL = CommonParams.sharedConfigA + "/api/v1/csg.guang.publish.uploadimage";

    @POST
    Call<BaseResult<UploadVideoInfo>> uploadVideoFile(@Url String url, @Body MultipartBody body);

    @POST
    Call<BaseResult<String>> uploadImageFile(@Url String url, @Body MultipartBody body);
}
