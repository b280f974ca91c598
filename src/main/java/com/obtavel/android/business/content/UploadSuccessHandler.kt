/*
 * Completes an upload by logging the returned info and copying its file URL and file name onto the
 * bound media item.
 */
package com.obtavel.android.business.content

import com.luck.picture.lib.entity.LocalMedia
import com.obtavel.android.lookAround.bean.UploadImageInfo

class UploadSuccessHandler(
    private val viewModel: CommentPublishViewModel,
    private val media: LocalMedia
) {
    suspend operator fun invoke(info: UploadImageInfo?) {
        viewModel.showLog("上传文件完成$info")
        // A null result is only logged, so the media keeps whatever upload URL and name it already
        // had.
        info?.let {
            media.uploadUrl = it.fileUrl
            media.uploadFileName = it.fileName
        }
    }
}
