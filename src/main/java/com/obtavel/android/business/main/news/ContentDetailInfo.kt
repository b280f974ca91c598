/*
 * Describes one content item's detail as Gson reads it from JSON, and builds a ratio string for
 * the item's image, prefixed with "h," and falling back to square when no scale is given.
 */
package com.obtavel.android.business.main.news

import com.google.gson.annotations.SerializedName
import com.obtavel.android.checkprice.request.DataSourceInfo
import com.obtavel.android.common.AppLogger

data class ContentDetailInfo(
    @SerializedName("contentId") val contentId: Int,
    @SerializedName("coverImage") val coverImage: String,
    val scaleValue: Float? =0f,
    @SerializedName("scale") val scale: String,
    @SerializedName("contentStyle") val contentStyle: Int,
    @SerializedName("contentType") val contentType: String,
    @SerializedName("contentTitle") val contentTitle: String,
    @SerializedName("picListInfo") val picListInfo: List<PicInfo>,
    @SerializedName("pics") val pics: List<String>,
    @SerializedName("totalPicNum") val totalPicNum: Int,
    @SerializedName("video") val video: VideoInfo,
    @SerializedName("videoDuration") val videoDuration:String,
    @SerializedName("userInfo") val userInfo: AuthorUserInfo,
    @SerializedName("hotDisplay")  val hotDisplay:String, /**内容热度展示 */
    @SerializedName("hotDisplayNavigateUrl") val hotDisplayNavigateUrl: String,//内容热度点击跳转链接
    @SerializedName("contentNavigateUrl") val contentNavigateUrl:String,/*内容点击跳转链接 */
    val contentTypeName:String?="",//埋点里面的字段
    val dataSourceInfo:DataSourceInfo? = null,// 埋点里面的字段，获取请求来源数据
    ){
    /**
     * @Desc 获取图片尺寸比例，为空时返回 1:1
     */
    fun getImageDimensionRatio(position: Int):String {
        // A blank scale, whether empty or only whitespace, gives the square fallback "h,1:1".
        if (scale.isBlank()) {
            return "h,1:1"
        }
        // Otherwise the scale text is used as given, so "16:9" becomes "h,16:9"; apply logs that
        // string with scaleValue and coverImage and still returns it unchanged.
        return "h,${scale}".apply {
            AppLogger.t("获取到图片尺寸比例为 $this , scaleValue = $scaleValue, coverImage = $coverImage")
        }
    }
}
