/*
 * Builds a multipart form that uploads a cropped image file, sends it through the given
 * CommentResponse, and returns its response. The file path is read from a shared reference only
 * when invoke runs, not at construction, so the reference's holder may set it after this object is
 * created.
 */
package com.obtavel.android.wenda.vm

import com.obtavel.android.business.content.CommentResponse
import com.obtavel.android.business.content.SoftCropResult
import com.obtavel.android.manager.DeviceInfoManager
import com.obtavel.android.manager.UserManager
import com.obtavel.android.util.nettools.MHttpResponse
import java.io.File
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadCropImageCoroutine(private val cropped: Ref.ObjectRef<String>, private val softwareType: Int, private val url: String) {
    suspend fun invoke(commentRes: CommentResponse): MHttpResponse<SoftCropResult>? {
        // The file's bytes are read only when the request body is written, so a missing path fails
        // during the upload call, not here.
        val file = File(cropped.element);
        val requestBuilder = MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBuilder.addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()));
        requestBuilder.addFormDataPart("tips", "1");
        requestBuilder.addFormDataPart("softwareType", softwareType.toString());
        requestBuilder.addFormDataPart("sa", "and");
        // Device, version, user and channel values are fetched from the singletons on every call.
        requestBuilder.addFormDataPart("zolDeviceID", DeviceInfoManager.getInstance().imeiReal);
        requestBuilder.addFormDataPart("zolDeviceMD5", DeviceInfoManager.getInstance().imeiMD5);
        requestBuilder.addFormDataPart("v", DeviceInfoManager.getInstance().versonCode);
        requestBuilder.addFormDataPart("userId", UserManager.getUserid());
        requestBuilder.addFormDataPart("loginToken", UserManager.getSsid());
        requestBuilder.addFormDataPart("appChannelNo", DeviceInfoManager.channel);
        val requestBody = requestBuilder.build();
        return commentRes.uploadCropImage(url, requestBody);
    }
}
