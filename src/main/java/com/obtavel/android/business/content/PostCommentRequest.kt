/*
 * Builds the comment post from the view model's current score, sku id and selected flag plus the
 * given pictures, and sends it through the passed api.
 */
package com.obtavel.android.business.content

import com.obtavel.android.manager.DeviceInfoManager
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.util.nettools.MHttpResponse

internal class PostCommentRequest(
    private val content: String,
    private val model: CommentPublishViewModel,
    private val pics: ArrayList<CommentPicInfo>
) {
    suspend operator fun invoke(api: CommentResponse): MHttpResponse<Any> {
        // A missing score info or a null score is sent as "0".
        val scoreStr = (model.scoreInfo.value?.score ?: 0).toString()
        val productId = model.skuId
        // All pictures go in one JSON string, not as separate fields.
        val picInfos = GsonUtil.parser.toJson(pics)
        val postComeFrom = model.selectedFlag
        // Brand and model are joined with no separator between them.
        val deviceInfo =
            DeviceInfoManager.getInstance().brand + DeviceInfoManager.getInstance().model
        return api.postComment(
            content, scoreStr, productId, picInfos, postComeFrom, deviceInfo
        )
    }
}
