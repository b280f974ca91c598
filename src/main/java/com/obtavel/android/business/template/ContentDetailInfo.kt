/*
 * Describes one content item as Gson reads it from JSON: cover image, pictures, video, author and
 * navigation URLs. It also builds an image ratio string from the scale field. Fields without a
 * SerializedName annotation are matched by their own property names.
 */
package com.obtavel.android.business.template

import com.google.gson.annotations.SerializedName
import com.obtavel.android.business.main.news.VideoInfo
import com.obtavel.android.checkprice.request.DataSourceInfo
import com.obtavel.android.common.AppLogger

data class ContentDetailInfo(
    @SerializedName("contentId")
    val contentId: Int,
    @SerializedName("coverImage")
    val coverImage: String,
    val scaleValue: Float?=0f,
    @SerializedName("scale")
    val scale: String,
    @SerializedName("contentStyle")
    val contentStyle: Int,
    @SerializedName("contentType")
    val contentType: String,
    @SerializedName("contentTitle")
    val contentTitle: String,
    @SerializedName("picListInfo")
    val picListInfo: List<PicInfo>,
    @SerializedName("pics")
    val pics: List<String>,
    @SerializedName("totalPicNum")
    val totalPicNum: Int,
    @SerializedName("video")
    val video: VideoInfo,
    @SerializedName("videoDuration")
    val videoDuration: String,
    @SerializedName("userInfo")
    val userInfo: AuthorUserInfo,
    @SerializedName("hotDisplay")
    val hotDisplay: String,
    @SerializedName("hotDisplayNavigateUrl")
    val hotDisplayNavigateUrl: String,
    @SerializedName("contentNavigateUrl")
    val contentNavigateUrl: String,
    val contentTypeName: String?="",
    val dataSourceInfo: DataSourceInfo? = null,
) {
    /**
     * 获取图片展示尺寸比例
     * @return 图片展示的尺寸比例
     */
    fun getImageDimensionRatio(position: Int): String {
        // A blank scale, whether empty or only whitespace, falls back to a square ratio.
        if (scale.isBlank()) {
            return "h,1:1"
        }
        // The ratio is built by putting h, in front of scale, which is passed through unchanged,
        // so a scale of 3:4 yields h,3:4.
        val heightRatio: String = "h,$scale"
        AppLogger.t("获取到图片尺寸比例为 $heightRatio , scaleValue = $scaleValue, coverImage = $coverImage")
        return heightRatio
    }
}
