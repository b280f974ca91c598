/*
 * Uploads the file at the referenced path as a multipart form part with a generic binary type,
 * plus a fixed "tips" field set to "1".
 */
package com.obtavel.android.business.content

import com.obtavel.android.lookAround.bean.UploadImageInfo
import com.obtavel.android.util.nettools.MHttpResponse

import java.io.File

import kotlin.jvm.internal.Ref

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// The path is read through the shared reference when the request runs, not when it is created.
internal class UploadImageRequest(private val path: Ref.ObjectRef<String>) {
    suspend operator fun invoke(api: CommentResponse): MHttpResponse<UploadImageInfo> {
        // asRequestBody reads the file when the body is written, so the file must still exist when
        // the request is sent.
        val file = File(path.element)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart(
            "file", file.name, file.asRequestBody("application/octet-stream".toMediaType())
        )
        builder.addFormDataPart("tips", "1")
        val multipartBody = builder.build()
        return api.uploadImage(multipartBody)
    }
}
