/*
 * Uploads a cropped image as a multipart form. The form carries the file together with device,
 * user, channel and software-type fields. It is sent through commentResponse.uploadCropImage to
 * the given url, and that call's response is returned unchanged.
 */
package com.obtavel.android.wenda.vm

import com.obtavel.android.business.content.CommentResponse
import com.obtavel.android.business.content.SoftCropResult
import com.obtavel.android.manager.DeviceInfoManager
import com.obtavel.android.manager.UserManager
import com.obtavel.android.util.nettools.MHttpResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun uploadCropImageSuspend(
    commentResponse: CommentResponse,
    cropPath: String,
    softwareType: Int?,
    url: String,
): MHttpResponse<SoftCropResult> {
    val file = File(cropPath)
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    // The file is sent as a generic binary stream under its own name. Its existence is not checked
    // here.
    builder.addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
    builder.addFormDataPart("tips", "1")
    // softwareType must not be null. If it is null, this throws before any request is built or
    // sent.
    builder.addFormDataPart("softwareType", softwareType!!.toString())
    builder.addFormDataPart("sa", "and")
    // The device, user and channel values are read from their managers at call time, so they
    // reflect the current login state.
    builder.addFormDataPart("zolDeviceID", DeviceInfoManager.getInstance().imeiReal)
    builder.addFormDataPart("zolDeviceMD5", DeviceInfoManager.getInstance().imeiMD5)
    builder.addFormDataPart("v", DeviceInfoManager.getInstance().versonCode)
    builder.addFormDataPart("userId", UserManager.getUserid())
    builder.addFormDataPart("loginToken", UserManager.getSsid())
    builder.addFormDataPart("appChannelNo", DeviceInfoManager.channel)
    return commentResponse.uploadCropImage(url, builder.build())
}
