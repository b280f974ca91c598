package com.obtavel.android.common;

import com.obtavel.android.lookAround.bean.UploadImageInfo;
import com.obtavel.android.mvvm.core.BaseResult;

import okhttp3.MultipartBody;
import retrofit2.Call;

/**
 * What an {@link UploadTask} reports to the page that started it, by the media's position in the
 * page's list; the page also makes the upload call, with its own service and address.
 */
public interface UploadCallback {

    void onUploadSuccess(UploadImageInfo result, int index);

    void onUploadFail(String msg, int index);

    /** The call that sends the form, or null when it cannot be built. */
    Call<BaseResult<UploadImageInfo>> createCall(MultipartBody body);
}
