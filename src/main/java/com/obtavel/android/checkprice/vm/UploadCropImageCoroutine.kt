/*
 * Builds a multipart form request for the file at path and sends it to url through
 * ContentApi.cropImage, returning that response. The file is sent as octet-stream under the field
 * name file. The fixed fields and the device and user fields that follow are read from
 * DeviceInfoManager and UserInfoManager at call time.
 */
package com.obtavel.android.checkprice.vm

import com.obtavel.android.business.content.ContentApi
import com.obtavel.android.business.content.SoftCropResult
import com.obtavel.android.manager.DeviceInfoManager
import com.obtavel.android.manager.UserInfoManager
import com.obtavel.android.util.nettools.MHttpResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun ContentApi.uploadCropImage(path: String, softwareType: Int?, url: String): MHttpResponse<SoftCropResult> {

  // 上传的文件
  val file = File(path)

  // 构建requestBody
  val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
  // The file is read only when OkHttp writes the body, so a missing file fails during the request,
  // not here.
  builder.addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))

  // 添加参数
  builder.addFormDataPart("tips", "1")
  // softwareType must be non-null; a null value throws NullPointerException before any request is
  // sent.
  builder.addFormDataPart("softwareType", softwareType!!.toString())
  builder.addFormDataPart("sa", "and")
  builder.addFormDataPart("zolDeviceID", DeviceInfoManager.getInstance().imeiReal)
  builder.addFormDataPart("zolDeviceMD5", DeviceInfoManager.getInstance().imeiMD5)
  builder.addFormDataPart("v", DeviceInfoManager.getInstance().versonCode)
  builder.addFormDataPart("userId", UserInfoManager.getUserid())
  builder.addFormDataPart("loginToken", UserInfoManager.getSsid())
  builder.addFormDataPart("appChannelNo", DeviceInfoManager.channel)
  val body: MultipartBody = builder.build()
  return cropImage(url, body)
}
