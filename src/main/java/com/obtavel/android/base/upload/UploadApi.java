package com.obtavel.android.base.upload;

import com.obtavel.android.api.ApiConfig;
import com.obtavel.android.lookAround.bean.UploadImageInfo;
import com.obtavel.android.mvvm.core.BaseResult;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Uploads a file as a multipart body and answers synchronously with its stored name and address.
 */
public interface UploadApi {
    String BASE_URL = ApiConfig.API_HOST;

    @POST
    Call<BaseResult<UploadImageInfo>> uploadFile(@Url String url, @Body MultipartBody body);
}
